/*
 * Parses a lobby packet in which, after the header, one byte gives the player count and that many
 * LobbyInfoData entries follow back to back, one object each. toString appends each player's text
 * under a divider after the header's.
 */
package f12024.packets.lobbyinfo;

import f12024.packets.Packet;
import f12024.util.DataTypeUtilities;

import java.util.ArrayList;
import java.util.Arrays;

public class PacketLobbyInfoData extends Packet {
    public static int LENGHT = 1306;

    public int numPlayers;
    public ArrayList<LobbyInfoData> lobbyPlayers;

    public PacketLobbyInfoData (byte[]bytes) {
        super(Arrays.copyOfRange(bytes, 0, Packet.HEADER_SIZE));
        this.lobbyPlayers = new ArrayList<LobbyInfoData>();
        this.lenght = LENGHT;
        
        numPlayers = DataTypeUtilities.convert_uint8(bytes[Packet.HEADER_SIZE]);
        int offset = Packet.HEADER_SIZE + 1;
        // With numPlayers 3, slices start at HEADER_SIZE+1, +59 and +117. copyOfRange zero-fills
        // any slice running past the array's end.
        for(int i = 0; i < numPlayers; i++) {
            byte[] playerBytes = Arrays.copyOfRange(bytes, offset, offset + LobbyInfoData.LENGHT );
            LobbyInfoData player = new LobbyInfoData(playerBytes);
            lobbyPlayers.add(player);
            offset = offset + LobbyInfoData.LENGHT;
        }
    }

    
    @Override
    public String toString() {
        String str = super.toString();
        str += "numPlayers: " + numPlayers + "\n";
        for(LobbyInfoData player : lobbyPlayers){
            str += "\n------------\n";
            str += player.toString();
        }
        return str;
    }
}
