/*
 * Decodes one 14-byte lap history entry: a four-byte lap time, three sectors each split into a
 * two-byte part and a one-byte minutes part, and a one-byte validity flag field. All fields are
 * read little-endian and unsigned, in a fixed order. toString prints each value raw and also
 * formatted through the long-time formatter.
 */
package f12024.packets.sessionhistory;

import f12024.util.DataTimeUtilities;
import f12024.util.DataTypeUtilities;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * This class refers to single lap history data
 * Used in PacketSessionHistoryData
 *
 */

public class LapHistoryData {

    /**
     * The total is 4 + 3 × (2 + 1) + 1 = 14 bytes, which PacketSessionHistoryData uses as its
     * stride between laps.
     */
    public static int SIZE = 14;
    public long lapTimeInMS;
    public int sector1TimeInMS;
    public int sector1TimeMinutes;
    public int sector2TimeInMS;
    public int sector2TimeMinutes;
    public int sector3TimeInMS;
    public int sector3TimeMinutes;
    public short lapValidBitFlags;

    public LapHistoryData(byte[] lap){
        ByteBuffer buffer = ByteBuffer.wrap(lap);
        buffer.order(ByteOrder.LITTLE_ENDIAN);

        // getInt reads four bytes low byte first. The result goes through convert_uint32 into a
        // long, which can hold values above Integer.MAX_VALUE.
        this.lapTimeInMS = DataTypeUtilities.convert_uint32(buffer.getInt());
        // Each sector is stored as a two-byte part followed by a one-byte minutes part, so the
        // reads alternate between getShort and get.
        this.sector1TimeInMS =  DataTypeUtilities.convert_uint16(buffer.getShort());
        this.sector1TimeMinutes =  DataTypeUtilities.convert_uint8(buffer.get());
        this.sector2TimeInMS =  DataTypeUtilities.convert_uint16(buffer.getShort());
        this.sector2TimeMinutes =  DataTypeUtilities.convert_uint8(buffer.get());
        this.sector3TimeInMS =  DataTypeUtilities.convert_uint16(buffer.getShort());
        this.sector3TimeMinutes =  DataTypeUtilities.convert_uint8(buffer.get());
        // The last byte is kept as a raw bit field, and toString prints it without decoding it.
        this.lapValidBitFlags = DataTypeUtilities.convert_uint8(buffer.get());
    }

    /**
     * @return packet data
     */
    public String toString(){
        String string = "";
        string += "lapTimeInMS: " + lapTimeInMS + " (" + DataTimeUtilities.convertLongTimeToString(lapTimeInMS,1,3) + ")\n";
        string += "sector1TimeInMS: " + sector1TimeInMS + " (" + DataTimeUtilities.convertLongTimeToString(sector1TimeInMS,2,3) + ")\n";
        string += "sector1TimeMinutes: " + sector1TimeMinutes + " (" + DataTimeUtilities.convertLongTimeToString(sector1TimeMinutes,1,3) + ")\n";
        string += "sector2TimeInMS: " + sector2TimeInMS + " (" + DataTimeUtilities.convertLongTimeToString(sector2TimeInMS,2,3) + ")\n";
        string += "sector2TimeMinutes: " + sector2TimeMinutes + " (" + DataTimeUtilities.convertLongTimeToString(sector2TimeMinutes,1,3) + ")\n";
        string += "sector3TimeInMS: " + sector3TimeInMS + " (" + DataTimeUtilities.convertLongTimeToString(sector3TimeInMS,2,3) + ")\n";
        string += "sector3TimeMinutes: " + sector3TimeMinutes + " (" + DataTimeUtilities.convertLongTimeToString(sector3TimeMinutes,1,3) + ")\n";
        string += "lapValidBitFlags: " + lapValidBitFlags + "\n";
        return string;
    }
}
