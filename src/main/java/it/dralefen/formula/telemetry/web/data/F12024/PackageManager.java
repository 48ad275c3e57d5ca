/*
 * Routes each decoded game packet, by its packetId, into the static state held by
 * TelemetryController and into the local database. A session packet whose UID differs from the
 * current one replaces TelemetryController.current with a new TelemetryData and stores a session
 * row. Most other packet kinds then update that object only while it exists, but lap, participant
 * and session-history packets are also written to DBHandler whatever the session state. Live
 * sending is checked about once a second, Home screen indicators are updated through the
 * main-thread handler, and exceptions inside the dispatch are swallowed.
 */
package it.dralefen.formula.telemetry.web.data.F12024;

import android.os.Handler;
import android.os.Looper;

import f12024.packets.Packet;
import f12024.packets.cardamage.PacketCarDamageData;
import f12024.packets.carsetup.PacketCarSetupData;
import f12024.packets.carstatus.PacketCarStatusData;
import f12024.packets.cartelemetry.PacketCarTelemetryData;
import f12024.packets.event.PacketEventData;
import f12024.packets.finalclassification.PacketFinalClassificationData;
import f12024.packets.lapdata.PacketLapData;
import f12024.packets.lobbyinfo.PacketLobbyInfoData;
import f12024.packets.motion.PacketMotionData;
import f12024.packets.motionex.PacketMotionExData;
import f12024.packets.partecipants.PacketParticipantsData;
import f12024.packets.session.PacketSessionData;
import f12024.packets.sessionhistory.PacketSessionHistoryData;
import f12024.packets.timetrial.PacketTimeTrialData;
import f12024.packets.tyreset.PacketTyreSetData;
import f12024.util.DataValueUtilities;

import it.dralefen.formula.telemetry.android.FormulaLeagueTelemetry;
import it.dralefen.formula.telemetry.android.db.DBHandler;
import it.dralefen.formula.telemetry.android.ui.home.HomeFragment;
import it.dralefen.formula.telemetry.web.controller.SendJobService;
import it.dralefen.formula.telemetry.web.controller.TelemetryController;

public class PackageManager {

    /**
     * Created by process on its first call, from the application context, and reused afterwards.
     */
    public static DBHandler dbHandler;

