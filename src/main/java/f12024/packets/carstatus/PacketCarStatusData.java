/*
 * Splits a car status packet into a header and a list of CarStatusData records. The first
 * Packet.HEADER_SIZE bytes go to the Packet constructor, and the bytes from there up to LENGHT are
 * cut into consecutive 55-byte slices, one per record. toString prints the header text and then
 * each record, separated by dashed lines.
 */
package f12024.packets.carstatus;

import f12024.packets.Packet;

import java.util.ArrayList;
import java.util.Arrays;

public class PacketCarStatusData extends Packet {

    public static int LENGHT = 1239;

    public ArrayList<CarStatusData> carStatusData = new ArrayList<>();

    public PacketCarStatusData(byte[] data) {
        super(Arrays.copyOfRange(data, 0, Packet.HEADER_SIZE)); // header

        this.lenght = PacketCarStatusData.LENGHT;

        // Each step copies its own slice, so the records never share the input array.
        for (int i = Packet.HEADER_SIZE; i < PacketCarStatusData.LENGHT; i += CarStatusData.SIZE) {
            byte[] statusBytes = Arrays.copyOfRange(data, i, i + CarStatusData.SIZE);
            CarStatusData carStatus = new CarStatusData(statusBytes);
            this.carStatusData.add(carStatus);
        }

    }

    @Override
    public String toString() {
        String data = super.toString();

        for (CarStatusData c: this.carStatusData) {
            data += "\n------------\n";
            data += c.toString();
        }

        return data;
    }

}
