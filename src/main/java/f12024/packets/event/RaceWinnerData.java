/*
 * Decodes the race-winner event payload, a single uint8 vehicle index, and prints it as one line.
 * PacketEventData picks this class when the event code equals CODE.
 */
package f12024.packets.event;

import f12024.util.DataTypeUtilities;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/* 
 * vehicleIdx --> uint8     Vehicle index of the race winner 
 */

public class RaceWinnerData extends EventDataDetails{
    public static String CODE = "RCWN";

    public short vehicleIdx;

    public RaceWinnerData(byte[] data) {
        ByteBuffer byteBuffer = ByteBuffer.wrap(data);
        byteBuffer.order(ByteOrder.LITTLE_ENDIAN);

        // Only byte 0 is read, and any trailing bytes are ignored.
        vehicleIdx = DataTypeUtilities.convert_uint8(byteBuffer.get());
    }

    @Override
    public String toString(){
        String representation = "";

        representation += "vehicleIdx: " + vehicleIdx + "\n";

        return representation;
    }
}
