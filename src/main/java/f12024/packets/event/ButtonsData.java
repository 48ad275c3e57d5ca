package f12024.packets.event;

import f12024.util.DataTypeUtilities;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/*
 * Button Field	    Type
            ----------------------------------
 *	buttonStatus	 uint32  Bit flags specifying which buttons are being pressed 
 *	                         currently - see appendices 
 */

public class ButtonsData extends EventDataDetails {
    public static String CODE = "BUTN";
    
    /**
     * uint32 bit flags. A Long holds values above Integer.MAX_VALUE that an int would show as
     * negative.
     */
    public Long buttonStatus;

    /**
     * Reads four little-endian bytes from the start of the event payload.
     */
    public ButtonsData(byte[] data) {
        ByteBuffer byteBuffer = ByteBuffer.wrap(data);
        byteBuffer.order(ByteOrder.LITTLE_ENDIAN);

        buttonStatus = DataTypeUtilities.convert_uint32(byteBuffer.getInt());
    }

    @Override
    public String toString() {
        String representation = "";

        representation += "buttonStatus: " + buttonStatus + "\n";

        return representation;
    }
}
