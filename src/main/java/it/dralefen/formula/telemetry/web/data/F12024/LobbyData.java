/*
 * Turns the most recent lobby info packet into a LobbyJson for the web layer. PackageManager
 * stores each incoming lobby packet in packetLobbyInfoData, and getLobbyData builds one DriverJson
 * per lobby player from it, in list order. Each raw code is kept next to its decoded text and, for
 * some fields, a display colour.
 */
package it.dralefen.formula.telemetry.web.data.F12024;

import f12024.packets.lobbyinfo.PacketLobbyInfoData;
import f12024.util.DataCustomUtilities;
import f12024.util.DataValueUtilities;

import it.dralefen.formula.telemetry.web.data.Lobby;
import it.dralefen.formula.telemetry.web.json.DriverJson;
import it.dralefen.formula.telemetry.web.json.LobbyJson;

import java.util.ArrayList;
import java.util.List;

public class LobbyData implements Lobby {

    /**
     * Replaced as a whole by each lobby packet, and null until the first one arrives.
     */
    public PacketLobbyInfoData packetLobbyInfoData;

    @Override
    public LobbyJson getLobbyData() {
        LobbyJson lobbyJson = new LobbyJson();

        List<DriverJson> drivers = new ArrayList<>();
        // With no packet yet, or no player list, the result still carries an empty driver list
        // rather than null.
        if(packetLobbyInfoData != null && packetLobbyInfoData.lobbyPlayers != null){
            for(int i = 0; i < packetLobbyInfoData.lobbyPlayers.size(); i++){
                DriverJson driverJson = new DriverJson();

                // aiControlled, readyStatus and teamId each fill three fields (label, colour and
                // raw id), while yourTelemetry fills only a label and its raw id.
                driverJson.setAiControlled(DataValueUtilities.decodeAIControlled(packetLobbyInfoData.lobbyPlayers.get(i).aiControlled));
                driverJson.setAiControlledColor(DataValueUtilities.decodeAIControlledColor(packetLobbyInfoData.lobbyPlayers.get(i).aiControlled));
                driverJson.setAiControlledId(packetLobbyInfoData.lobbyPlayers.get(i).aiControlled);

                driverJson.setTelemetryConfig(DataValueUtilities.decodeTelemetry(packetLobbyInfoData.lobbyPlayers.get(i).yourTelemetry));
                driverJson.setTelemetryConfigId(packetLobbyInfoData.lobbyPlayers.get(i).yourTelemetry);

                driverJson.setNumber(packetLobbyInfoData.lobbyPlayers.get(i).carNumber);
                driverJson.setName(packetLobbyInfoData.lobbyPlayers.get(i).name);

                driverJson.setStatus(DataValueUtilities.decodeReadyStatus(packetLobbyInfoData.lobbyPlayers.get(i).readyStatus));
                driverJson.setStatusColor(DataCustomUtilities.decodeReadyStatusColor(packetLobbyInfoData.lobbyPlayers.get(i).readyStatus));
                driverJson.setStatusId(packetLobbyInfoData.lobbyPlayers.get(i).readyStatus);

                driverJson.setTeam(DataValueUtilities.decodeTeam(packetLobbyInfoData.lobbyPlayers.get(i).teamId));
                driverJson.setTeamColor(DataCustomUtilities.decodeTeamColor(packetLobbyInfoData.lobbyPlayers.get(i).teamId));
                driverJson.setTeamId(packetLobbyInfoData.lobbyPlayers.get(i).teamId);

                drivers.add(driverJson);
            }
        }

        lobbyJson.setDrivers(drivers);
        return lobbyJson;
    }
}
