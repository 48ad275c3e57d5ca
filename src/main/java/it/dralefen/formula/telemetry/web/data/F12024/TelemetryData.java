/*
 * Keeps the live state of one session by folding each incoming game packet into a fixed list of 22
 * per-car DriverData slots, plus session-wide flags and event lists. It turns that state into JSON
 * views: a session summary, a qualifying timing board, a race order, a per-car strategy panel and
 * an event story. setSession must run first, because it creates the slots; the setters for lap,
 * participant, setup, telemetry, damage, status, motion, history and tyre packets skip their work
 * while driversData is null. Slot i takes entry i of each per-car packet array. A final
 * classification packet triggers exportData, which joins classification entries to the slots by
 * index and then sends the report, saves it, or both.
 */
package it.dralefen.formula.telemetry.web.data.F12024;

import android.util.Log;

import f12024.packets.cardamage.PacketCarDamageData;
import f12024.packets.carsetup.PacketCarSetupData;
import f12024.packets.carstatus.PacketCarStatusData;
import f12024.packets.cartelemetry.PacketCarTelemetryData;
import f12024.packets.event.CollisionData;
import f12024.packets.event.DriveThroughPenaltyServedData;
import f12024.packets.event.FastestLapData;
import f12024.packets.event.OvertakeData;
import f12024.packets.event.PacketEventData;
import f12024.packets.event.PenaltyData;
import f12024.packets.event.RaceWinnerData;
import f12024.packets.event.RetirementData;
import f12024.packets.event.SafetyCarData;
import f12024.packets.event.StopGoPenaltyServedData;
import f12024.packets.finalclassification.FinalClassificationData;
import f12024.packets.finalclassification.PacketFinalClassificationData;
import f12024.packets.lapdata.PacketLapData;
import f12024.packets.motion.PacketMotionData;
import f12024.packets.motionex.PacketMotionExData;
import f12024.packets.partecipants.PacketParticipantsData;
import f12024.packets.session.PacketSessionData;
import f12024.packets.sessionhistory.LapHistoryData;
import f12024.packets.sessionhistory.PacketSessionHistoryData;
import f12024.packets.timetrial.PacketTimeTrialData;
import f12024.packets.tyreset.PacketTyreSetData;
import f12024.util.DataCustomUtilities;
import f12024.util.DataTimeUtilities;
import f12024.util.DataValueUtilities;

import it.dralefen.formula.telemetry.android.ui.home.HomeFragment;
import it.dralefen.formula.telemetry.web.controller.ExportService;
import it.dralefen.formula.telemetry.web.controller.SendJobService;
import it.dralefen.formula.telemetry.web.controller.TelemetryController;
import it.dralefen.formula.telemetry.web.data.Telemetry;
import it.dralefen.formula.telemetry.web.json.DriverJson;
import it.dralefen.formula.telemetry.web.json.EventJson;
import it.dralefen.formula.telemetry.web.json.LapJson;
import it.dralefen.formula.telemetry.web.json.SessionJson;
import it.dralefen.formula.telemetry.web.json.StrategyJson;

import java.math.BigInteger;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Each instance covers one session. The JSON builders read the same public fields that the packet
 * setters write, so a view reflects whichever packets arrived before the call. setLap compares
 * each new lap record with the stored one before replacing it, and that comparison is how served
 * penalties and tyre stints are derived.
 */
public class TelemetryData implements Telemetry {
    /**
     * Used only as the log tag for the export error message in exportData.
     */
    private static final String TAG = TelemetryData.class.getSimpleName();

    /* Session Data */
    public PacketSessionData packetSessionData;
    /**
     * Created once by setSession with 22 slots. The list index is the car index carried by the
     * game packets and by the idx strings passed to the qualifying and strategy builders.
     */
    public List<DriverData> driversData;
    /**
     * Set to 1 by a DRSE event. It goes back to 0 after DRSD, after RDFL, or when a session packet
     * reports safety-car status 1, 2 or 3.
     */
    public int enabledDRS = 0;
    /**
     * Set to 1 by an RDFL event and cleared to 0 by an STLG event.
     */
    public int showRedFlag = 0;
    /**
     * Set to 1 by a CHQF event. No method in this class sets it back to 0.
     */
    public int showChequeredFlag = 0;
    /**
     * Cleared to 0 by the CHQF, STLG and LGOT events.
     */
    public int startLight = 0;
    /**
     * 0 after an SSTA event and 1 after a SEND event.
     */
    public int sessionState = 0;
    /**
     * Stays at -1 until a lap packet shows a car in position 1. From then on it holds that car's
     * lap number, which is stamped as the lap field on most event story rows.
     */
    public int firstDriverLap = -1;
    /**
     * Stored by setFinalClassification just before exportData reads it.
     */
    public PacketFinalClassificationData packetFinalClassificationData;
    /**
     * Set only by the one-argument constructor and returned by getSessionId. The JSON builders
     * take the UID from packetSessionData instead.
     */
    public BigInteger sessionUID;
    /**
     * Collision rows waiting to be reported. getSessionData copies the list and then replaces it
     * with an empty one, so each collision reaches only one session view.
     */
    public List<String[]> eventColl = new ArrayList<>();
    /**
     * Story rows, each starting with the event code, its decoded name and a lap number. The list
     * is replaced with an empty one when an SSTA event arrives.
     */
    public List<String[]> eventStory = new ArrayList<>();

    /**
     * Leaves sessionUID null, so getSessionId returns null for instances built this way.
     */
    public TelemetryData(){
    }

    public TelemetryData(BigInteger sessionUID){
        this.sessionUID = sessionUID;
    }

    /* Session Data */
    public void setSession(PacketSessionData packetSessionData) {
        // The packet is stored before the safety-car test below, which reads it through the field.
        this.packetSessionData = packetSessionData;
        // Slots are built only on the first session packet. Later session packets keep the per-car
        // state gathered so far, such as counters and position history.
        if (driversData == null) {
            driversData = new ArrayList<>();
            // The slot count is fixed at 22. Every per-car setter loops to driversData.size(), so
            // each packet array must hold at least 22 entries, or get throws.
            for (int i = 0; i < 22; i++) {
                DriverData driverData = new DriverData();
                // setLap writes both maps, and it reads the stint map outside any try block. They
                // must therefore exist before the first lap packet arrives.
                driverData.historyPosition = new LinkedHashMap<>();
                driverData.historyStint = new LinkedHashMap<>();
                // Both served-penalty counters start at 0, and only setLap increments them.
                driverData.servedDT = 0;
                driverData.servedSEG = 0;
                driversData.add(driverData);
            }
        }

        // Safety-car status 1, 2 or 3 forces DRS off on every session packet. Any other status
        // leaves enabledDRS as the last DRS event set it. A DRSE event arriving during one of
        // those statuses therefore holds only until the next session packet.
        if(this.packetSessionData.safetyCarStatus == 1 || this.packetSessionData.safetyCarStatus == 2 || this.packetSessionData.safetyCarStatus == 3) {
            enabledDRS = 0;
        }
    }

    /**
     * Copies participant i into slot i. The participants list must have at least
     * driversData.size() entries, or get throws and the remaining slots are left unchanged.
     */
    public void setPartecipant(PacketParticipantsData packetParticipantsData) {
        // A participants packet that arrives before the first session packet is dropped, not
        // queued. The slots get names and teams only from the next participants packet.
        if (driversData != null) {
            for (int i = 0; i < driversData.size(); i++) {
                driversData.get(i).participantData = packetParticipantsData.participants.get(i);
            }
        }
    }

    /**
     * For each slot, compares the new lap record with the stored one to count served penalties,
     * records position history, swaps in the new record, updates the leader's lap, tracks tyre
     * stints from the driver status, and keeps the best qualifying lap with the stint it was set
     * in. These steps run in this order.
     */
    public void setLap(PacketLapData packetLapData) {
        if (driversData != null) {
            for (int i = 0; i < driversData.size(); i++) {
                try {
                    // On a car's first lap packet there is no earlier record to compare with, so
                    // the served counters cannot change.
                    if (driversData.get(i).lapData != null) {
                        // A fall in the unserved count between two packets counts as one served
                        // penalty. For example, going from 2 to 1 adds 1 to servedDT. A fall from
                        // 2 to 0 inside one packet interval also adds only 1.
                        if (packetLapData.lapData.get(i).numUnservedDriveThroughPens < driversData.get(i).lapData.numUnservedDriveThroughPens){
                            driversData.get(i).servedDT = driversData.get(i).servedDT + 1;
                        }
                        if (packetLapData.lapData.get(i).numUnservedStopGoPens < driversData.get(i).lapData.numUnservedStopGoPens){
                            driversData.get(i).servedSEG = driversData.get(i).servedSEG + 1;
                        }
                    }
                } catch (Exception e){
                }
                //Set History position
                try{
                    // Keyed by lap number, the value is "lap*position"; lap 7 in position 3 gives
                    // "7*3". Later packets on the same lap overwrite the value, so the last
                    // position seen on each lap is kept. LinkedHashMap keeps the order in which
                    // each lap number was first inserted.
                    driversData.get(i).historyPosition.put(packetLapData.lapData.get(i).currentLapNum, Short.toString(packetLapData.lapData.get(i).currentLapNum) + "*" + Short.toString(packetLapData.lapData.get(i).carPosition));
                }catch (Exception e){
                }

                // This replacement must come after the comparisons above, because they read the
                // previous packet's record through this slot.
                driversData.get(i).lapData = packetLapData.lapData.get(i);
                // If no car reports position 1 in this packet, firstDriverLap keeps its earlier
                // value.
                if (driversData.get(i).lapData.carPosition == 1) {
                    firstDriverLap = driversData.get(i).lapData.currentLapNum;
                }

                // Stint tracking needs car status. No stint entries are recorded before the first
                // status packet, even if the driver status changes.
                if (driversData.get(i).carStatusData != null) {
                    String tyreColor = DataCustomUtilities.decodeVisualTyreCompoundColor(driversData.get(i).carStatusData.visualTyreCompound);
                    String laps = Short.toString(driversData.get(i).carStatusData.tyresAgeLaps);
                    String tyreCode = DataCustomUtilities.decodeVisualTyreCompoundCode(driversData.get(i).carStatusData.visualTyreCompound);
                    // "N" when the tyres have less than one lap of age, otherwise "U". For
                    // example, tyresAgeLaps 0 gives "N" and 4 gives "U".
                    String tyreUse = driversData.get(i).carStatusData.tyresAgeLaps < 1 ? "N" : "U";
                    // Driver status 3 opens a stint entry. The entry layout is: [0] state flag
                    // ("O" open, "1" closed), [1] colour, [2] N/U, [3] tyre age in laps, [4] a
                    // marker the qualifying view sets to "X", [5] blank, [6] compound code.
                    if (packetLapData.lapData.get(i).driverStatus == 3) {
                        if (driversData.get(i).historyStint.size() == 0) {
                            driversData.get(i).historyStint.put(0, new String[]{"O", tyreColor, tyreUse, laps,"","", tyreCode});
                        }else{
                            // A new entry is added only when the latest one is closed, so repeated
                            // status-3 packets while an entry is "O" add nothing. Keys always run
                            // 0..size-1, which is why size-1 addresses the latest entry.
                            if(driversData.get(i).historyStint.get(driversData.get(i).historyStint.size()-1)[0].equals("1")){
                                driversData.get(i).historyStint.put(driversData.get(i).historyStint.size(), new String[]{"O", tyreColor,tyreUse, laps, "","", tyreCode});
                            }
                        }
                    }else{
                        // Status 0 closes the latest entry by setting its flag to "1". A sequence
                        // of status 3, then 0, then 3 yields entry 0 closed and entry 1 open.
                        if (packetLapData.lapData.get(i).driverStatus == 0
                                 && driversData.get(i).historyStint.size() > 0) {
                            String[] item = driversData.get(i).historyStint.get(driversData.get(i).historyStint.size() - 1);
                            item[0] = "1";
                            // The put reuses the existing key, so the map keeps its order and
                            // size. The array was already changed in place.
                            driversData.get(i).historyStint.put(driversData.get(i).historyStint.size() - 1, item);
                        }
                    }

                }

                //Fill contents of qualification status
                if(driversData.get(i).history != null && driversData.get(i).history.bestLapTimeLapNum > 0 && driversData.get(i).history.lapHistories.size() > driversData.get(i).history.bestLapTimeLapNum -1){
                    // bestLapTimeLapNum is 1-based; the check above keeps index
                    // bestLapTimeLapNum-1 inside lapHistories. qBestLap is updated when it is
                    // still 0 or when the best lap improves, and qBestStint records the latest
                    // stint index at that moment. For example, moving from 81500 ms to 81200 ms
                    // during stint 2 sets qBestLap to 81200 and qBestStint to 2.
                    if(driversData.get(i).historyStint.size() > 0){
                        if(driversData.get(i).qBestLap == 0 || driversData.get(i).history.lapHistories.get(driversData.get(i).history.bestLapTimeLapNum -1).lapTimeInMS < driversData.get(i).qBestLap){
                            driversData.get(i).qBestLap = driversData.get(i).history.lapHistories.get(driversData.get(i).history.bestLapTimeLapNum -1).lapTimeInMS;
                            driversData.get(i).qBestStint = driversData.get(i).historyStint.size()-1;
                        }
                    }
                }
            }
        }
    }

