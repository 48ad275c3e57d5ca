package f12024.packets.partecipants;

import f12024.packets.Packet;
import f12024.util.DataTypeUtilities;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * This class refers to the Participants packet.
 * It gives more in depth details about the participants.
 *
 */
public class PacketParticipantsData extends Packet{

    /**
     * Total packet size in bytes, header included. After the header come one count byte and 22
     * slots of ParticipantData.LENGHT bytes each: 22 x 60 = 1320.
     */
    public static int LENGHT = 1350;
    public short numActiveCars;
    public ArrayList<ParticipantData> participants;

    /**
     * PACKET CONSTRUCTOR
     * @param frame raw packet bytes
     */
    public PacketParticipantsData(byte[] frame) {
        super(Arrays.copyOfRange(frame,0,Packet.HEADER_SIZE));
        participants = new ArrayList<>();
        this.lenght = LENGHT;

        /* DATA INITIALIZATION */
        this.numActiveCars = DataTypeUtilities.convert_uint8(frame[Packet.HEADER_SIZE]);

        /* PARTICIPANTS INITIALIZATION */
        int packetPointer=HEADER_SIZE + 1;
        ParticipantData data;
        // All 22 slots are parsed whatever numActiveCars says, so the list always holds 22
        // entries. A frame that ends partway through a slot gets that slot zero-padded by
        // copyOfRange.
        for (int i=0; i<NUM_CAR_DATA; i++) {
            data = new ParticipantData(Arrays.copyOfRange(frame, packetPointer, packetPointer+ParticipantData.LENGHT));
            participants.add(data);
            packetPointer += ParticipantData.LENGHT;
        }
    }

    /**
     * @return packet data
     */
    public String toString(){
        String string = super.toString();
        string += "numActiveCars: " + numActiveCars +"\n";
        for(ParticipantData participantData : participants){
            string += "\n------------\n";
            string += participantData.toString();
        }
        return string;
    }
}
