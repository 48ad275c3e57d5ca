/*
 * Splits a motion packet into two parts: a header, handed to Packet, and NUM_CAR_DATA consecutive
 * CarMotionData records that start right after HEADER_SIZE bytes.
 */
package f12024.packets.motion;

import f12024.packets.Packet;

import java.util.ArrayList;
import java.util.Arrays;

public class PacketMotionData extends Packet {
    static public int LENGHT = 1349;
    public ArrayList<CarMotionData> carMotionData; // [22]

    public PacketMotionData(byte[] data_bytes){
        super(Arrays.copyOfRange(data_bytes, 0, HEADER_SIZE));
        carMotionData = new ArrayList<>();

        lenght = LENGHT;
        int offset = HEADER_SIZE;

        for(int i = 0; i<NUM_CAR_DATA; i++){
            // Each copy runs from the current offset to LENGHT, not just a 60-byte slice.
            // CarMotionData reads only its first SIZE bytes, so the rest of each copy goes unused.
            // The offset advances by CarMotionData.SIZE per car.
            byte[] carBytes = Arrays.copyOfRange(data_bytes, offset, PacketMotionData.LENGHT);
            CarMotionData c = new CarMotionData(carBytes);
            carMotionData.add(c);
            offset = offset + CarMotionData.SIZE;
        }
    }

    @Override
    public String toString(){
        String text = super.toString();

        for(CarMotionData c : carMotionData){
            text = text + "-----------------\n";
            text = text + c.toString();
        }

        return text;
    }
}