    /**
     * Copies setup entry i into slot i. The packet list must cover every slot, or get throws
     * partway through the loop.
     */
    public void setCarSetup(PacketCarSetupData packetCarSetupData) {
        if (driversData != null) {
            for (int i = 0; i < driversData.size(); i++) {
                driversData.get(i).carSetupData = packetCarSetupData.carSetupData.get(i);
            }
        }
    }

    /**
     * Copies telemetry entry i into slot i. getSessionStrategyData reads tyre and brake
     * temperatures from these entries.
     */
    public void setCarTelemetry(PacketCarTelemetryData packetCarTelemetryData) {
        if (driversData != null) {
            for (int i = 0; i < driversData.size(); i++) {
                driversData.get(i).carTelemetryData = packetCarTelemetryData.carTelemetryData.get(i);
            }
        }
    }

    /**
     * Copies damage entry i into slot i. getSessionStrategyData reads wing, floor, brake and tyre
     * damage from these entries.
     */
    public void setCarDamage(PacketCarDamageData packetCarDamageData){
        if (driversData != null) {
            for (int i = 0; i < driversData.size(); i++) {
                driversData.get(i).carDamageData = packetCarDamageData.carDamages.get(i);
            }
        }
    }

    /**
     * Copies status entry i into slot i. setLap's stint tracking and the tyre fields in every view
     * depend on these entries.
     */
    public void setCarStatus(PacketCarStatusData packetCarStatusData) {
        if (driversData != null) {
            for (int i = 0; i < driversData.size(); i++) {
                driversData.get(i).carStatusData = packetCarStatusData.carStatusData.get(i);
            }
        }
    }

    /**
     * Dispatches on the event code with equals, so eventStringCode must not be null, and codes
     * that match no branch change nothing. Story rows have 3 fields for flag events, 6 for
     * single-driver events, 7 for the fastest lap, 5 for the safety car, 9 or 6 for collisions,
     * and 10 for penalties.
     */
    public void setEvent(PacketEventData packetEventData){
        String[] eventRow;
        if (packetEventData.eventStringCode.equals("SSTA")){
            //SSTA
            sessionState = 0;
            // A new list is assigned instead of clearing the old one. Lists already handed out,
            // such as the one given to EventJson, keep their rows.
            eventStory = new ArrayList<>();

        }else if (packetEventData.eventStringCode.equals("SEND")){
            //SEND
            sessionState = 1;

        }else if (packetEventData.eventStringCode.equals("FTLP")){
            //FTLP
            FastestLapData fastestLapData = (FastestLapData) packetEventData.event;
            // The vehicle index is used without a range check. The slot must already have
            // participantData from a participants packet, or building the row throws.
            DriverData driverData = driversData.get(fastestLapData.vehicleIdx);
            // Row field [6] holds the formatted fastest lap time, after the usual code, name, lap,
            // driver, team and team colour fields.
            eventRow = new String[]{packetEventData.eventStringCode,
                    DataValueUtilities.decodeEvent(packetEventData.eventStringCode),
                    firstDriverLap + "",
                    driverData.participantData.name,
                    DataValueUtilities.decodeTeam(driverData.participantData.teamId),
                    DataCustomUtilities.decodeTeamColor(driverData.participantData.teamId),
                    DataTimeUtilities.convertFloatTimeToString(fastestLapData.lapTime,1,3)};
            eventStory.add(eventRow);

        }else if (packetEventData.eventStringCode.equals("RTMT")){
            //RTMT
            RetirementData retirementData = (RetirementData) packetEventData.event;
            // Same six-field layout as the race winner and served-penalty rows: code, decoded
            // name, leader lap, driver name, team and team colour.
            DriverData driverData = driversData.get(retirementData.vehicleIdx);
            eventRow = new String[]{packetEventData.eventStringCode,
                    DataValueUtilities.decodeEvent(packetEventData.eventStringCode),
                    firstDriverLap + "",
                    driverData.participantData.name,
                    DataValueUtilities.decodeTeam(driverData.participantData.teamId),
                    DataCustomUtilities.decodeTeamColor(driverData.participantData.teamId)};
            eventStory.add(eventRow);
        }else if (packetEventData.eventStringCode.equals("DRSE")){
            //DRSE
            enabledDRS = 1;
            // DRSE, DRSD, CHQF, STLG, LGOT and RDFL rows carry only the code, its decoded name and
            // the leader's lap.
            eventRow = new String[]{packetEventData.eventStringCode,
                    DataValueUtilities.decodeEvent(packetEventData.eventStringCode),
                    firstDriverLap + ""};
            eventStory.add(eventRow);

        }else if (packetEventData.eventStringCode.equals("DRSD")){
            //DRSD
            enabledDRS = 0;
            eventRow = new String[]{packetEventData.eventStringCode,
                    DataValueUtilities.decodeEvent(packetEventData.eventStringCode),
                    firstDriverLap + ""};
            eventStory.add(eventRow);

        }else if (packetEventData.eventStringCode.equals("TMPT")){
            //TMPT: ignored

        }else if (packetEventData.eventStringCode.equals("CHQF")){
            //CHQF
            showChequeredFlag = 1;
            // The chequered flag also clears startLight, in the same way as STLG and LGOT.
            startLight = 0;
            eventRow = new String[]{packetEventData.eventStringCode,
                    DataValueUtilities.decodeEvent(packetEventData.eventStringCode),
                    firstDriverLap + ""};
            eventStory.add(eventRow);

        }else if (packetEventData.eventStringCode.equals("RCWN")){
            //RCWN
            RaceWinnerData raceWinnerData = (RaceWinnerData) packetEventData.event;
            DriverData driverData = driversData.get(raceWinnerData.vehicleIdx);
            eventRow = new String[]{packetEventData.eventStringCode,
                    DataValueUtilities.decodeEvent(packetEventData.eventStringCode),
                    firstDriverLap + "",
                    driverData.participantData.name,
                    DataValueUtilities.decodeTeam(driverData.participantData.teamId),
                    DataCustomUtilities.decodeTeamColor(driverData.participantData.teamId)};
            eventStory.add(eventRow);

        }else if (packetEventData.eventStringCode.equals("PENA")){
            //PENA
            PenaltyData penaltyData = (PenaltyData) packetEventData.event;
            // Only penalty types 0, 1 and 4 raise the per-car eventPenalty count. Every other type
            // is recorded in the story only.
            if (penaltyData.penaltyType == 0
                    || penaltyData.penaltyType == 1
                    || penaltyData.penaltyType == 4) {
                driversData.get(penaltyData.vehicleIdx).eventPenalty = driversData.get(penaltyData.vehicleIdx).eventPenalty + 1;
            }
            // Type 5 raises eventWarning only together with infringements 7, 8, 9, 27, 28 or 29.
            // The race view shows this count modulo 3, and the strategy view shows the raw count.
            if (penaltyData.penaltyType == 5
                    && (penaltyData.infringementType == 7
                        || penaltyData.infringementType == 8
                        || penaltyData.infringementType == 9
                        || penaltyData.infringementType == 27
                        || penaltyData.infringementType == 28
                        || penaltyData.infringementType == 29)
            ){
                driversData.get(penaltyData.vehicleIdx).eventWarning = driversData.get(penaltyData.vehicleIdx).eventWarning + 1;
            }
            // Unlike the other rows, the lap field comes from the penalty's own lapNum, not from
            // firstDriverLap. Field [8] is the penalty time and [9] is the places gained.
            DriverData driverData = driversData.get(penaltyData.vehicleIdx);
            eventRow = new String[]{packetEventData.eventStringCode,
                    DataValueUtilities.decodeEvent(packetEventData.eventStringCode),
                    penaltyData.lapNum + "",
                    driverData.participantData.name,
                    DataValueUtilities.decodeTeam(driverData.participantData.teamId),
                    DataCustomUtilities.decodeTeamColor(driverData.participantData.teamId),
                    DataValueUtilities.decodePenaltyTypes(penaltyData.penaltyType),
                    DataValueUtilities.decodeInfringementTypes(penaltyData.infringementType),
                    penaltyData.time + "",
                    penaltyData.placesGained + ""};
            eventStory.add(eventRow);
        }else if (packetEventData.eventStringCode.equals("SPTP")){
            //SPTP: ignored

        }else if (packetEventData.eventStringCode.equals("STLG")){
            //STLG
            showRedFlag = 0;
            startLight = 0;
            // STLG clears both the red flag and the start light before adding its three-field row.
            eventRow = new String[]{packetEventData.eventStringCode,
                    DataValueUtilities.decodeEvent(packetEventData.eventStringCode),
                    firstDriverLap + ""};
            eventStory.add(eventRow);

        }else if (packetEventData.eventStringCode.equals("LGOT")){
            //LGOT
            startLight = 0;
            // LGOT clears only the start light. The red flag and DRS state stay as they were.
            eventRow = new String[]{packetEventData.eventStringCode,
                    DataValueUtilities.decodeEvent(packetEventData.eventStringCode),
                    firstDriverLap + ""};
            eventStory.add(eventRow);

        }else if (packetEventData.eventStringCode.equals("DTSV")){
            //DTSV
            DriveThroughPenaltyServedData driveThroughPenaltyServedData = (DriveThroughPenaltyServedData) packetEventData.event;
            // Built like the retirement row. The vehicle index is not range-checked here either.
            DriverData driverData = driversData.get(driveThroughPenaltyServedData.vehicleIdx);
            eventRow = new String[]{packetEventData.eventStringCode,
                    DataValueUtilities.decodeEvent(packetEventData.eventStringCode),
                    firstDriverLap + "",
                    driverData.participantData.name,
                    DataValueUtilities.decodeTeam(driverData.participantData.teamId),
                    DataCustomUtilities.decodeTeamColor(driverData.participantData.teamId)};
            eventStory.add(eventRow);

        }else if (packetEventData.eventStringCode.equals("SGSV")){
            //SGSV
            StopGoPenaltyServedData stopGoPenaltyServedData = (StopGoPenaltyServedData) packetEventData.event;
            // Same layout as the drive-through row. setLap counts served stop-go penalties
            // separately from these events.
            DriverData driverData = driversData.get(stopGoPenaltyServedData.vehicleIdx);
            eventRow = new String[]{packetEventData.eventStringCode,
                    DataValueUtilities.decodeEvent(packetEventData.eventStringCode),
                    firstDriverLap + "",
                    driverData.participantData.name,
                    DataValueUtilities.decodeTeam(driverData.participantData.teamId),
                    DataCustomUtilities.decodeTeamColor(driverData.participantData.teamId)};
            eventStory.add(eventRow);
        } else if (packetEventData.eventStringCode.equals("FLBK") ||
                packetEventData.eventStringCode.equals("BUTN")) {
            //FLBK - BUTN: ignored

        }else if (packetEventData.eventStringCode.equals("RDFL")){
            //RDFL
            showRedFlag = 1;
            enabledDRS = 0;
            // A red flag also turns DRS off. DRS stays off until a DRSE event turns it back on.
            eventRow = new String[]{packetEventData.eventStringCode,
                    DataValueUtilities.decodeEvent(packetEventData.eventStringCode),
                    firstDriverLap + ""};
            eventStory.add(eventRow);

        }else if (packetEventData.eventStringCode.equals("OVTK")){
            //OVTK
            OvertakeData overtakeData = (OvertakeData) packetEventData.event;
            // Overtakes only update counters and add no story row. Each index is checked against
            // the list size: the overtaking car gains overtake and the overtaken car gains
            // overtakeInflected.
            if (driversData != null && driversData.size() > overtakeData.overtakingVehicleIdx){
                driversData.get(overtakeData.overtakingVehicleIdx).overtake = driversData.get(overtakeData.overtakingVehicleIdx).overtake + 1;
            }
            if (driversData != null && driversData.size() > overtakeData.beingOvertakenVehicleIdx){
                driversData.get(overtakeData.beingOvertakenVehicleIdx).overtakeInflected = driversData.get(overtakeData.beingOvertakenVehicleIdx).overtakeInflected + 1;
            }
        }else if (packetEventData.eventStringCode.equals("SCAR")){
            //SCAR
            SafetyCarData safetyCarData = (SafetyCarData) packetEventData.event;
            // The row has five fields. Fields [3] and [4] are the two decoded safety-car values
            // from this event.
            eventRow = new String[]{packetEventData.eventStringCode,
                    DataValueUtilities.decodeEvent(packetEventData.eventStringCode),
                    firstDriverLap + "",
                    DataValueUtilities.decodeSafetyCarStatus(safetyCarData.safetyCarType),
                    DataValueUtilities.decodeSafetyCarType(safetyCarData.eventType)};
            eventStory.add(eventRow);

        }else if (packetEventData.eventStringCode.equals("COLL")){
            //COLL
            CollisionData collisionData = (CollisionData) packetEventData.event;
            // The first index must lie in 0..size-1 before anything is recorded. If the second
            // index falls outside that range, the single-driver rows in the else branch are used.
            if (driversData != null && driversData.size() > collisionData.vehicle1Idx && collisionData.vehicle1Idx > -1) {
                DriverData driverData1 = driversData.get(collisionData.vehicle1Idx);
                if (driversData != null && driversData.size() > collisionData.vehicle2Idx && collisionData.vehicle2Idx > -1) {
                    DriverData driverData2 = driversData.get(collisionData.vehicle2Idx);
                    // Both cars must have participant data. Otherwise the collision is dropped
                    // with no row in either list.
                    if(driverData1.participantData != null && driverData2.participantData != null ) {

                        // The collision row starts with driver 1's own current lap number, not
                        // firstDriverLap. That read needs driver 1's lapData to be set.
                        String[] collisionRow = new String[]{driverData1.lapData.currentLapNum + "",
                                driverData1.participantData.name,
                                DataValueUtilities.decodeTeam(driverData1.participantData.teamId),
                                DataCustomUtilities.decodeTeamColor(driverData1.participantData.teamId),
                                driverData2.participantData.name,
                                DataValueUtilities.decodeTeam(driverData2.participantData.teamId),
                                DataCustomUtilities.decodeTeamColor(driverData2.participantData.teamId)};
                        // The collision row goes to eventColl, which getSessionData empties after
                        // reading. A copy with the event header goes to the longer-lived
                        // eventStory.
                        eventColl.add(collisionRow);

                        String[] collisionEventRow = new String[]{packetEventData.eventStringCode,
                                DataValueUtilities.decodeEvent(packetEventData.eventStringCode),
                                firstDriverLap + "",
                                driverData1.participantData.name,
                                DataValueUtilities.decodeTeam(driverData1.participantData.teamId),
                                DataCustomUtilities.decodeTeamColor(driverData1.participantData.teamId),
                                driverData2.participantData.name,
                                DataValueUtilities.decodeTeam(driverData2.participantData.teamId),
                                DataCustomUtilities.decodeTeamColor(driverData2.participantData.teamId)};
                        eventStory.add(collisionEventRow);
                    }
                } else{
                    // Only the first car can be named here. Each row carries one driver block, so
                    // the collision row has 4 fields and the story row has 6.
                    if(driverData1.participantData != null) {
                        String[] collisionRow = new String[]{driverData1.lapData.currentLapNum + "",
                                driverData1.participantData.name,
                                DataValueUtilities.decodeTeam(driverData1.participantData.teamId),
                                DataCustomUtilities.decodeTeamColor(driverData1.participantData.teamId)};
                        eventColl.add(collisionRow);

                        String[] collisionEventRow = new String[]{packetEventData.eventStringCode,
                                DataValueUtilities.decodeEvent(packetEventData.eventStringCode),
                                firstDriverLap + "",
                                driverData1.participantData.name,
                                DataValueUtilities.decodeTeam(driverData1.participantData.teamId),
                                DataCustomUtilities.decodeTeamColor(driverData1.participantData.teamId)};
                        eventStory.add(collisionEventRow);
                    }
                }

            }
        }
    }

