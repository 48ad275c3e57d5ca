package f12024.packets.event;

import f12024.util.DataTypeUtilities;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/*
 * Safety Car Field	        Type
                    ----------------------------------
 *	safetyCarType	 uint8  Type of safety car deployed
 *                          0 = no safety car
 *                          1 = full
 *                          2 = virtual
 *	
 *  eventType 	     uint8 	Safety Car event type
 *                          0 = deployed
 *                          1 = returning
 *                          2 = returned
 *                          3 = resume race
 */

public class SafetyCarData extends EventDataDetails {
    public static String CODE = "SCAR";
    
    /**
     * 0 = no safety car, 1 = full, 2 = virtual.
     */
    public short safetyCarType;
    /**
     * 0 = deployed, 1 = returning, 2 = returned, 3 = resume race.
     */
    public short eventType;

    /**
     * Two packed bytes, safety car type first, then event type.
     */
    public SafetyCarData(byte[] data) {
        ByteBuffer byteBuffer = ByteBuffer.wrap(data);
        byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
        
        safetyCarType = DataTypeUtilities.convert_uint8(byteBuffer.get());
        eventType = DataTypeUtilities.convert_uint8(byteBuffer.get());
    }

    /**
     * Prints the raw codes without decoding them.
     */
    @Override
    public String toString() {
        String representation = "";
        
        representation += "safetyCarType: " + safetyCarType + "\n";
        representation += "eventType: " + eventType + "\n";

        return representation;
    }
}
