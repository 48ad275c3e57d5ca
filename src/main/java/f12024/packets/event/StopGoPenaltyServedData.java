/*
 * Decodes the stop-go penalty served event payload, one unsigned byte giving the index of the
 * vehicle serving it, and prints that index.
 */
package f12024.packets.event;

import f12024.util.DataTypeUtilities;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/*
 * Stop Go Penalty Served Field	    Type
                    ----------------------------------
 *	vehicleIdx	 uint8  Index of the vehicle serving a stop go 
 */

public class StopGoPenaltyServedData extends EventDataDetails {
    /**
     * Matches the "SGSV" case of DataValueUtilities.decodeEvent.
     */
    public static String CODE = "SGSV";

    public short vehicleIdx;

    /**
     * Only the first payload byte is read. The rest of the slice passed in is ignored.
     */
    public StopGoPenaltyServedData(byte[] data) {
        ByteBuffer byteBuffer = ByteBuffer.wrap(data);
        byteBuffer.order(ByteOrder.LITTLE_ENDIAN);

        // An empty array throws BufferUnderflowException here, and byte order does not affect this
        // single read.
        vehicleIdx = DataTypeUtilities.convert_uint8(byteBuffer.get());
    }

    @Override
    public String toString() {
        String representation = "";

        representation += "vehicleIdx: " + vehicleIdx + "\n";

        return representation;
    }
}