    /**
     * Copies motion entry i into slot i. No builder in this class reads carMotionData.
     */
    public void setMotion(PacketMotionData packetMotionData) {
        if (driversData != null) {
            for (int i = 0; i < driversData.size(); i++) {
                driversData.get(i).carMotionData = packetMotionData.carMotionData.get(i);
            }
        }
    }

    public void setMotionEx(PacketMotionExData packetMotionExData) {
    }

    /**
     * Keyed by the packet's carIdx, not by list position. Each packet replaces the car's whole
     * history, which holds the lap and stint arrays that the views read.
     */
    public void setHistory(PacketSessionHistoryData packetSessionHistoryData){
        if (driversData != null) {
            driversData.get(packetSessionHistoryData.carIdx).history = packetSessionHistoryData;
        }
    }

    /**
     * Also keyed by carIdx. Each packet replaces the slot's tyre set object as a whole.
     */
    public void setTyre(PacketTyreSetData packetTyreSetData){
        if (driversData != null) {
            driversData.get(packetTyreSetData.carIdx).tyreSet = packetTyreSetData;
        }
    }

    /**
     * The packet is stored before exportData runs, because the export loops over its
     * classifications. Each final classification packet triggers a new export.
     */
    public void setFinalClassification(PacketFinalClassificationData packetFinalClassificationData){
        this.packetFinalClassificationData = packetFinalClassificationData;
        exportData();
    }

    public void setTimeTrial(PacketTimeTrialData packetTimeTrialData){
    }

    @Override
    public BigInteger getSessionId(){
        // Returns the constructor's UID. It is null for instances made with the no-argument
        // constructor.
        return this.sessionUID;
    }

    /* Session Data */
    @Override
    public SessionJson getSessionData() {
        // Without a session packet the returned object is left unfilled. With one, it gets the
        // session fields, the current flags and copies of both event lists.
        SessionJson sessionJson = new SessionJson();

        if (packetSessionData != null) {
            sessionJson.setSessionUID(packetSessionData.sessionUID.toString());
            sessionJson.setAiDifficulty(packetSessionData.aiDifficulty);
            sessionJson.setAirTemperature(packetSessionData.airTemperature);
            sessionJson.setTrackTemperature(packetSessionData.trackTemperature);
            sessionJson.setPitSpeedLimit(packetSessionData.pitSpeedLimit);
            sessionJson.setPitStopRejoinPosition(packetSessionData.pitStopRejoinPosition);
            sessionJson.setPitStopWindowIdealLap(packetSessionData.pitStopWindowIdealLap);
            sessionJson.setPitStopWindowLatestLap(packetSessionData.pitStopWindowLatestLap);
            sessionJson.setSafetyCarStatusId(packetSessionData.safetyCarStatus);
            sessionJson.setSafetyCarStatus(DataValueUtilities.decodeSafetyCarStatus(packetSessionData.safetyCarStatus));
            sessionJson.setSessionTimeLeft(packetSessionData.sessionTimeLeft);
            sessionJson.setSessionDuration(packetSessionData.sessionDuration);
            sessionJson.setSessionType(DataValueUtilities.decodeSessionType(packetSessionData.sessionType));
            sessionJson.setSessionTypeId(packetSessionData.sessionType);
            sessionJson.setTrackId(packetSessionData.trackId);
            sessionJson.setTrack(DataValueUtilities.decodeTrack(packetSessionData.trackId));
            sessionJson.setWeatherId(packetSessionData.weather);
            sessionJson.setWeather(DataValueUtilities.decodeWeather(packetSessionData.weather));
            sessionJson.setTotLaps(packetSessionData.totalLaps);
            sessionJson.setEnabledDrs(enabledDRS);
            sessionJson.setShowRedFlag(showRedFlag);
            sessionJson.setShowChequeredFlag(showChequeredFlag);
            sessionJson.setStartLight(startLight);
            sessionJson.setSessionState(sessionState);
            // Both lists are copied into new ArrayLists, so replacing eventColl below cannot empty
            // the object being returned.
            sessionJson.setEventColl(new ArrayList<>(eventColl));
            sessionJson.setEventStory(new ArrayList<>(eventStory));
            sessionJson.setSessionCode(DataCustomUtilities.decodeSessionTypeTelemetry(packetSessionData.sessionType));

            // Collisions are reported once per call. eventStory is not reset here; it keeps
            // growing until the next SSTA event.
            eventColl = new ArrayList<>();
        }

        return sessionJson;
    }