    /**
     * The indicators on Home are views, so packets from the UDP thread update them on the main
     * thread.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Handles one packet entirely on the caller's thread; only indicator updates go to the main
     * thread. A null packet still triggers the database creation but nothing else.
     */
    public static void process(Packet p){
        if(dbHandler == null) dbHandler = new DBHandler(FormulaLeagueTelemetry.getAppContext());
        if(p != null){
            // Every non-null packet, whatever its id, flags telemetry as received on the Home
            // screen.
            mainHandler.post(() -> HomeFragment.homelistener.checkDataTelemetryReceived(true));
            // Needs a current session and a nonzero lastSend, which is first set when a session
            // starts. With lastSend at 10,000 ms and the clock at 11,200 ms, the gap of 1,200
            // exceeds 1,000 and the check runs; at 10,800 it would not.
            if((TelemetryController.current != null) && (TelemetryController.lastSend != 0) && (System.currentTimeMillis() - TelemetryController.lastSend > 1000)){
                // The live-send setting is read directly here; only the resulting indicator change
                // is posted to the main thread.
                if(HomeFragment.homelistener.checkLiveTelemetry()){
                    mainHandler.post(() -> HomeFragment.homelistener.checkDataTelemetryLiveSender(true));
                    SendJobService.sendLive();
                } else {
                    mainHandler.post(() -> HomeFragment.homelistener.checkDataTelemetryLiveSender(false));
                }
                // The timestamp moves forward whether or not anything was sent, so a disabled live
                // send is also rechecked only once per second.
                TelemetryController.lastSend = System.currentTimeMillis();
            }
            // The session check and the whole dispatch share this try, so an exception in either
            // skips everything after it for this packet.
            try {
                // A session packet with a new session UID starts a new telemetry session
                if(
                        p.packetId == 1
                        && (
                                (TelemetryController.current == null && p.sessionUID.intValue() != 0)
                                        ||
                                        (TelemetryController.current != null && p.sessionUID.intValue() != 0 && TelemetryController.current.getSessionId().intValue() != p.sessionUID.intValue())
                        )
                ) {
                    // intValue compares only the low 32 bits of each BigInteger UID, so a UID
                    // whose low 32 bits are zero never starts a session. The new object replaces
                    // any previous session.
                    TelemetryController.current = new TelemetryData(p.sessionUID);
                    TelemetryController.message.add("Send Live Starting");
                    TelemetryController.message.add("Created SessionUID: " + p.sessionUID);
                    // Setting lastSend here arms the live-send check above, which stays idle while
                    // lastSend is 0.
                    TelemetryController.lastSend = System.currentTimeMillis();
                    // Clearing sessionStarted lets case 1 below log the track and session type for
                    // the new session, later in this same call.
                    TelemetryController.sessionStarted = false;
                    TelemetryController.resultRetrieved = false;
                    // These casts rely on packetId 1 being a session packet, as case 1 also
                    // assumes; a mismatch throws into the catch.
                    dbHandler.saveSession(p.sessionUID.toString(), ((PacketSessionData) p).trackId, ((PacketSessionData) p).sessionType, Integer.toString(p.gameYear));
                }
                // Each case casts the packet to the class matching its id. Cases that only forward
                // to the current TelemetryData drop packets that arrive before any session exists.
                switch (p.packetId){
                    case 0:
                        if(TelemetryController.current != null) {
                            ((TelemetryData)TelemetryController.current).setMotion(((PacketMotionData) p));
                        }
                        break;
                    case 1:
                        if(TelemetryController.current != null){
                            ((TelemetryData)TelemetryController.current).setSession(((PacketSessionData) p));
                            // The track and session type messages are added once per session,
                            // guarded by sessionStarted.
                            if(!TelemetryController.sessionStarted){
                                TelemetryController.message.add("Race: " + DataValueUtilities.decodeTrack(((PacketSessionData) p).trackId));
                                TelemetryController.message.add("Type: " + DataValueUtilities.decodeSessionType(((PacketSessionData) p).sessionType));
                                TelemetryController.sessionStarted = true;
                            }
                        }
                        break;
                    case 2:
                        if(TelemetryController.current != null){
                            ((TelemetryData)TelemetryController.current).setLap(((PacketLapData) p));
                        }
                        // One row is stored per entry in the lap packet, with the entry index i
                        // used as the car index, even when no session object exists.
                        for(int i = 0; i < ((PacketLapData) p).lapData.size(); i++){
                            // Sector 3 time is derived from the current lap time minus the first two sectors
                            int sector3 = ((PacketLapData) p).lapData.get(i).currentLapTime.intValue() - ((PacketLapData) p).lapData.get(i).sector1TimeMS - ((PacketLapData) p).lapData.get(i).sector2TimeMS;
                            // Only a positive remainder is kept: 95,000 − 30,000 − 32,000 = 33,000
                            // is stored, while zero or a negative result leaves the column empty.
                            String sector3Available = sector3 > 0 ? Integer.toString(sector3) : "";
                            String servedDT = "";
                            String servedSEG = "";
                            String eventPEN = "";
                            String visualTyre = "";
                            String overTake = "";
                            String overTakeInflected = "";
                            // Without a session, or when i is past the end of the drivers list,
                            // the driver-derived columns stay empty strings and the lap row is
                            // still written.
                            if(
                                    TelemetryController.current != null
                                            && i < ((TelemetryData)TelemetryController.current).driversData.size()

                            ){
                                servedDT = Integer.toString(((TelemetryData)TelemetryController.current).driversData.get(i).servedDT);
                                servedSEG = Integer.toString(((TelemetryData)TelemetryController.current).driversData.get(i).servedSEG);
                                eventPEN = Integer.toString(((TelemetryData)TelemetryController.current).driversData.get(i).eventPenalty);
                                visualTyre = String.valueOf(((TelemetryData)TelemetryController.current).driversData.get(i).carStatusData.visualTyreCompound);
                                overTake = Integer.toString(((TelemetryData)TelemetryController.current).driversData.get(i).overtake);
                                overTakeInflected = Integer.toString(((TelemetryData)TelemetryController.current).driversData.get(i).overtakeInflected);
                            }
                            // The twenty values are positional, with no names attached; inserting
                            // or moving an entry shifts every column after it in what saveLap
                            // receives.
                            String[] lapValues = {
                                    String.valueOf(((PacketLapData) p).lapData.get(i).carPosition),
                                    String.valueOf(((PacketLapData) p).lapData.get(i).gridPosition),
                                    String.valueOf(((PacketLapData) p).lapData.get(i).numPitStops),
                                    String.valueOf(((PacketLapData) p).lapData.get(i).resultStatus),
                                    String.valueOf(((PacketLapData) p).lapData.get(i).totalWarnings),
                                    String.valueOf(((PacketLapData) p).lapData.get(i).penalties),
                                    String.valueOf(((PacketLapData) p).lapData.get(i).currentLapInvalid),
                                    Integer.toString(((PacketLapData) p).lapData.get(i).sector1TimeMS),
                                    Integer.toString(((PacketLapData) p).lapData.get(i).sector2TimeMS),
                                    sector3Available,
                                    Long.toString(((PacketLapData) p).lapData.get(i).currentLapTime.longValue()),
                                    Long.toString(((PacketLapData) p).lapData.get(i).lastLapTime.longValue()),
                                    String.valueOf(((PacketLapData) p).lapData.get(i).numUnservedDriveThroughPens),
                                    String.valueOf(((PacketLapData) p).lapData.get(i).numUnservedStopGoPens),
                                    servedDT,
                                    servedSEG,
                                    visualTyre,
                                    eventPEN,
                                    overTake,
                                    overTakeInflected,
                            };
                            // Rows are keyed by the session UID text, car index and the car's
                            // current lap number, so each lap packet passes the same key again
                            // until the lap number changes.
                            dbHandler.saveLap(p.sessionUID.toString(), i, ((PacketLapData) p).lapData.get(i).currentLapNum, lapValues);
                        }
                        break;
                    case 3:
                        // Events also require a nonzero session UID, compared on its low 32 bits.
                        if(p.sessionUID.intValue() != 0 && TelemetryController.current != null){
                            ((TelemetryData)TelemetryController.current).setEvent(((PacketEventData) p));
                        }
                        break;
                    case 4:
                        if(TelemetryController.current != null){
                            ((TelemetryData)TelemetryController.current).setPartecipant((PacketParticipantsData) p);
                        }
                        // A driver is saved for each participant entry whether or not a session
                        // object exists, with the name trimmed of surrounding whitespace.
                        for(int i = 0; i < ((PacketParticipantsData) p).participants.size(); i++){
                            dbHandler.saveDriver(p.sessionUID.toString(), i, ((PacketParticipantsData) p).participants.get(i).driverId, ((PacketParticipantsData) p).participants.get(i).name.trim(), ((PacketParticipantsData) p).participants.get(i).teamId, ((PacketParticipantsData) p).participants.get(i).raceNumber);
                        }
                        break;
                    case 5:
                        if(TelemetryController.current != null) {
                            ((TelemetryData)TelemetryController.current).setCarSetup(((PacketCarSetupData) p));
                        }
                        break;
                    case 6:
                        if(TelemetryController.current != null) {
                            ((TelemetryData)TelemetryController.current).setCarTelemetry(((PacketCarTelemetryData) p));
                        }
                        break;
                    case 7:
                        if(TelemetryController.current != null) {
                            ((TelemetryData)TelemetryController.current).setCarStatus(((PacketCarStatusData) p));
                        }
                        break;
                    case 8:
                        if(TelemetryController.current != null) {
                            ((TelemetryData)TelemetryController.current).setFinalClassification(((PacketFinalClassificationData) p));
                        }
                        break;
                    case 9:
                        // Lobby data lives apart from the session: the holder is created on first
                        // use, and each new lobby packet replaces the stored one even with no
                        // current session.
                        if(TelemetryController.lobby == null){
                            TelemetryController.lobby = new LobbyData();
                        }
                        ((LobbyData)TelemetryController.lobby).packetLobbyInfoData = (PacketLobbyInfoData) p;
                        break;
                    case 10:
                        if(TelemetryController.current != null) {
                            ((TelemetryData)TelemetryController.current).setCarDamage(((PacketCarDamageData) p));
                        }
                        break;
                    case 11:
                        if(TelemetryController.current != null) {
                            ((TelemetryData)TelemetryController.current).setHistory(((PacketSessionHistoryData) p));
                        }
                        // Stints and confirmed laps belong to the single car carIdx named by the
                        // packet; stints are indexed from 0, while laps are numbered from 1
                        // through i+1.
                        for(int i = 0; i < ((PacketSessionHistoryData) p).tyreStintHistories.size(); i++) {
                            dbHandler.saveStint(p.sessionUID.toString(), ((PacketSessionHistoryData) p).carIdx, i, ((PacketSessionHistoryData) p).tyreStintHistories.get(i).tyreActualCompound, ((PacketSessionHistoryData) p).tyreStintHistories.get(i).tyreVisualCompound, ((PacketSessionHistoryData) p).tyreStintHistories.get(i).endLap);
                        }
                        for(int i = 0; i < ((PacketSessionHistoryData) p).lapHistories.size(); i++) {
                            // lapInvalid is 0 only when the flags equal 0x0f exactly; any other
                            // value, such as 0x0b, stores 1.
                            int lapInvalid = ((PacketSessionHistoryData) p).lapHistories.get(i).lapValidBitFlags == 0x0f ? 0 : 1;
                            dbHandler.saveConfirmLap(p.sessionUID.toString(), ((PacketSessionHistoryData) p).carIdx, (i+1), Integer.toString(((PacketSessionHistoryData) p).lapHistories.get(i).sector1TimeInMS), Integer.toString(((PacketSessionHistoryData) p).lapHistories.get(i).sector2TimeInMS), Integer.toString(((PacketSessionHistoryData) p).lapHistories.get(i).sector3TimeInMS), Long.toString(((PacketSessionHistoryData) p).lapHistories.get(i).lapTimeInMS), lapInvalid);
                        }
                        break;
                    // Ids 12 to 14 only update the current session object and write nothing to the
                    // database; any other id matches no case and is ignored.
                    case 12:
                        if(TelemetryController.current != null) {
                            ((TelemetryData)TelemetryController.current).setTyre(((PacketTyreSetData) p));
                        }
                        break;
                    case 13:
                        if(TelemetryController.current != null) {
                            ((TelemetryData)TelemetryController.current).setMotionEx(((PacketMotionExData) p));
                        }
                        break;
                    case 14:
                        if(TelemetryController.current != null) {
                            ((TelemetryData)TelemetryController.current).setTimeTrial(((PacketTimeTrialData) p));
                        }
                        break;
                }
            }catch (Exception ignored){

            }
        }
    }

}
