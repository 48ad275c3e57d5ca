package f12024.packets.event;

import f12024.util.DataTypeUtilities;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/*
 * Collision Field	Type
            ----------------------------------
 *	vehicle1Idx	     uint8  Index of one vehicle involved in a collision 
 *	vehicle2Idx	     uint8  Index of other vehicle involved in a collision 
 */

public class CollisionData extends EventDataDetails {
    /**
     * Four-character code compared with the packet's trimmed event code to choose this payload
     * type.
     */
    public static String CODE = "COLL";
    
    public short vehicle1Idx;
    public short vehicle2Idx;

    /**
     * Two packed bytes, the first vehicle index and then the second. Swapping the reads swaps the
     * cars.
     */
    public CollisionData(byte[] data) {
        ByteBuffer byteBuffer = ByteBuffer.wrap(data);
        byteBuffer.order(ByteOrder.LITTLE_ENDIAN);

        vehicle1Idx = DataTypeUtilities.convert_uint8(byteBuffer.get());
        vehicle2Idx = DataTypeUtilities.convert_uint8(byteBuffer.get());
    }

    @Override
    public String toString() {
        String representation = "";

        representation += "vehicle1Idx: " + vehicle1Idx + "\n";
        representation += "vehicle2Idx: " + vehicle2Idx + "\n";


        return representation;
    }
}
