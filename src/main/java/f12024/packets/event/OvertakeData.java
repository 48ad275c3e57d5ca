/*
 * Decodes an overtake event payload of two one-byte vehicle indices, the overtaker first, and
 * prints them one per line. PacketEventData builds it from the bytes after the event code when
 * that code equals CODE.
 */
package f12024.packets.event;

import f12024.util.DataTypeUtilities;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/*
 * Overtake Field	            Type
            ----------------------------------
 *	overtakingVehicleIdx	 uint8  Vehicle index of the vehicle overtaking
 *	beingOvertakenVehicleIdx uint8  Vehicle index of the vehicle being overtaken
 */

public class OvertakeData extends EventDataDetails {
    public static String CODE = "OVTK";
    
    public short overtakingVehicleIdx;
    public short beingOvertakenVehicleIdx;

    public OvertakeData(byte[] data) {
        ByteBuffer byteBuffer = ByteBuffer.wrap(data);
        byteBuffer.order(ByteOrder.LITTLE_ENDIAN);

        // The order of these two reads fixes their meaning: byte 0 is the overtaking car and byte
        // 1 the car being passed. Each uint8 is held in a short so 0..255 stays non-negative.
        overtakingVehicleIdx = DataTypeUtilities.convert_uint8(byteBuffer.get());
        beingOvertakenVehicleIdx = DataTypeUtilities.convert_uint8(byteBuffer.get());
    }

    @Override
    public String toString() {
        String representation = "";

        representation += "overtakingVehicleIdx: " + overtakingVehicleIdx + "\n";
        representation += "beingOvertakenVehicleIdx: " + beingOvertakenVehicleIdx + "\n";

        return representation;
    }
}
