/*
 * Decodes one 5-byte marshal zone entry into a little-endian float start position and a one-byte
 * flag, and prints both with the flag's decoded label.
 */
package f12024.packets.session;

import f12024.util.DataTypeUtilities;
import f12024.util.DataValueUtilities;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 *  This class refers to single race marshal zone data
 *
 */
public class MarshalZone {
    /**
     * Matches the four-byte float plus the one-byte flag read by the constructor.
     */
    public static int SIZE = 5;
    public float zoneStart;
    public short zoneFlag;

    /**
     * PACKET CONSTRUCTOR
     * @param data byte array
     */
    public MarshalZone(byte[] data) {
        ByteBuffer buffer = ByteBuffer.wrap(data);
        buffer.order(ByteOrder.LITTLE_ENDIAN);

        this.zoneStart =  DataTypeUtilities.convert_float(buffer.getFloat());
        this.zoneFlag = DataTypeUtilities.convert_uint8(buffer.get());
    }

    /**
     * @return packet data
     */
    public String toString(){
        String string = "";
        string += "zoneStart: " + zoneStart + "\n";
        string += "zoneFlag: " + zoneFlag + " (" + DataValueUtilities.decodeZoneFlag(zoneFlag) + ")\n";
        return string;
    }

}
