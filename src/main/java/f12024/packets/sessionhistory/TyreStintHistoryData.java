package f12024.packets.sessionhistory;

import f12024.util.DataTypeUtilities;
import f12024.util.DataValueUtilities;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 *  This class refers to the single tyre stint data
 * Used in PacketSessionHistoryData
 *
 */
public class TyreStintHistoryData {

    /**
     * Bytes per stint: three single-byte fields. PacketSessionHistoryData advances its offset by
     * this value.
     */
    public static int SIZE = 3;
    public short endLap;
    public short tyreActualCompound;
    public short tyreVisualCompound;

    /**
     * PACKET CONSTRUCTOR
     * @param tyreStint extracted from PacketSessionHistoryData, containing tyre stints info
     */
    public TyreStintHistoryData(byte[] tyreStint) {

        ByteBuffer buffer = ByteBuffer.wrap(tyreStint);
        // All fields are single bytes, so byte order has no effect; they are read in the order the
        // data stores them.
        buffer.order(ByteOrder.LITTLE_ENDIAN);

        /* DATA INITIALIZATION */
        this.endLap =  DataTypeUtilities.convert_uint8(buffer.get());
        this.tyreActualCompound =  DataTypeUtilities.convert_uint8(buffer.get());
        this.tyreVisualCompound =  DataTypeUtilities.convert_uint8(buffer.get());
    }

    /**
     * @return packet data
     */
    public String toString(){
        String string = "";
        string += "endLap: " + endLap + "\n";
        string += "tyreActualCompound: " + tyreActualCompound + " (" + DataValueUtilities.decodeActualTyreCompound(tyreActualCompound) + ")\n";
        string += "tyreVisualCompound: " + tyreVisualCompound + " (" + DataValueUtilities.decodeVisualTyreCompound(tyreVisualCompound) + ")\n";
        return string;
    }
}