    /**
     * Builds a timing board of listed drivers sorted by best lap, marks the best sector holders
     * and the pit-rejoin data, and fills lapJson with live sector comparisons for the car whose
     * index is passed in idx. idx may be null, in which case no car's lap is detailed.
     */
    @Override
    public SessionJson getSessionQualifyData(String idx) {
        SessionJson sessionJson = new SessionJson();
        if (packetSessionData != null) {
            sessionJson.setSessionUID(packetSessionData.sessionUID.toString());
            sessionJson.setAiDifficulty(packetSessionData.aiDifficulty);
            sessionJson.setAirTemperature(packetSessionData.airTemperature);
            sessionJson.setPitSpeedLimit(packetSessionData.pitSpeedLimit);
            sessionJson.setPitStopRejoinPosition(packetSessionData.pitStopRejoinPosition);
            sessionJson.setPitStopWindowIdealLap(packetSessionData.pitStopWindowIdealLap);
            sessionJson.setPitStopWindowLatestLap(packetSessionData.pitStopWindowLatestLap);
            sessionJson.setSafetyCarStatusId(packetSessionData.safetyCarStatus);
            sessionJson.setSafetyCarStatus(DataValueUtilities.decodeSafetyCarStatus(packetSessionData.safetyCarStatus));
            sessionJson.setSessionTimeLeft(packetSessionData.sessionTimeLeft);
            sessionJson.setSessionType(DataValueUtilities.decodeSessionType(packetSessionData.sessionType));
            sessionJson.setSessionTypeId(packetSessionData.sessionType);
            sessionJson.setTrackId(packetSessionData.trackId);
            sessionJson.setTrack(DataValueUtilities.decodeTrack(packetSessionData.trackId));
            sessionJson.setWeatherId(packetSessionData.weather);
            sessionJson.setWeather(DataValueUtilities.decodeWeather(packetSessionData.weather));
            sessionJson.setSessionCode(DataCustomUtilities.decodeSessionTypeTelemetry(packetSessionData.sessionType));
            sessionJson.setPlayerIdx(packetSessionData.playerCarIndex);
            List<DriverJson> drivers = new ArrayList<>();
            if (driversData != null) {
                // Running minimum of each sector across drivers, where 0 means none seen yet. Each
                // sector is taken from a driver's best lap, not from their fastest individual
                // sector.
                long bestSector1 = 0;
                long bestSector2 = 0;
                long bestSector3 = 0;
                for (int i = 0; i < driversData.size(); i++) {
                    DriverData driverData = driversData.get(i);
                    // Slots without participant data, or with teamId 255, are skipped. Every
                    // listed driver must also have lapData and carStatusData, because the lap
                    // array reads both without checks.
                    if (driverData.participantData != null && driverData.participantData.teamId != 255) {
                        DriverJson driverJson = new DriverJson();
                        // The third sector is the current lap time minus the first two, clamped at
                        // 0. 85000-28000-30000 gives 27000, while 50000-28000-30000 would be
                        // negative and gives 0.
                        long sector3 = driverData.lapData.currentLapTime - driverData.lapData.sector1TimeMS - driverData.lapData.sector2TimeMS > 0 ? driverData.lapData.currentLapTime - driverData.lapData.sector1TimeMS - driverData.lapData.sector2TimeMS : 0;
                        // The 22 fields are: lap, grid, position, pit stops, current time, s1, s2,
                        // s3, result status and its code, unserved stop-go and drive-through,
                        // served stop-go and drive-through, overtakes made and suffered, penalty
                        // events, penalty time, last lap, tyre compound, invalid flag, warnings.
                        driverJson.setLap(new String[]{driverData.lapData.currentLapNum + "", driverData.lapData.gridPosition + "", driverData.lapData.carPosition + "", driverData.lapData.numPitStops + "", driverData.lapData.currentLapTime + "", driverData.lapData.sector1TimeMS + "", driverData.lapData.sector2TimeMS +"", sector3 + "",
                                driverData.lapData.resultStatus + "", DataCustomUtilities.decodeResultStatusCode(driverData.lapData.resultStatus), driverData.lapData.numUnservedStopGoPens + "", driverData.lapData.numUnservedDriveThroughPens + "",
                                driverData.servedSEG + "", driverData.servedDT + "", driverData.overtake + "", driverData.overtakeInflected + "", driverData.eventPenalty + "", driverData.lapData.penalties +"", driverData.lapData.lastLapTime +"", driverData.carStatusData.visualTyreCompound+"", driverData.lapData.currentLapInvalid + "", driverData.lapData.totalWarnings + ""});

                        List<String[]> lapHistories = new ArrayList<>();
                        int lapInvalid;
                        if (driverData.history != null) {
                            for (int t = 0; t < driverData.history.lapHistories.size(); t++) {
                                // A lap counts as valid only when the flags equal 0x0F exactly,
                                // meaning the four low bits are set and nothing else. Any other
                                // value, such as 0x0E, marks it invalid with 1.
                                lapInvalid = (driverData.history.lapHistories.get(t).lapValidBitFlags == 0x0F ? 0 : 1);
                                // The row holds the lap number (list position + 1), the three
                                // sectors, the lap time and the invalid flag.
                                lapHistories.add(new String[]{(t+1) + "",  driverData.history.lapHistories.get(t).sector1TimeInMS + "", driverData.history.lapHistories.get(t).sector2TimeInMS +"", driverData.history.lapHistories.get(t).sector3TimeInMS + "", driverData.history.lapHistories.get(t).lapTimeInMS + "", lapInvalid + ""});
                            }
                        }
                        driverJson.setLapHistory(lapHistories);

                        List<String[]> stintHistories = new ArrayList<>();
                        if (driverData.history != null) {
                            for (int t = 0; t < driverData.history.tyreStintHistories.size(); t++) {
                                // The row holds the stint number (position + 1), its end lap, and
                                // the actual and visual compound codes.
                                stintHistories.add(new String[]{(t+1) + "",  driverData.history.tyreStintHistories.get(t).endLap + "", driverData.history.tyreStintHistories.get(t).tyreActualCompound + "", driverData.history.tyreStintHistories.get(t).tyreVisualCompound + ""});
                            }
                        }
                        driverJson.setStintHistory(stintHistories);

                        driverJson.setAiControlled(DataValueUtilities.decodeAIControlled(driverData.participantData.aiControlled));
                        driverJson.setAiControlledColor(DataValueUtilities.decodeAIControlledColor(driverData.participantData.aiControlled));
                        driverJson.setAiControlledId(driverData.participantData.aiControlled);
                        driverJson.setTelemetryConfig(DataValueUtilities.decodeTelemetry(driverData.participantData.yourTelemetry));
                        driverJson.setTelemetryConfigId(driverData.participantData.yourTelemetry);
                        driverJson.setNumber(driverData.participantData.raceNumber);
                        driverJson.setName(driverData.participantData.name);
                        driverJson.setDriverId(driverData.participantData.driverId);
                        driverJson.setTeam(DataValueUtilities.decodeTeam(driverData.participantData.teamId));
                        driverJson.setTeamColor(DataCustomUtilities.decodeTeamColor(driverData.participantData.teamId));
                        driverJson.setTeamId(driverData.participantData.teamId);

                        List<String[]> usedTyres = new ArrayList<>();
                        if (driverData.history != null && driverData.history.bestLapTimeLapNum > 0) {
                            // bestLapTimeLapNum is 1-based, so a best lap number of 5 reads
                            // lapHistories index 4. This block runs only when that number is above
                            // 0.
                            driverJson.setBestTimeMS(driverData.history.lapHistories.get(driverData.history.bestLapTimeLapNum -1).lapTimeInMS);
                            driverJson.setBestSector1MS(driverData.history.lapHistories.get(driverData.history.bestLapTimeLapNum -1).sector1TimeInMS);
                            driverJson.setBestSector2MS(driverData.history.lapHistories.get(driverData.history.bestLapTimeLapNum -1).sector2TimeInMS);
                            driverJson.setBestSector3MS(driverData.history.lapHistories.get(driverData.history.bestLapTimeLapNum -1).sector3TimeInMS);
                            // A zero sector is ignored. For example, bests of 28100 then 27950
                            // move the sector-1 index to the second driver, and a later 28000
                            // leaves it unchanged.
                            if(driverJson.getBestSector1MS() != 0){
                                if(bestSector1 == 0 || driverJson.getBestSector1MS() != 0 && driverJson.getBestSector1MS() < bestSector1){
                                    sessionJson.setBestSector1Idx(i);
                                    bestSector1 = driverJson.getBestSector1MS();
                                }
                            }
                            if(driverJson.getBestSector2MS() != 0){
                                if(bestSector2 == 0 || driverJson.getBestSector2MS() != 0 && driverJson.getBestSector2MS() < bestSector2){
                                    sessionJson.setBestSector2Idx(i);
                                    bestSector2 = driverJson.getBestSector2MS();
                                }
                            }
                            if(driverJson.getBestSector3MS() != 0){
                                if(bestSector3 == 0 || driverJson.getBestSector3MS() != 0 && driverJson.getBestSector3MS() < bestSector3){
                                    sessionJson.setBestSector3Idx(i);
                                    bestSector3 = driverJson.getBestSector3MS();
                                }
                            }
                            // Formats the best lap and the three sectors for display, next to the
                            // raw millisecond values kept above for sorting and deltas.
                            driverJson.setBestTime(DataTimeUtilities.convertLongTimeToString(driverJson.getBestTimeMS(), 1, 3));
                            driverJson.setBestSector1(DataTimeUtilities.convertLongTimeToString(driverJson.getBestSector1MS(), 2, 3));
                            driverJson.setBestSector2(DataTimeUtilities.convertLongTimeToString(driverJson.getBestSector2MS(), 2, 3));
                            driverJson.setBestSector3(DataTimeUtilities.convertLongTimeToString(driverJson.getBestSector3MS(), 2, 3));
                            boolean added = false;
                            for (int j = 0; j < driverData.history.numTyreStints; j++) {
                                if (!added) {
                                    // Picks the first stint whose end lap is at or after the best
                                    // lap, or whose end lap is 255 (the running stint). The added
                                    // flag keeps that first match.
                                    if (driverData.history.tyreStintHistories.get(j).endLap >= driverData.history.bestLapTimeLapNum -1 || driverData.history.tyreStintHistories.get(j).endLap == 255) {
                                        driverJson.setBestTyre(DataValueUtilities.decodeVisualTyreCompound(driverData.history.tyreStintHistories.get(j).tyreVisualCompound));
                                        driverJson.setBestTyreColor(DataCustomUtilities.decodeVisualTyreCompoundColor(driverData.history.tyreStintHistories.get(j).tyreVisualCompound));
                                        driverJson.setBestTyreCode(DataCustomUtilities.decodeVisualTyreCompoundCode(driverData.history.tyreStintHistories.get(j).tyreVisualCompound));
                                        added = true;
                                    }
                                }
                            }
                        }
                        if(driverData.historyStint != null) {
                            for (int j = 0; j < driverData.historyStint.size(); j++) {
                                // Each stored entry is copied into a fresh seven-element array, so
                                // marking "X" below does not change the arrays kept in
                                // historyStint.
                                String[] stint = new String[]{driverData.historyStint.get(j)[0], driverData.historyStint.get(j)[1], driverData.historyStint.get(j)[2], driverData.historyStint.get(j)[3], driverData.historyStint.get(j)[4], driverData.historyStint.get(j)[5], driverData.historyStint.get(j)[6]};
                                // The stint in which the best qualifying lap was set gets "X" in
                                // field [4].
                                if (j == driverData.qBestStint) {
                                    stint[4] = "X";
                                }
                                usedTyres.add(stint);
                            }
                        }
                        driverJson.setUsedTyres(usedTyres);
                        driverJson.setPosition(driverData.lapData.carPosition);
                        if(driverData.qBestStint != -1) {
                            // Field [2] of that stint is "N" or "U", depending on whether the
                            // tyres were new when setLap opened the stint.
                            driverJson.setBestTyreWear(driverData.historyStint.get(driverData.qBestStint)[2]);
                        }
                        driverJson.setStatus(DataValueUtilities.decodeDriverStatus(driverData.lapData.driverStatus));
                        driverJson.setStatusId(driverData.lapData.driverStatus);
                        driverJson.setStatusColor(DataCustomUtilities.decodeDriverStatusColor(driverData.lapData.driverStatus));
                        driverJson.setResultStatus(DataCustomUtilities.decodeResultStatusCodeTelemetry(driverData.lapData.resultStatus));
                        driverJson.setResultStatusId(driverData.lapData.resultStatus);
                        driverJson.setIdx(i);
                        if(driverData.history != null){
                            driverJson.setTotLaps(driverData.history.numLaps);
                        }
                        // Each listed driver carries its own strategy panel, built by parsing the
                        // slot index back from a string.
                        driverJson.setPrivateData(getSessionStrategyData(Integer.toString(i)));
                        drivers.add(driverJson);
                    }
                }

                // Drivers with no best time (0) sink to the end, and the rest are ordered
                // ascending. For example, 0, 81000 and 80500 sort to 80500, 81000, 0.
                Collections.sort(drivers, new Comparator<DriverJson>() {
                    @Override
                    public int compare(DriverJson driver1, DriverJson driver2) {
                        if (driver1.getBestTimeMS() == 0 && driver2.getBestTimeMS() != 0) {
                            return 1;
                        } else if (driver2.getBestTimeMS() == 0 && driver1.getBestTimeMS() != 0) {
                            return -1;
                        } else if (driver1.getBestTimeMS() > driver2.getBestTimeMS()) {
                            return 1;
                        } else if (driver1.getBestTimeMS() < driver2.getBestTimeMS()) {
                            return -1;
                        }
                        return 0;
                    }
                });
                // Left empty unless the requested car is found in the loop below and is in driver
                // status 1 or 2.
                LapJson lapJson = new LapJson();
                // Index 0 holds the fastest driver, the reference for every delta, so the loop
                // starts at 1.
                for (int j = 1; j < drivers.size(); j++) {
                    if (drivers.get(j).getBestTimeMS() != 0) {
                        // A driver's gap is their best minus the leader's best. 81000 against
                        // 80500 formats a gap of 500 ms.
                        drivers.get(j).setBestDelta(DataTimeUtilities.convertLongTimeToString( drivers.get(j).getBestTimeMS() - drivers.get(0).getBestTimeMS(), 2, 3));
                    }
                    // idx is parsed on each pass. A non-numeric string makes Integer.parseInt
                    // throw NumberFormatException out of this method.
                    if(idx != null && drivers.get(j).getIdx() == Integer.parseInt(idx)){
                        DriverData driverData = driversData.get(drivers.get(j).getIdx());
                        if(driverData.lapData != null && (driverData.lapData.driverStatus == 1 || driverData.lapData.driverStatus == 2)) {
                            lapJson.setCurrentTime(DataTimeUtilities.convertLongTimeToString(driverData.lapData.currentLapTime, 1, 3));
                            lapJson.setInvalid(driverData.lapData.currentLapInvalid);
                            // Sector 0 with a positive last lap time means a lap has just been
                            // completed, so the completed lap is shown rather than the one in
                            // progress.
                            if(driverData.lapData.sector == 0 && driverData.lapData.lastLapTime > 0){
                                lapJson.setLastTime(DataTimeUtilities.convertLongTimeToString(driverData.lapData.lastLapTime, 1, 3));
                                if(drivers.get(0).getBestTimeMS() > 0){
                                    // The gap is the last lap minus the leader's best; 81300
                                    // against 80900 gives +400 and delta colour 1, while a
                                    // negative gap gives colour 0.
                                    lapJson.setLastTimeDelta(DataTimeUtilities.convertLongTimeToString(driverData.lapData.lastLapTime - drivers.get(0).getBestTimeMS(), 2, 3));
                                    if((driverData.lapData.lastLapTime - drivers.get(0).getBestTimeMS()) < 0) {
                                        lapJson.setLastTimeDeltaColor(DataCustomUtilities.decodeDeltaColor(0));
                                    } else{
                                        lapJson.setLastTimeDeltaColor(DataCustomUtilities.decodeDeltaColor(1));
                                    }
                                }
                                LapHistoryData currentLapHistory = null;
                                int currentLapHistoryIdx=-1;
                                // The history lap is found by matching its time to lastLapTime.
                                // There is no break, so the latest matching lap wins. This loop
                                // reads history without a null check.
                                for (int k = 0; k < driverData.history.lapHistories.size(); k++) {
                                    if(driverData.history.lapHistories.get(k).lapTimeInMS == driverData.lapData.lastLapTime.longValue()){
                                        currentLapHistory = driverData.history.lapHistories.get(k);
                                        currentLapHistoryIdx = k;
                                    }
                                }
                                if(currentLapHistory != null){
                                    boolean added = false;
                                    for (int stint = 0; stint < driverData.history.numTyreStints; stint++) {
                                        if (!added) {
                                            // currentLapHistoryIdx+1 turns the list position into
                                            // a lap number before comparing with stint end laps.
                                            // An end lap of 255 (the running stint) matches any lap.
                                            if(driverData.history.tyreStintHistories.get(stint).endLap >= currentLapHistoryIdx+1 || driverData.history.tyreStintHistories.get(stint).endLap == 255) {
                                                lapJson.setCurrentTyre(DataValueUtilities.decodeVisualTyreCompound(driverData.history.tyreStintHistories.get(stint).tyreVisualCompound));
                                                lapJson.setCurrentTyreColor(DataCustomUtilities.decodeVisualTyreCompoundColor(driverData.history.tyreStintHistories.get(stint).tyreVisualCompound));
                                                added = true;
                                            }
                                        }
                                    }
                                    // Sector colour 0 means faster than the leader's best-lap
                                    // sector. Colour 1 means slower than the leader but faster
                                    // than the driver's own best-lap sector. Colour 2 means
                                    // neither. When the leader has no best time, colour 0 is set
                                    // with no delta.
                                    lapJson.setCurrentSector1(DataTimeUtilities.convertLongTimeToString(currentLapHistory.sector1TimeInMS, 2, 3));
                                    if(drivers.get(0).getBestTimeMS() > 0){
                                        lapJson.setCurrentSector1Delta(DataTimeUtilities.convertLongTimeToString(currentLapHistory.sector1TimeInMS - drivers.get(0).getBestSector1MS(), 2, 3));
                                        if((currentLapHistory.sector1TimeInMS - drivers.get(0).getBestSector1MS()) < 0) {
                                            lapJson.setCurrentSector1DeltaColor(DataCustomUtilities.decodeDeltaColor(0));
                                            lapJson.setCurrentSector1Color(DataCustomUtilities.decodeSectorColor(0));
                                        } else{
                                            lapJson.setCurrentSector1DeltaColor(DataCustomUtilities.decodeDeltaColor(1));
                                            if((currentLapHistory.sector1TimeInMS - drivers.get(j).getBestSector1MS()) < 0){
                                                lapJson.setCurrentSector1Color(DataCustomUtilities.decodeSectorColor(1));
                                            }else{
                                                lapJson.setCurrentSector1Color(DataCustomUtilities.decodeSectorColor(2));
                                            }
                                        }
                                    } else {
                                        lapJson.setCurrentSector1Color(DataCustomUtilities.decodeSectorColor(0));
                                    }

                                    // The second sector uses the same three-way colour rule and
                                    // delta as the first, against the leader's and the driver's
                                    // best-lap sector 2.
                                    lapJson.setCurrentSector2(DataTimeUtilities.convertLongTimeToString(currentLapHistory.sector2TimeInMS, 2, 3));
                                    if(drivers.get(0).getBestTimeMS() > 0) {
                                        lapJson.setCurrentSector2Delta(DataTimeUtilities.convertLongTimeToString(currentLapHistory.sector2TimeInMS - drivers.get(0).getBestSector2MS(), 2, 3));
                                        if ((currentLapHistory.sector2TimeInMS - drivers.get(0).getBestSector2MS()) < 0) {
                                            lapJson.setCurrentSector2DeltaColor(DataCustomUtilities.decodeDeltaColor(0));
                                            lapJson.setCurrentSector2Color(DataCustomUtilities.decodeSectorColor(0));
                                        } else {
                                            lapJson.setCurrentSector2DeltaColor(DataCustomUtilities.decodeDeltaColor(1));
                                            if ((currentLapHistory.sector2TimeInMS - drivers.get(j).getBestSector2MS()) < 0) {
                                                lapJson.setCurrentSector2Color(DataCustomUtilities.decodeSectorColor(1));
                                            } else {
                                                lapJson.setCurrentSector2Color(DataCustomUtilities.decodeSectorColor(2));
                                            }
                                        }
                                    } else {
                                        lapJson.setCurrentSector2Color(DataCustomUtilities.decodeSectorColor(0));
                                    }

                                    // The third sector follows the same rule, taking its time from
                                    // the matched history lap rather than from the live lap data.
                                    lapJson.setCurrentSector3(DataTimeUtilities.convertLongTimeToString(currentLapHistory.sector3TimeInMS, 2, 3));
                                    if(drivers.get(0).getBestTimeMS() > 0) {
                                        lapJson.setCurrentSector3Delta(DataTimeUtilities.convertLongTimeToString(currentLapHistory.sector3TimeInMS - drivers.get(0).getBestSector3MS(), 2, 3));
                                        if ((currentLapHistory.sector3TimeInMS - drivers.get(0).getBestSector3MS()) < 0) {
                                            lapJson.setCurrentSector3DeltaColor(DataCustomUtilities.decodeDeltaColor(0));
                                            lapJson.setCurrentSector3Color(DataCustomUtilities.decodeSectorColor(0));
                                        } else {
                                            lapJson.setCurrentSector3DeltaColor(DataCustomUtilities.decodeDeltaColor(1));
                                            if ((currentLapHistory.sector3TimeInMS - drivers.get(j).getBestSector3MS()) < 0) {
                                                lapJson.setCurrentSector3Color(DataCustomUtilities.decodeSectorColor(1));
                                            } else {
                                                lapJson.setCurrentSector3Color(DataCustomUtilities.decodeSectorColor(2));
                                            }
                                        }
                                    } else {
                                        lapJson.setCurrentSector3Color(DataCustomUtilities.decodeSectorColor(0));
                                    }
                                }
                            }else if(driverData.lapData.sector == 1){
                                // Sector index 1 means only the first sector of the current lap is
                                // complete. The tyre comes from live car status because no history
                                // lap exists yet for this lap.
                                lapJson.setCurrentTyre(DataValueUtilities.decodeVisualTyreCompound(driverData.carStatusData.visualTyreCompound));
                                lapJson.setCurrentTyreColor(DataCustomUtilities.decodeVisualTyreCompoundColor(driverData.carStatusData.visualTyreCompound));
                                lapJson.setCurrentSector1(DataTimeUtilities.convertLongTimeToString(driverData.lapData.sector1TimeMS, 2, 3));

                                // Tyres with an age below 2 laps are shown as NEW here, while the
                                // sector-2 branch uses a threshold of 3.
                                if(driverData.carStatusData.tyresAgeLaps < 2){
                                    lapJson.setCurrentTyreWear("NEW");
                                }else{
                                    lapJson.setCurrentTyreWear("USED");
                                }

                                if(drivers.get(0).getBestTimeMS() > 0) {
                                    lapJson.setCurrentSector1Delta(DataTimeUtilities.convertLongTimeToString(driverData.lapData.sector1TimeMS - drivers.get(0).getBestSector1MS(), 2, 3));
                                    if ((driverData.lapData.sector1TimeMS - drivers.get(0).getBestSector1MS()) < 0) {
                                        lapJson.setCurrentSector1DeltaColor(DataCustomUtilities.decodeDeltaColor(0));
                                        lapJson.setCurrentSector1Color(DataCustomUtilities.decodeSectorColor(0));
                                    } else {
                                        lapJson.setCurrentSector1DeltaColor(DataCustomUtilities.decodeDeltaColor(1));
                                        if ((driverData.lapData.sector1TimeMS - drivers.get(j).getBestSector1MS()) < 0) {
                                            lapJson.setCurrentSector1Color(DataCustomUtilities.decodeSectorColor(1));
                                        } else {
                                            lapJson.setCurrentSector1Color(DataCustomUtilities.decodeSectorColor(2));
                                        }
                                    }

                                    // With one sector done, the running lap delta equals the
                                    // sector-1 delta against the leader's best-lap sector 1.
                                    lapJson.setCurrentTimeDelta(DataTimeUtilities.convertLongTimeToString(driverData.lapData.sector1TimeMS - drivers.get(0).getBestSector1MS(), 2, 3));
                                    if((driverData.lapData.sector1TimeMS - drivers.get(0).getBestSector1MS()) < 0) {
                                        lapJson.setCurrentTimeDeltaColor(DataCustomUtilities.decodeDeltaColor(0));
                                    } else{
                                        lapJson.setCurrentTimeDeltaColor(DataCustomUtilities.decodeDeltaColor(1));
                                    }
                                } else {
                                    lapJson.setCurrentSector1Color(DataCustomUtilities.decodeSectorColor(0));
                                }
                            } else if(driverData.lapData.sector == 2){
                                // Sector index 2 means two sectors are complete. Both are shown,
                                // with colours and deltas computed as in the sector-1 branch.
                                lapJson.setCurrentTyre(DataValueUtilities.decodeVisualTyreCompound(driverData.carStatusData.visualTyreCompound));
                                lapJson.setCurrentTyreColor(DataCustomUtilities.decodeVisualTyreCompoundColor(driverData.carStatusData.visualTyreCompound));
                                lapJson.setCurrentSector1(DataTimeUtilities.convertLongTimeToString(driverData.lapData.sector1TimeMS, 2, 3));
                                lapJson.setCurrentSector2(DataTimeUtilities.convertLongTimeToString(driverData.lapData.sector2TimeMS, 2, 3));

                                // Tyres with an age below 3 laps count as NEW in this branch.
                                if(driverData.carStatusData.tyresAgeLaps < 3){
                                    lapJson.setCurrentTyreWear("NEW");
                                }else{
                                    lapJson.setCurrentTyreWear("USED");
                                }

                                if(drivers.get(0).getBestTimeMS() > 0) {
                                    lapJson.setCurrentSector1Delta(DataTimeUtilities.convertLongTimeToString(driverData.lapData.sector1TimeMS - drivers.get(0).getBestSector1MS(), 2, 3));
                                    if ((driverData.lapData.sector1TimeMS - drivers.get(0).getBestSector1MS()) < 0) {
                                        lapJson.setCurrentSector1DeltaColor(DataCustomUtilities.decodeDeltaColor(0));
                                        lapJson.setCurrentSector1Color(DataCustomUtilities.decodeSectorColor(0));
                                    } else {
                                        lapJson.setCurrentSector1DeltaColor(DataCustomUtilities.decodeDeltaColor(1));
                                        if ((driverData.lapData.sector1TimeMS - drivers.get(j).getBestSector1MS()) < 0) {
                                            lapJson.setCurrentSector1Color(DataCustomUtilities.decodeSectorColor(1));
                                        } else {
                                            lapJson.setCurrentSector1Color(DataCustomUtilities.decodeSectorColor(2));
                                        }
                                    }

                                    lapJson.setCurrentSector2Delta(DataTimeUtilities.convertLongTimeToString(driverData.lapData.sector2TimeMS - drivers.get(0).getBestSector2MS(), 2, 3));
                                    if((driverData.lapData.sector2TimeMS - drivers.get(0).getBestSector2MS()) < 0) {
                                        lapJson.setCurrentSector2DeltaColor(DataCustomUtilities.decodeDeltaColor(0));
                                        lapJson.setCurrentSector2Color(DataCustomUtilities.decodeSectorColor(0));
                                    } else{
                                        lapJson.setCurrentSector2DeltaColor(DataCustomUtilities.decodeDeltaColor(1));
                                        if ((driverData.lapData.sector2TimeMS - drivers.get(j).getBestSector2MS()) < 0) {
                                            lapJson.setCurrentSector2Color(DataCustomUtilities.decodeSectorColor(1));
                                        } else {
                                            lapJson.setCurrentSector2Color(DataCustomUtilities.decodeSectorColor(2));
                                        }
                                    }

                                    // The running delta compares the two finished sectors with the
                                    // leader's first two best-lap sectors. 28100+30200 = 58300
                                    // against 28000+30000 = 58000 gives +300, with colour 1.
                                    lapJson.setCurrentTimeDelta(DataTimeUtilities.convertLongTimeToString((driverData.lapData.sector1TimeMS+driverData.lapData.sector2TimeMS) - (drivers.get(0).getBestSector1MS()+drivers.get(0).getBestSector2MS()), 2, 3));
                                    if((driverData.lapData.sector1TimeMS+driverData.lapData.sector2TimeMS) - (drivers.get(0).getBestSector1MS()+drivers.get(0).getBestSector2MS()) < 0) {
                                        lapJson.setCurrentTimeDeltaColor(DataCustomUtilities.decodeDeltaColor(0));
                                    } else{
                                        lapJson.setCurrentTimeDeltaColor(DataCustomUtilities.decodeDeltaColor(1));
                                    }
                                } else {
                                    lapJson.setCurrentSector1Color(DataCustomUtilities.decodeSectorColor(0));
                                    lapJson.setCurrentSector2Color(DataCustomUtilities.decodeSectorColor(0));
                                }
                            }
                        }
                    }
                }
                // lapJson is attached even when no car matched idx, in which case it carries no
                // fields.
                sessionJson.setLap(lapJson);
            }
            sessionJson.setDrivers(drivers);
        }

        return sessionJson;
    }

