/*
 * Decodes a session history packet for one car: a header, seven one-byte summary fields, then
 * fixed arrays of lap and tyre stint entries. The summary fields are read through a buffer that
 * starts just after the header. The array entries are instead cut directly from the raw bytes by a
 * running offset and passed to LapHistoryData and TyreStintHistoryData. toString prints the
 * header, the summary fields and every parsed entry.
 */
package f12024.packets.sessionhistory;

import f12024.packets.Packet;
import f12024.util.DataTypeUtilities;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * This class refers to the Session History packet.
 * It gives a list of lap times and tyre usage for the session.
 */
public class PacketSessionHistoryData extends Packet{

    /**
     * Expected packet size in bytes; it also marks where the summary buffer's copied range ends.
     */
    public static int LENGHT = 1460;
    public short carIdx;
    public short numLaps;
    public short numTyreStints;
    public short bestLapTimeLapNum;
    public short bestSector1LapNum;
    public short bestSector2LapNum;
    public short bestSector3LapNum;
    public ArrayList<LapHistoryData> lapHistories;
    public ArrayList<TyreStintHistoryData> tyreStintHistories;

    /**
     * PACKET CONSTRUCTOR
     * @param bytes raw packet bytes
     */
    public PacketSessionHistoryData(byte[] bytes) {
        super(Arrays.copyOfRange(bytes,0,Packet.HEADER_SIZE));
        lapHistories = new ArrayList<>();
        tyreStintHistories = new ArrayList<>();
        this.lenght = LENGHT;

        // The buffer covers only the bytes from HEADER_SIZE up to LENGHT, so position 0 is the
        // first byte after the header.
        ByteBuffer buffer = ByteBuffer.wrap(Arrays.copyOfRange(bytes,Packet.HEADER_SIZE,LENGHT));
        buffer.order(ByteOrder.LITTLE_ENDIAN);

        /* DATA INITIALIZATION */
        this.carIdx = DataTypeUtilities.convert_uint8(buffer.get());
        this.numLaps =  DataTypeUtilities.convert_uint8(buffer.get());
        this.numTyreStints =  DataTypeUtilities.convert_uint8(buffer.get());
        this.bestLapTimeLapNum =  DataTypeUtilities.convert_uint8(buffer.get());
        this.bestSector1LapNum = DataTypeUtilities.convert_uint8(buffer.get());
        this.bestSector2LapNum = DataTypeUtilities.convert_uint8(buffer.get());
        this.bestSector3LapNum = DataTypeUtilities.convert_uint8(buffer.get());

        // The seven summary bytes come right after the header, so the lap array starts at
        // HEADER_SIZE + 7 in the raw array.
        int packetPointer = HEADER_SIZE + 7;
        byte[] lap;
        LapHistoryData lapData;
        TyreStintHistoryData stintData;

        // All 100 lap slots are parsed no matter what numLaps says. This takes 100 × 14 = 1400
        // bytes.
        for(int i=0; i<100;i++){
            lap = Arrays.copyOfRange(bytes, packetPointer, packetPointer+LapHistoryData.SIZE);
            lapData = new LapHistoryData(lap);
            lapHistories.add(lapData);
            packetPointer += LapHistoryData.SIZE;
        }

        // The stint array starts right after the laps, at HEADER_SIZE + 1407. Eight stints of 3
        // bytes end at HEADER_SIZE + 1431.
        for(int i=0; i<8;i++){
            stintData = new TyreStintHistoryData(Arrays.copyOfRange(bytes, packetPointer, packetPointer+TyreStintHistoryData.SIZE));
            tyreStintHistories.add(stintData);
            packetPointer += TyreStintHistoryData.SIZE;
        }
    }

    /**
     * @return packet data
     */
    public String toString(){
        // Every stored entry is printed, including slots beyond numLaps or numTyreStints.
        String string = super.toString();
        string += "carIdx: " + carIdx  + "\n";
        string += "numLaps: " + numLaps  + "\n";
        string += "numTyreStints: " + numTyreStints  + "\n";
        string += "bestLapTimeLapNum: " + bestLapTimeLapNum  + "\n";
        string += "bestSector1LapNum: " + bestSector1LapNum  + "\n";
        string += "bestSector2LapNum: " + bestSector2LapNum  + "\n";
        string += "bestSector3LapNum: " + bestSector3LapNum  + "\n";
        for(LapHistoryData lapData: lapHistories){
            string += "\n------------\n";
            string += lapData.toString();
        }

        for(TyreStintHistoryData stintData: tyreStintHistories){
            string += "\n------------\n";
            string += stintData.toString();
        }
        return string;
    }
}
