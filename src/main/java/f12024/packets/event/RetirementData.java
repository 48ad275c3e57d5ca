/*
 * Decodes a retirement event payload into the retiring car's vehicle index and formats it as one
 * line. PacketEventData creates it when the event code equals CODE.
 */
package f12024.packets.event;

import f12024.util.DataTypeUtilities;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/*
 * Retirement
 * 
 * vehicleIdx –--> uint8     Vehicle index of car retiring 
 */

public class RetirementData extends EventDataDetails {
    public static String CODE = "RTMT";

    public short vehicleIdx;

    public RetirementData(byte[] data) {
        ByteBuffer byteBuffer = ByteBuffer.wrap(data);
        byteBuffer.order(ByteOrder.LITTLE_ENDIAN);

        // Reads just byte 0, so the little-endian setting has no effect here.
        vehicleIdx = DataTypeUtilities.convert_uint8(byteBuffer.get());
    }

    @Override
    public String toString() {
        String representation = "";

        representation += "vehicleIdx: " + vehicleIdx + "\n";

        return representation;
    }
}