    /**
     * Builds the race order, with drivers sorted by position, gaps to the leader and to the car in
     * front, tyres, penalties and pit status. Lapped cars then get their time gaps replaced with
     * lap counts.
     */
    @Override
    public SessionJson getSessionRaceData() {
        SessionJson sessionJson = new SessionJson();
        if (packetSessionData != null) {
            sessionJson.setSessionUID(packetSessionData.sessionUID.toString());
            sessionJson.setAiDifficulty(packetSessionData.aiDifficulty);
            sessionJson.setAirTemperature(packetSessionData.airTemperature);
            sessionJson.setPitSpeedLimit(packetSessionData.pitSpeedLimit);
            sessionJson.setPitStopRejoinPosition(packetSessionData.pitStopRejoinPosition);
            sessionJson.setPitStopWindowIdealLap(packetSessionData.pitStopWindowIdealLap);
            sessionJson.setPitStopWindowLatestLap(packetSessionData.pitStopWindowLatestLap);
            sessionJson.setSafetyCarStatusId(packetSessionData.safetyCarStatus);
            sessionJson.setSafetyCarStatus(DataValueUtilities.decodeSafetyCarStatus(packetSessionData.safetyCarStatus));
            sessionJson.setSessionTimeLeft(packetSessionData.sessionTimeLeft);
            sessionJson.setSessionType(DataValueUtilities.decodeSessionType(packetSessionData.sessionType));
            sessionJson.setSessionTypeId(packetSessionData.sessionType);
            sessionJson.setTrackId(packetSessionData.trackId);
            sessionJson.setTrack(DataValueUtilities.decodeTrack(packetSessionData.trackId));
            sessionJson.setWeatherId(packetSessionData.weather);
            sessionJson.setWeather(DataValueUtilities.decodeWeather(packetSessionData.weather));
            sessionJson.setSessionCode(DataCustomUtilities.decodeSessionTypeTelemetry(packetSessionData.sessionType));

            List<DriverJson> drivers = new ArrayList<>();
            if (driversData != null) {
                // The player index is used only when above -1. It selects the slot whose presence
                // enables the pit-rejoin marker.
                sessionJson.setPlayerIdx(packetSessionData.playerCarIndex);
                DriverData driverPlayer = null;
                if(packetSessionData.playerCarIndex > -1){
                    driverPlayer = driversData.get(packetSessionData.playerCarIndex);
                }
                // pitRejoin stays -1 unless a player slot was found, so the "X" marker below is
                // placed only when there is a player.
                short pitRejoin = -1;
                if(driverPlayer != null){
                    pitRejoin = packetSessionData.pitStopRejoinPosition;
                }
                // Running minimum of best lap times, where 0 means none yet. Its index marks the
                // fastest lap of the race.
                long bestTime = 0;
                for (int i = 0; i < driversData.size(); i++) {
                    DriverData driverData = driversData.get(i);
                    if (driverData.participantData != null && driverData.participantData.teamId != 255) {
                        DriverJson driverJson = new DriverJson();
                        // The energy store value is filled only when yourTelemetry is 1. Other
                        // cars get an empty string.
                        if (driverData.participantData.yourTelemetry == 1) {
                            driverJson.setErs(Float.toString(driverData.carStatusData.ersStoreEnergy));
                        } else {
                            driverJson.setErs("");
                        }
                        long sector3 = driverData.lapData.currentLapTime - driverData.lapData.sector1TimeMS - driverData.lapData.sector2TimeMS > 0 ? driverData.lapData.currentLapTime - driverData.lapData.sector1TimeMS - driverData.lapData.sector2TimeMS : 0;
                        driverJson.setLap(new String[]{driverData.lapData.currentLapNum + "", driverData.lapData.gridPosition + "", driverData.lapData.carPosition + "", driverData.lapData.numPitStops + "", driverData.lapData.currentLapTime + "", driverData.lapData.sector1TimeMS + "", driverData.lapData.sector2TimeMS +"", sector3 + "",
                                driverData.lapData.resultStatus + "", DataCustomUtilities.decodeResultStatusCode(driverData.lapData.resultStatus), driverData.lapData.numUnservedStopGoPens + "", driverData.lapData.numUnservedDriveThroughPens + "",
                                driverData.servedSEG + "", driverData.servedDT + "", driverData.overtake + "", driverData.overtakeInflected + "", driverData.eventPenalty + "", driverData.lapData.penalties +"", driverData.lapData.lastLapTime +"", driverData.carStatusData.visualTyreCompound+"", driverData.lapData.currentLapInvalid + "", driverData.lapData.totalWarnings + ""});

                        List<String[]> lapHistories = new ArrayList<>();
                        int lapInvalid;
                        if (driverData.history != null) {
                            for (int t = 0; t < driverData.history.lapHistories.size(); t++) {
                                lapInvalid = (driverData.history.lapHistories.get(t).lapValidBitFlags == 0x0F ? 0 : 1);
                                lapHistories.add(new String[]{(t+1) + "",  driverData.history.lapHistories.get(t).sector1TimeInMS + "", driverData.history.lapHistories.get(t).sector2TimeInMS +"", driverData.history.lapHistories.get(t).sector3TimeInMS + "", driverData.history.lapHistories.get(t).lapTimeInMS + "", lapInvalid + ""});
                            }
                        }
                        driverJson.setLapHistory(lapHistories);

                        List<String[]> stintHistories = new ArrayList<>();
                        if (driverData.history != null) {
                            for (int t = 0; t < driverData.history.tyreStintHistories.size(); t++) {
                                stintHistories.add(new String[]{(t+1) + "",  driverData.history.tyreStintHistories.get(t).endLap + "", driverData.history.tyreStintHistories.get(t).tyreActualCompound + "", driverData.history.tyreStintHistories.get(t).tyreVisualCompound + ""});
                            }
                        }
                        driverJson.setStintHistory(stintHistories);

                        driverJson.setAiControlled(DataValueUtilities.decodeAIControlled(driverData.participantData.aiControlled));
                        driverJson.setAiControlledColor(DataValueUtilities.decodeAIControlledColor(driverData.participantData.aiControlled));
                        driverJson.setAiControlledId(driverData.participantData.aiControlled);
                        driverJson.setTelemetryConfig(DataValueUtilities.decodeTelemetry(driverData.participantData.yourTelemetry));
                        driverJson.setTelemetryConfigId(driverData.participantData.yourTelemetry);
                        driverJson.setNumber(driverData.participantData.raceNumber);
                        driverJson.setName(driverData.participantData.name);
                        driverJson.setTeam(DataValueUtilities.decodeTeam(driverData.participantData.teamId));
                        driverJson.setTeamColor(DataCustomUtilities.decodeTeamColor(driverData.participantData.teamId));
                        driverJson.setTeamId(driverData.participantData.teamId);
                        driverJson.setDriverId(driverData.participantData.driverId);

                        if (driverData.history != null && driverData.history.bestLapTimeLapNum > 0) {
                            driverJson.setBestTimeMS(driverData.history.lapHistories.get(driverData.history.bestLapTimeLapNum -1).lapTimeInMS);
                            driverJson.setBestTime(DataTimeUtilities.convertLongTimeToString(driverJson.getBestTimeMS(), 1, 3));
                            if(driverJson.getBestTimeMS() != 0) {
                                // The first non-zero best sets the index, and later drivers
                                // replace it only when strictly faster. 80500 then 80500 keeps the
                                // first driver.
                                if(bestTime == 0 || driverJson.getBestTimeMS() < bestTime) {
                                    sessionJson.setBestTimeIdx(i);
                                    bestTime = driverJson.getBestTimeMS();
                                }
                            }

                            boolean added = false;
                            for (int j = 0; j < driverData.history.numTyreStints; j++) {
                                if (!added) {
                                    // Uses the same first-matching-stint rule as the qualifying
                                    // view to find the tyre of the best lap.
                                    if (driverData.history.tyreStintHistories.get(j).endLap >= driverData.history.bestLapTimeLapNum -1 || driverData.history.tyreStintHistories.get(j).endLap == 255) {
                                        driverJson.setBestTyre(DataValueUtilities.decodeVisualTyreCompound(driverData.history.tyreStintHistories.get(j).tyreVisualCompound));
                                        driverJson.setBestTyreColor(DataCustomUtilities.decodeVisualTyreCompoundColor(driverData.history.tyreStintHistories.get(j).tyreVisualCompound));
                                        added = true;
                                    }
                                }
                            }
                        }

                        driverJson.setStatus(DataValueUtilities.decodeDriverStatus(driverData.lapData.driverStatus));
                        driverJson.setStatusId(driverData.lapData.driverStatus);
                        driverJson.setStatusColor(DataCustomUtilities.decodeDriverStatusColor(driverData.lapData.driverStatus));
                        driverJson.setIdx(i);
                        //Race delta time
                        if(driverData.lapData.carPosition > 1){
                            // Cars with resultStatus above 3 get a blank leader gap. The front gap
                            // is not set for them, and the leader itself gets both gaps blank.
                            if(driverData.lapData.resultStatus > 3) {
                                driverJson.setRaceLeaderDelta("");
                            }else {
                                // Gaps of a minute or more either way (beyond ±59999 ms) use the
                                // first format argument. 75000 ms takes the first form and 12345
                                // ms the second.
                                if(driverData.lapData.deltaToRaceLeaderMS > 59999 || driverData.lapData.deltaToRaceLeaderMS < -59999) {
                                    driverJson.setRaceLeaderDelta(DataTimeUtilities.convertLongTimeToString(driverData.lapData.deltaToRaceLeaderMS, 1, 3));
                                }else{
                                    driverJson.setRaceLeaderDelta(DataTimeUtilities.convertLongTimeToString(driverData.lapData.deltaToRaceLeaderMS, 2, 3));
                                }

                                if(driverData.lapData.deltaToCarInFrontMS > 59999 || driverData.lapData.deltaToCarInFrontMS < -59999) {
                                    driverJson.setRaceFrontDelta(DataTimeUtilities.convertLongTimeToString(driverData.lapData.deltaToCarInFrontMS, 1, 3));
                                }else{
                                    driverJson.setRaceFrontDelta(DataTimeUtilities.convertLongTimeToString(driverData.lapData.deltaToCarInFrontMS, 2, 3));
                                }
                            }
                        }else{
                            driverJson.setRaceLeaderDelta("");
                            driverJson.setRaceFrontDelta("");
                        }
                        driverJson.setPosition(driverData.lapData.carPosition);
                        // The car currently sitting at the position where the player would rejoin
                        // after a stop gets the "X" marker.
                        if(driverData.lapData.carPosition == pitRejoin){
                            driverJson.setPitRejoin("X");
                        }
                        driverJson.setTyreCode(DataCustomUtilities.decodeVisualTyreCompoundCode(driverData.carStatusData.visualTyreCompound));
                        driverJson.setTyre(DataValueUtilities.decodeVisualTyreCompound(driverData.carStatusData.visualTyreCompound));
                        driverJson.setTyreColor(DataCustomUtilities.decodeVisualTyreCompoundColor(driverData.carStatusData.visualTyreCompound));
                        driverJson.setTyreAge(driverData.carStatusData.tyresAgeLaps);
                        String boxStatus = DataCustomUtilities.decodePitStatusCodeTelemetry(driverData.lapData.pitStatus);
                        // The box status is blanked for result statuses above 2. The pit code is
                        // kept only for lower statuses.
                        if(driverData.lapData.resultStatus > 2){
                            boxStatus = "";
                        }
                        // "DT" shows while any drive-through penalty is unserved. Otherwise the
                        // alert is an empty string.
                        String alertStatus = (driverData.lapData.numUnservedDriveThroughPens > 0 ? "DT" : "");

                        // Warnings are shown modulo 3. 4 warnings show 1, 5 show 2, and 3 or 6
                        // show nothing.
                        if (driverData.eventWarning%3 > 0) {
                            driverJson.setNumWarning(Integer.toString(driverData.eventWarning%3));
                        }

                        if(driverData.lapData.numUnservedStopGoPens > 0){
                            driverJson.setNumStopAndGo(Integer.toString(driverData.lapData.numUnservedStopGoPens));
                        }

                        driverJson.setNumPitStops(driverData.lapData.numPitStops);

                        driverJson.setAlertStatus(alertStatus);
                        driverJson.setBoxStatus(boxStatus);
                        driverJson.setResultStatus(DataCustomUtilities.decodeResultStatusCodeTelemetry(driverData.lapData.resultStatus));
                        driverJson.setResultStatusId(driverData.lapData.resultStatus);
                        // The time penalty is set only when positive. A car with no penalty
                        // seconds leaves the field unset.
                        if(driverData.lapData.penalties > 0){
                            driverJson.setTimePenalty(Short.toString(driverData.lapData.penalties));
                        }
                        List<String[]> usedTyres = new ArrayList<>();
                        if(driverData.history != null && driverData.history.tyreStintHistories != null) {
                            // Holds the previous stint's end lap. It starts at 0, so the first
                            // stint counts from the start of the race.
                            int prevStint = 0;
                            for (int j = 0; j < driverData.history.tyreStintHistories.size(); j++) {
                                // Laps per stint are this stint's end lap minus the previous one.
                                // End laps 12 and 30 give 12 and 18; the running stint (255) gives -1.
                                int lap = driverData.history.tyreStintHistories.get(j).endLap == 255 ? -1 : driverData.history.tyreStintHistories.get(j).endLap - prevStint;
                                // The row holds the compound colour, the laps on that stint, and
                                // the compound code.
                                usedTyres.add(new String[]{DataCustomUtilities.decodeVisualTyreCompoundColor(driverData.history.tyreStintHistories.get(j).tyreVisualCompound), lap + "", DataCustomUtilities.decodeVisualTyreCompoundCode(driverData.history.tyreStintHistories.get(j).tyreVisualCompound)});
                                prevStint = driverData.history.tyreStintHistories.get(j).endLap;
                            }
                        }
                        driverJson.setUsedTyres(usedTyres);
                        if(driverData.history != null){
                            driverJson.setTotLaps(driverData.history.numLaps);
                        }

                        driverJson.setPrivateData(getSessionStrategyData(Integer.toString(i)));
                        drivers.add(driverJson);
                    }
                }

                // Orders drivers by ascending position. Equal positions keep their slot order,
                // since Collections.sort is stable.
                Collections.sort(drivers, new Comparator<DriverJson>() {
                    @Override
                    public int compare(DriverJson driver1, DriverJson driver2) {
                        if (driver1.getPosition() > driver2.getPosition()) {
                            return 1;
                        } else if (driver1.getPosition() < driver2.getPosition()) {
                            return -1;
                        }
                        return 0;
                    }
                });

                // Index 0 is the leader. Each later car is compared with the leader and with the
                // car just ahead in this sorted list to turn time gaps into lap gaps.
                for (int j = 1; j < drivers.size(); j++) {
                    DriverData driverData = driversData.get(drivers.get(j).getIdx());
                    DriverData driverDataFirst = driversData.get(drivers.get(0).getIdx());
                    DriverData driverDataFront = driversData.get(drivers.get(j-1).getIdx());
                    // Lap gaps are worked out only for result statuses below 4. Other cars keep
                    // the gaps already set above.
                    if(driverData.lapData.resultStatus < 4) {
                        if (driverData.lapData.currentLapNum != driverDataFirst.lapData.currentLapNum) {
                            // Leader on lap 10 at 500 m: a car on lap 9 at 300 m gets "1 lap". The
                            // same car at 800 m keeps its time gap. A car on lap 8 at 800 m gets
                            // "1 lap" from the else branch.
                            if (driverData.lapData.lapDistance < driverDataFirst.lapData.lapDistance) {
                                drivers.get(j).setRaceLeaderDelta(((driverDataFirst.lapData.currentLapNum) - (driverData.lapData.currentLapNum)) + " lap");
                            } else if (driverDataFirst.lapData.currentLapNum - driverData.lapData.currentLapNum > 1) {
                                drivers.get(j).setRaceLeaderDelta((driverDataFirst.lapData.currentLapNum - driverData.lapData.currentLapNum - 1) + " lap");
                            }
                        }

                        // The same rule applies against the car in front. The difference in lap
                        // numbers, less one when this car is further around its lap, becomes the
                        // front gap.
                        if (driverData.lapData.currentLapNum != driverDataFront.lapData.currentLapNum) {
                            if (driverData.lapData.lapDistance < driverDataFront.lapData.lapDistance) {
                                drivers.get(j).setRaceFrontDelta((driverDataFront.lapData.currentLapNum - driverData.lapData.currentLapNum) + " lap");
                            } else if (driverDataFront.lapData.currentLapNum - driverData.lapData.currentLapNum > 1) {
                                drivers.get(j).setRaceFrontDelta((driverDataFront.lapData.currentLapNum - driverData.lapData.currentLapNum - 1) + " lap");
                            }
                        }
                    }
                }
            }
            sessionJson.setDrivers(drivers);
        }
        return sessionJson;
    }

