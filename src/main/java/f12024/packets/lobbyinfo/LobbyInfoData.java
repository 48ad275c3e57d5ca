/*
 * Decodes one lobby player's 58-byte entry into public fields and prints them with
 * DataValueUtilities decodings. Single bytes come from sequential gets or direct array indexing,
 * the name from a UTF-8 slice, and techLevel from an absolute little-endian read.
 */
package f12024.packets.lobbyinfo;

import f12024.packets.Packet;
import f12024.util.DataTypeUtilities;
import f12024.util.DataValueUtilities;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;

public class LobbyInfoData extends Packet {
    /**
     * Covers indexes 0 to 57, the highest one the constructor reads. PacketLobbyInfoData steps
     * through its payload by this amount.
     */
    public static int LENGHT = 58;
    
    public short aiControlled;
    public short teamId;
    public short nationality; // Nationality of the player
    public short platform;
    public String name;
    public short carNumber;
    public short yourTelemetry;
    public short showOnlineNames;
    public int techLevel;
    public short readyStatus;

    
    public LobbyInfoData (byte[]bytes){
        // The Packet constructor gets the first Packet.HEADER_SIZE bytes of this same entry slice,
        // zero-filled by copyOfRange if the slice is shorter.
        super(Arrays.copyOfRange(bytes, 0, Packet.HEADER_SIZE));
        this.lenght = LENGHT;
        
        ByteBuffer data = ByteBuffer.wrap(bytes);
        data.order(ByteOrder.LITTLE_ENDIAN);

        aiControlled = DataTypeUtilities.convert_uint8(data.get());
        teamId = DataTypeUtilities.convert_uint8(data.get());
        nationality = DataTypeUtilities.convert_uint8(data.get());
        platform = DataTypeUtilities.convert_uint8(data.get());
        // Name occupies the bytes between platform (3) and carNumber (52)
        try {
            // trim() strips leading and trailing characters at or below space, which includes zero
            // bytes, so a short name in the 48-byte field loses its padding.
            name = new String(Arrays.copyOfRange(bytes, 4, 52), "UTF-8").trim();
        }catch (Exception e) {
            name = "** INVALID **";
        }
        carNumber = DataTypeUtilities.convert_uint8(bytes[52]);
        yourTelemetry = DataTypeUtilities.convert_uint8(bytes[53]);
        showOnlineNames = DataTypeUtilities.convert_uint8(bytes[54]);
        // This absolute read at index 55 leaves the buffer position untouched and uses the
        // little-endian order set above. For example, bytes 0x34 0x12 give 4660. An array shorter
        // than 58 bytes makes this read or bytes[57] throw.
        techLevel = DataTypeUtilities.convert_uint16(data.getShort(55));
        readyStatus = DataTypeUtilities.convert_uint8(bytes[57]);
    }


    @Override
    public String toString() {
        return  "aiControlled: " + aiControlled + " (" + DataValueUtilities.decodeAIControlled(aiControlled) + ")\n" +
                "teamId: " + teamId + " (" + DataValueUtilities.decodeTeam(teamId) + ")\n" +
                "nationality: " + nationality + " (" + DataValueUtilities.decodeNationality(nationality) + ")\n" +
                "name: " + name + "\n" +
                "carNumber: " + carNumber + "\n" +
                "yourTelemetry: " + yourTelemetry + " (" + DataValueUtilities.decodeTelemetry(yourTelemetry) + ")\n" +
                "showOnlineNames: " + showOnlineNames + " (" + DataValueUtilities.decodeOnlineNames(showOnlineNames) + ")\n" +
                "techLevel: " + techLevel + "\n" +
                "readyStatus: " + readyStatus + " (" + DataValueUtilities.decodeReadyStatus(readyStatus) + ")\n";
    }
}
