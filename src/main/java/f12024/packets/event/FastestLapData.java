package f12024.packets.event;

import f12024.util.DataTypeUtilities;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/*
 * Fastest Lap Field	Type
                ----------------------------------
 *	vehicleIdx	 uint8  Vehicle index of car achieving fastest lap
 *	lapTime	     float  Lap time is in seconds 
 */

public class FastestLapData extends EventDataDetails {
    public static String CODE = "FTLP";
    
    public short vehicleIdx;
    /**
     * Lap time in seconds, e.g. 83.5 for 1:23.500.
     */
    public float lapTime;

    /**
     * Layout is packed: the float starts at byte 1, right after the index byte, with no alignment
     * padding.
     */
    public FastestLapData(byte[] data) {
        ByteBuffer byteBuffer = ByteBuffer.wrap(data);
        byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
        
        vehicleIdx = DataTypeUtilities.convert_uint8(byteBuffer.get());
        lapTime = DataTypeUtilities.convert_float(byteBuffer.getFloat());
    }

    @Override
    public String toString() {
        String representation = "";
        
        representation += "vehicleIdx: " + vehicleIdx + "\n";
        representation += "lapTime: " + lapTime + "\n";

        return representation;
    }
}