    /**
     * Builds one car's strategy panel: pit window, warnings, tyre, fuel, tyre and brake
     * temperatures, and damage. Each section is filled only when its packet data exists.
     */
    public StrategyJson getSessionStrategyData(String idx) {
        StrategyJson strategyJson = new StrategyJson();
        if (packetSessionData != null) {
            // A null idx falls back to the player's car. "5" selects slot 5. A non-numeric string
            // makes Integer.parseInt throw.
            int selectedIdx = (idx != null ? Integer.parseInt(idx) : packetSessionData.playerCarIndex);
            // -1 means no car is selected, and the panel stays empty. The lookup below also
            // assumes setSession already created driversData.
            if(selectedIdx != -1) {
                DriverData driverData = driversData.get(selectedIdx);
                if(driverData != null) {
                    strategyJson.setPitRejoinPosition(packetSessionData.pitStopRejoinPosition);
                    strategyJson.setPitIdealLap(packetSessionData.pitStopWindowIdealLap);
                    strategyJson.setPitLastLap(packetSessionData.pitStopWindowLatestLap);
                    // The raw warning count, unlike the race view, which shows it modulo 3.
                    strategyJson.setWarning(driverData.eventWarning);
                    if (driverData.carStatusData != null) {
                        strategyJson.setTyre(DataValueUtilities.decodeVisualTyreCompound(driverData.carStatusData.visualTyreCompound));
                        strategyJson.setTyreColor(DataCustomUtilities.decodeVisualTyreCompoundColor(driverData.carStatusData.visualTyreCompound));
                        strategyJson.setTyreAge(driverData.carStatusData.tyresAgeLaps);
                        // Fuel in laps and tyre age come from the same status packet entry as the
                        // compound.
                        strategyJson.setFuelLapRemaining(driverData.carStatusData.fuelRemainingLaps);
                    }

                    // The temperature labels read the compound from the car status.
                    if (driverData.carTelemetryData != null && driverData.carStatusData != null) {
                        // Each temperature is a three-field array: the raw value, its label, and a
                        // rating that also depends on the actual compound. Indices 0 to 3 go to
                        // the RL, RR, FL and FR setters.
                        strategyJson.setTyresRLInnerTemperature(new String[]{Integer.toString(driverData.carTelemetryData.tyresInnerTemperature[0]), DataCustomUtilities.decodeTyreTempLabel(driverData.carTelemetryData.tyresInnerTemperature[0]), DataCustomUtilities.decodeTyreTemp(driverData.carTelemetryData.tyresInnerTemperature[0], driverData.carStatusData.actualTyreCompound, 0)});
                        strategyJson.setTyresRRInnerTemperature(new String[]{Integer.toString(driverData.carTelemetryData.tyresInnerTemperature[1]), DataCustomUtilities.decodeTyreTempLabel(driverData.carTelemetryData.tyresInnerTemperature[1]), DataCustomUtilities.decodeTyreTemp(driverData.carTelemetryData.tyresInnerTemperature[1], driverData.carStatusData.actualTyreCompound, 0)});
                        strategyJson.setTyresFLInnerTemperature(new String[]{Integer.toString(driverData.carTelemetryData.tyresInnerTemperature[2]), DataCustomUtilities.decodeTyreTempLabel(driverData.carTelemetryData.tyresInnerTemperature[2]), DataCustomUtilities.decodeTyreTemp(driverData.carTelemetryData.tyresInnerTemperature[2], driverData.carStatusData.actualTyreCompound, 0)});
                        strategyJson.setTyresFRInnerTemperature(new String[]{Integer.toString(driverData.carTelemetryData.tyresInnerTemperature[3]), DataCustomUtilities.decodeTyreTempLabel(driverData.carTelemetryData.tyresInnerTemperature[3]), DataCustomUtilities.decodeTyreTemp(driverData.carTelemetryData.tyresInnerTemperature[3], driverData.carStatusData.actualTyreCompound, 0)});

                        strategyJson.setTyresRLSurfaceTemperature(new String[]{Integer.toString(driverData.carTelemetryData.tyresSurfaceTemperature[0]), DataCustomUtilities.decodeTyreTempLabel(driverData.carTelemetryData.tyresSurfaceTemperature[0]), DataCustomUtilities.decodeTyreTemp(driverData.carTelemetryData.tyresSurfaceTemperature[0], driverData.carStatusData.actualTyreCompound, 0)});
                        strategyJson.setTyresRRSurfaceTemperature(new String[]{Integer.toString(driverData.carTelemetryData.tyresSurfaceTemperature[1]), DataCustomUtilities.decodeTyreTempLabel(driverData.carTelemetryData.tyresSurfaceTemperature[1]), DataCustomUtilities.decodeTyreTemp(driverData.carTelemetryData.tyresSurfaceTemperature[1], driverData.carStatusData.actualTyreCompound, 0)});
                        strategyJson.setTyresFLSurfaceTemperature(new String[]{Integer.toString(driverData.carTelemetryData.tyresSurfaceTemperature[2]), DataCustomUtilities.decodeTyreTempLabel(driverData.carTelemetryData.tyresSurfaceTemperature[2]), DataCustomUtilities.decodeTyreTemp(driverData.carTelemetryData.tyresSurfaceTemperature[2], driverData.carStatusData.actualTyreCompound, 0)});
                        strategyJson.setTyresFRSurfaceTemperature(new String[]{Integer.toString(driverData.carTelemetryData.tyresSurfaceTemperature[3]), DataCustomUtilities.decodeTyreTempLabel(driverData.carTelemetryData.tyresSurfaceTemperature[3]), DataCustomUtilities.decodeTyreTemp(driverData.carTelemetryData.tyresSurfaceTemperature[3], driverData.carStatusData.actualTyreCompound, 0)});

                        // Brake entries use the same value, label and rating layout, but the
                        // rating depends only on the temperature.
                        strategyJson.setBrakesRLTemperature(new String[]{Integer.toString(driverData.carTelemetryData.brakesTemperature[0]), DataCustomUtilities.decodeBrakeTempLabel(driverData.carTelemetryData.brakesTemperature[0]), DataCustomUtilities.decodeBrakeTemp(driverData.carTelemetryData.brakesTemperature[0])});
                        strategyJson.setBrakesRRTemperature(new String[]{Integer.toString(driverData.carTelemetryData.brakesTemperature[1]), DataCustomUtilities.decodeBrakeTempLabel(driverData.carTelemetryData.brakesTemperature[1]), DataCustomUtilities.decodeBrakeTemp(driverData.carTelemetryData.brakesTemperature[1])});
                        strategyJson.setBrakesFLTemperature(new String[]{Integer.toString(driverData.carTelemetryData.brakesTemperature[2]), DataCustomUtilities.decodeBrakeTempLabel(driverData.carTelemetryData.brakesTemperature[2]), DataCustomUtilities.decodeBrakeTemp(driverData.carTelemetryData.brakesTemperature[2])});
                        strategyJson.setBrakesFRTemperature(new String[]{Integer.toString(driverData.carTelemetryData.brakesTemperature[3]), DataCustomUtilities.decodeBrakeTempLabel(driverData.carTelemetryData.brakesTemperature[3]), DataCustomUtilities.decodeBrakeTemp(driverData.carTelemetryData.brakesTemperature[3])});
                    }
                    if(driverData.carDamageData != null){
                        // Each wing, floor, diffuser and sidepod damage entry is a value, label
                        // and rating triple.
                        strategyJson.setFrontLeftWingDamage(new String[]{Integer.toString(driverData.carDamageData.frontLeftWingDamage), DataCustomUtilities.decodeStructDamageLabel(driverData.carDamageData.frontLeftWingDamage), DataCustomUtilities.decodeStructDamage(driverData.carDamageData.frontLeftWingDamage)});
                        strategyJson.setFrontRightWingDamage(new String[]{Integer.toString(driverData.carDamageData.frontRightWingDamage), DataCustomUtilities.decodeStructDamageLabel(driverData.carDamageData.frontRightWingDamage), DataCustomUtilities.decodeStructDamage(driverData.carDamageData.frontRightWingDamage)});
                        strategyJson.setRearWingDamage(new String[]{Integer.toString(driverData.carDamageData.rearWingDamage), DataCustomUtilities.decodeStructDamageLabel(driverData.carDamageData.rearWingDamage), DataCustomUtilities.decodeStructDamage(driverData.carDamageData.rearWingDamage)});
                        strategyJson.setFloorDamage(new String[]{Integer.toString(driverData.carDamageData.floorDamage), DataCustomUtilities.decodeStructDamageLabel(driverData.carDamageData.floorDamage), DataCustomUtilities.decodeStructDamage(driverData.carDamageData.floorDamage)});
                        strategyJson.setDiffuserDamage(new String[]{Integer.toString(driverData.carDamageData.diffuserDamage), DataCustomUtilities.decodeStructDamageLabel(driverData.carDamageData.diffuserDamage), DataCustomUtilities.decodeStructDamage(driverData.carDamageData.diffuserDamage)});
                        strategyJson.setSidepodDamage(new String[]{Integer.toString(driverData.carDamageData.sidepodDamage), DataCustomUtilities.decodeStructDamageLabel(driverData.carDamageData.sidepodDamage), DataCustomUtilities.decodeStructDamage(driverData.carDamageData.sidepodDamage)});

                        // Brake damage indices 0 to 3 map to RL, RR, FL and FR, in the same order
                        // as the temperatures.
                        strategyJson.setBrakeRLDamage(new String[]{Integer.toString(driverData.carDamageData.brakesDamage[0]), DataCustomUtilities.decodeBrakeDamageLabel(driverData.carDamageData.brakesDamage[0]), DataCustomUtilities.decodeBrakeDamage(driverData.carDamageData.brakesDamage[0])});
                        strategyJson.setBrakeRRDamage(new String[]{Integer.toString(driverData.carDamageData.brakesDamage[1]), DataCustomUtilities.decodeBrakeDamageLabel(driverData.carDamageData.brakesDamage[1]), DataCustomUtilities.decodeBrakeDamage(driverData.carDamageData.brakesDamage[1])});
                        strategyJson.setBrakeFLDamage(new String[]{Integer.toString(driverData.carDamageData.brakesDamage[2]), DataCustomUtilities.decodeBrakeDamageLabel(driverData.carDamageData.brakesDamage[2]), DataCustomUtilities.decodeBrakeDamage(driverData.carDamageData.brakesDamage[2])});
                        strategyJson.setBrakeFRDamage(new String[]{Integer.toString(driverData.carDamageData.brakesDamage[3]), DataCustomUtilities.decodeBrakeDamageLabel(driverData.carDamageData.brakesDamage[3]), DataCustomUtilities.decodeBrakeDamage(driverData.carDamageData.brakesDamage[3])});

                        // Tyre damage uses the same index order and the same triple layout as
                        // brake damage.
                        strategyJson.setTyreRLDamage(new String[]{Integer.toString(driverData.carDamageData.tyresDamage[0]), DataCustomUtilities.decodeTyreDamageLabel(driverData.carDamageData.tyresDamage[0]), DataCustomUtilities.decodeTyreDamage(driverData.carDamageData.tyresDamage[0])});
                        strategyJson.setTyreRRDamage(new String[]{Integer.toString(driverData.carDamageData.tyresDamage[1]), DataCustomUtilities.decodeTyreDamageLabel(driverData.carDamageData.tyresDamage[1]), DataCustomUtilities.decodeTyreDamage(driverData.carDamageData.tyresDamage[1])});
                        strategyJson.setTyreFLDamage(new String[]{Integer.toString(driverData.carDamageData.tyresDamage[2]), DataCustomUtilities.decodeTyreDamageLabel(driverData.carDamageData.tyresDamage[2]), DataCustomUtilities.decodeTyreDamage(driverData.carDamageData.tyresDamage[2])});
                        strategyJson.setTyreFRDamage(new String[]{Integer.toString(driverData.carDamageData.tyresDamage[3]), DataCustomUtilities.decodeTyreDamageLabel(driverData.carDamageData.tyresDamage[3]), DataCustomUtilities.decodeTyreDamage(driverData.carDamageData.tyresDamage[3])});
                    }
                }
            }
        }

        return strategyJson;
    }

