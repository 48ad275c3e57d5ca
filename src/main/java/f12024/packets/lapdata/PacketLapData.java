package f12024.packets.lapdata;

import f12024.packets.Packet;
import f12024.util.DataTypeUtilities;

import java.util.ArrayList;
import java.util.Arrays;

public class PacketLapData extends Packet {
    public ArrayList<LapData> lapData;
    public short timeTrialPBCarIdx;
    public short timeTrialRivalCarIdx;
    public static int LENGHT = 1285;

    public PacketLapData(byte[] bytes) {
        super(Arrays.copyOfRange(bytes, 0, Packet.HEADER_SIZE));
        lapData = new ArrayList<LapData>();
        this.lenght = LENGHT;

        // Lap Data
        for(int i = Packet.HEADER_SIZE; i + LapData.SIZE <= LENGHT; i+= LapData.SIZE) {
            // Entries are back-to-back LapData.SIZE slices from the end of the header, 22 of them
            // before the two trailer bytes. copyOfRange zero-fills any part running past the end of
            // bytes.
            byte[] carBytes = Arrays.copyOfRange(bytes, i, i + LapData.SIZE );
            LapData carLap = new LapData(carBytes);
            lapData.add(carLap);
        }
        // These trailer bytes use fixed absolute offsets, not where the loop stopped.
        timeTrialPBCarIdx = DataTypeUtilities.convert_uint8(bytes[1283]);
        timeTrialRivalCarIdx = DataTypeUtilities.convert_uint8(bytes[1284]);

    }

    // Método toString para imprimir os dados
    @Override
    public String toString() {
        String str = super.toString();
        str += "timeTrialPBCarIdx: " + timeTrialPBCarIdx + "\n";
        str += "timeTrialRivalCarIdx: " + timeTrialRivalCarIdx + "\n";
        str += "\n------------\n";
        for(LapData carLap : lapData) {
            str += "\n------------\n";
            str += carLap.toString();
        }
        return str;
    }

}
