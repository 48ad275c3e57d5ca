/*
 * Decodes the start lights event payload, a single unsigned byte holding the number of lights, and
 * prints it.
 */
package f12024.packets.event;

import f12024.util.DataTypeUtilities;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/*
 * numLights --> uint8     Number of lights showing
 */

public class StartLightsData extends EventDataDetails {
    /**
     * Matches the "STLG" case of DataValueUtilities.decodeEvent.
     */
    public static String CODE = "STLG";

    public short numLights;

    /**
     * Only the first payload byte is read. The rest of the slice passed in is ignored.
     */
    public StartLightsData(byte[] data) {
        ByteBuffer byteBuffer = ByteBuffer.wrap(data);
        // Byte order has no effect on a single-byte get, and an empty array throws
        // BufferUnderflowException.
        byteBuffer.order(ByteOrder.LITTLE_ENDIAN);

        numLights = DataTypeUtilities.convert_uint8(byteBuffer.get());
    }

    @Override
    public String toString() {
        String representation = "";

        representation += "numLights: " + numLights + "\n";

        return representation;
    }
}