    @Override
    public EventJson getSessionEventData() {
        // Has no session-packet check, so it returns the story even before any session packet. The
        // eventStory list is passed in, not a copy of it.
        EventJson eventJson = new EventJson();
        eventJson.setEvents(eventStory);
        return eventJson;
    }

    /**
     * Joins each classified car with its slot, builds one row of 24 strings per car, then sends
     * the report, writes a CSV, or both, according to HomeFragment's listener. It records the
     * outcome in TelemetryController's message list.
     */
    private void exportData(){
        try {
            //DEFAULT VALUE
            String trackName = "UNKNOWN";
            String sessionTypeName = "NONE";

            // There are 24 labels, in the same order as the row fields below. The second
            // "[POSITION]" column carries the position history string.
            String[] header = new String[]{"[DRIVER]",
                    "[DRIVER_ID]",
                    "[RACE_NUMBER]",
                    "[TEAM]",
                    "[TEAM_ID]",
                    "[POSITION]",
                    "[GRID_POSITION]",
                    "[NUM_PIT_STOP]",
                    "[NUM_LAPS]",
                    "[BEST_LAPTIME]",
                    "[NUM_PENALTIES]",
                    "[PENALTIES_TIME]",
                    "[TOTAL_RACE_TIME]",
                    "[RESULT_STATUS]",
                    "[RESULT_STATUS_ID]",
                    "[POSITION]",
                    "[TYRES]",
                    "[BEST_LAPTIME_TYRE]",
                    "[TOT_SEG]",
                    "[TOT_DT]",
                    "[UNSERVED_SEG]",
                    "[UNSERVED_DT]",
                    "[OVERTAKE]",
                    "[OVERTAKE_INF]"};

            if (packetSessionData != null) {
                // Spaces are removed from the track name because it becomes part of the CSV file
                // name.
                trackName = DataValueUtilities.decodeTrack(packetSessionData.trackId).replace(" ", "");
                sessionTypeName = DataValueUtilities.decodeSessionType(packetSessionData.sessionType);
            }

            List<String[]> data = new ArrayList<>();
            String name;
            String driverId;
            String teamId;
            String teamName;
            String numberId;
            String bestLapTyre;
            String positionHistory;
            String tyreHistory;
            String totSeg;
            String totDt;
            String unservedSeg;
            String unservedDt;
            String overtake;
            String overtakeInf;

            // Classification entry i of the numCars classified cars is joined to driver slot i.
            // Slots beyond driversData get the placeholder values in the else branch.
            for (int i = 0; i < packetFinalClassificationData.numCars; i++) {
                // numCars bounds the loop, so the classifications list must hold at least that
                // many entries.
                FinalClassificationData finalClassificationData = packetFinalClassificationData.classifications.get(i);

                if(driversData != null && driversData.size() > i) {
                    DriverData driverData = driversData.get(i);
                    // Slots in range must have participantData, history and lapData. If any is
                    // null, the exception is caught below and no rows are sent or saved.
                    name = driverData.participantData.name;
                    driverId = driverData.participantData.driverId+"";
                    numberId = driverData.participantData.raceNumber+"";
                    teamId = driverData.participantData.teamId+"";
                    teamName = DataValueUtilities.decodeTeam(driverData.participantData.teamId);
                    bestLapTyre = "";
                    // The first stint whose end lap is at or after the best lap, or that is still
                    // running (255), supplies the compound code. Nothing matches when
                    // numTyreStints is 0, and the code stays empty.
                    for (int j = 0; j < driverData.history.numTyreStints; j++) {
                        if (driverData.history.tyreStintHistories.get(j).endLap >= driverData.history.bestLapTimeLapNum -1 || driverData.history.tyreStintHistories.get(j).endLap == 255) {
                            bestLapTyre = driverData.history.tyreStintHistories.get(j).tyreVisualCompound+"";
                            break;
                        }
                    }
                    List<String> usedTyres = new ArrayList<>();
                    for (int j = 0; j < driverData.history.tyreStintHistories.size(); j++) {
                        // Each stint becomes "code*name*endLap", and the stints are joined with
                        // ";". Two stints ending at laps 12 and 255 give two parts.
                        usedTyres.add(driverData.history.tyreStintHistories.get(j).tyreVisualCompound + "*" + DataValueUtilities.decodeVisualTyreCompound(driverData.history.tyreStintHistories.get(j).tyreVisualCompound) + "*" + driverData.history.tyreStintHistories.get(j).endLap);
                    }

                    tyreHistory = String.join(";", usedTyres.toArray(new String[0]));
                    // Joins the "lap*position" values in first-seen lap order, for example
                    // "1*5;2*4;3*4".
                    positionHistory = String.join(";", driverData.historyPosition.values().toArray(new String[0]));

                    unservedSeg = driverData.lapData.numUnservedStopGoPens+"";
                    unservedDt = driverData.lapData.numUnservedDriveThroughPens+"";
                    overtake = driverData.overtake+"";
                    overtakeInf = driverData.overtakeInflected+"";

                    // Served plus still-unserved penalties give the total. With 1 served and 1
                    // unserved stop-go, totSeg is 2.
                    totSeg = Integer.toString(driverData.servedSEG+driverData.lapData.numUnservedStopGoPens);
                    totDt = Integer.toString(driverData.servedDT+driverData.lapData.numUnservedDriveThroughPens);

                }else{
                    // Placeholders for a classification entry with no matching slot. The filter
                    // below drops these rows.
                    totSeg = "0";
                    numberId = "-1";
                    teamName = "-1";
                    teamId = "-1";
                    positionHistory = "";
                    tyreHistory = "";
                    bestLapTyre = "";
                    name = "**UNKNOWN**";
                    driverId = "-1";
                    totDt = "0";
                    unservedSeg = "0";
                    unservedDt = "0";
                    overtake = "0";
                    overtakeInf = "0";
                }
                String finalTimeBestLap =  DataTimeUtilities.convertLongTimeToString(finalClassificationData.bestLapTimeInMS, 1, 3);
                String finalRaceTime =  DataTimeUtilities.convertDoubleTimeToString(finalClassificationData.totalRaceTime,0,3);
                String finalStatus =  DataCustomUtilities.decodeResultStatusCode(finalClassificationData.resultStatus);

                String[] driverRow = {name,
                        driverId,
                        numberId,
                        teamName,
                        teamId,
                        finalClassificationData.position + "",
                        finalClassificationData.gridPosition + "",
                        finalClassificationData.numPitStops + "",
                        finalClassificationData.numLaps + "",
                        finalTimeBestLap,
                        finalClassificationData.numPenalties + "",
                        finalClassificationData.penaltiesTime + "",
                        finalRaceTime,
                        finalStatus,
                        finalClassificationData.resultStatus + "",
                        positionHistory,
                        tyreHistory,
                        bestLapTyre,
                        totSeg,totDt,unservedSeg,unservedDt,overtake,overtakeInf};

                // A row is kept when any identifying field differs from "-1". Only a row made
                // entirely of placeholders is dropped.
                if(!driverId.equals("-1") || !numberId.equals("-1") || !teamName.equals("-1") || !teamId.equals("-1")) {
                    data.add(driverRow);
                }
            }

            if(HomeFragment.homelistener.checkLiveTelemetry()) {
                // The timestamp includes milliseconds. Two exports within the same second still
                // get different stamps.
                SendJobService.sendReport(packetFinalClassificationData.sessionUID, new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS").format(new Date()), packetSessionData.trackId, packetSessionData.sessionType, data, trackName, sessionTypeName);
            }

            // Boolean.TRUE.equals accepts only a true result. A false or null result skips the CSV
            // file.
            if (Boolean.TRUE.equals(HomeFragment.homelistener.saveReportTelemetry())) {
                ExportService.createCsvFile("FC_" + new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS").format(new Date())+"_"+trackName + "_" + sessionTypeName +".csv", header, data);
            }

            // The completion message is added only while resultRetrieved is false. Setting the
            // flag stops later exports from adding it again.
            if(!TelemetryController.resultRetrieved){
                TelemetryController.message.add("Result: EXPORT COMPLETE");
                TelemetryController.resultRetrieved = true;
            }
        }catch (Exception e){
            // Any exception ends the export at the step that failed. For example, a failure while
            // sending also skips the CSV write and the completion message.
            Log.e(TAG, "EXPORT FILE ERROR");
            TelemetryController.message.add("Result: EXPORT ERROR");
        }
    }

}
