/*
 * Decodes a flashback event payload, a little-endian uint32 frame identifier followed by a float
 * session time, and prints both fields on separate lines. PacketEventData selects it when the
 * event code equals CODE.
 */
package f12024.packets.event;

import f12024.util.DataTypeUtilities;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/*
 * Flashback Field    Type
            ----------------------------------
 *	flashbackFrameIdentifier	uint32  Frame identifier flashed back to
 *	flashbackSessionTime	    float   Session time flashed back to
 */

public class FlashbackData extends EventDataDetails {
    public static String CODE = "FLBK";
    
    public Long flashbackFrameIdentifier;
    public float flashbackSessionTime;

    public FlashbackData(byte[] data) {
        ByteBuffer byteBuffer = ByteBuffer.wrap(data);
        byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
        
        // The frame identifier comes from bytes 0-3 and is held in a Long, so uint32 values above
        // 2147483647 stay positive. The session time comes from bytes 4-7.
        flashbackFrameIdentifier = DataTypeUtilities.convert_uint32(byteBuffer.getInt());
        flashbackSessionTime = DataTypeUtilities.convert_float(byteBuffer.getFloat());
    }

    @Override
    public String toString() {
        String representation = "";
        
        representation += "flashbackFrameIdentifier: " + flashbackFrameIdentifier + "\n";
        representation += "flashbackSessionTime: " + flashbackSessionTime + "\n";

        return representation;

    }
}
