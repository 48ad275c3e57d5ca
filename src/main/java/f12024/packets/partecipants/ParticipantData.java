/*
 * Decodes one participant's 60-byte slice into unsigned fields and renders them as labelled text.
 * The constructor reads the first seven one-byte fields in order through a little-endian buffer
 * and takes the name straight from the array. It reads the telemetry byte directly, then moves the
 * buffer to offset 56 for the last three fields. toString pairs each raw number with its decoded
 * label from the utility classes.
 */
package f12024.packets.partecipants;

import f12024.packets.Packet;
import f12024.util.DataCustomUtilities;
import f12024.util.DataTypeUtilities;
import f12024.util.DataValueUtilities;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;

/**
 *  This class refers to single participant data
 *  Used in the Participants packet
 *
 */
public class ParticipantData extends Packet{

    /**
     * Byte size of one participant entry; PacketParticipantsData steps through its car array in
     * strides of this value.
     */
    public static int LENGHT = 60;
    public short aiControlled;
    public short driverId;
    public short networkId;
    public short teamId;
    public short myTeam;
    public short raceNumber;
    public short nationality;
    public String name;
    public short yourTelemetry;
    public short showOnlineNames;
    public int techLevel;
    public short platform;

    /**
     * PACKET CONSTRUCTOR
     * @param car bytes of a single participant, extracted from PacketParticipantsData
     */
    public ParticipantData(byte[] car){
        super(Arrays.copyOfRange(car,0,Packet.HEADER_SIZE));
        this.lenght = LENGHT;

        // The buffer wraps the slice from offset 0, so the first get() returns the slice's first
        // byte.
        ByteBuffer buffer = ByteBuffer.wrap(car);
        // Little-endian order only changes the result of the two-byte techLevel read; every other
        // read is a single byte.
        buffer.order(ByteOrder.LITTLE_ENDIAN);

        /* DATA INITIALIZATION */

        aiControlled = DataTypeUtilities.convert_uint8(buffer.get());
        // Each get() moves the buffer forward one byte, so these seven fields come from offsets 0
        // through 6, in declaration order.
        driverId = DataTypeUtilities.convert_uint8(buffer.get());
        networkId = DataTypeUtilities.convert_uint8(buffer.get());
        teamId = DataTypeUtilities.convert_uint8(buffer.get());
        myTeam = DataTypeUtilities.convert_uint8(buffer.get());
        raceNumber = DataTypeUtilities.convert_uint8(buffer.get());
        nationality = DataTypeUtilities.convert_uint8(buffer.get());

        /* NAME INITIALIZATION */
        try {
            // copyOfRange's end is exclusive, so the name is bytes 7 to 53. trim() removes
            // characters at or below U+0020, which strips trailing NUL padding and spaces.
            this.name = new String(Arrays.copyOfRange(car,7,54),"UTF-8").trim();
        } catch (Exception e) {
            // If decoding throws, a placeholder is stored instead, so the rest of the slice is
            // still parsed.
            name = "** INVALID **";
        }

        this.yourTelemetry = DataTypeUtilities.convert_uint8(car[55]); // Read directly: the name bytes were not read through the buffer
        // The buffer is still at position 7 here; jumping to 56 puts the next get() on the
        // showOnlineNames byte.
        buffer.position(56); // skip the name and telemetry bytes
        this.showOnlineNames = DataTypeUtilities.convert_uint8(buffer.get());
        // Reads bytes 57 and 58 low byte first; for example, 0x2C then 0x01 gives 0x012C, which is
        // 300.
        this.techLevel = DataTypeUtilities.convert_uint16(buffer.getShort());
        // Byte 59 is the last byte of the 60-byte slice.
        this.platform = DataTypeUtilities.convert_uint8(buffer.get());
    }

    /**
     * @return packet data
     */
    public String toString(){
        String string = "";
        string += "AIControlled: " + aiControlled + " (" + DataValueUtilities.decodeAIControlled(aiControlled) + ")\n";
        string += "DriverId: " + driverId + " (" + DataValueUtilities.decodeDriver(driverId) + " [" + DataCustomUtilities.decodeTla(driverId) + "])\n";
        string += "NetworkId: " + networkId + "\n";
        string += "TeamId: " + teamId + " (" + DataValueUtilities.decodeTeam(teamId) + ")\n";
        string += "MyTeam: " + myTeam + "\n";
        string += "RaceNumber: " + raceNumber + "\n";
        string += "Nationality: " + nationality + " (" + DataValueUtilities.decodeNationality(nationality) + ")\n";
        string += "Name: " + name + "\n";
        string += "Telemetry: " + yourTelemetry + " (" + DataValueUtilities.decodeTelemetry(yourTelemetry) + ")\n";
        string += "ShowOnlineNames: " + showOnlineNames + " (" + DataValueUtilities.decodeTelemetry(showOnlineNames) + ")\n";
        string += "techLevel: " + techLevel + "\n";
        string += "Platform: " + platform + " (" + DataValueUtilities.decodePlatform(platform) + ")\n";
        return string;
    }
}
