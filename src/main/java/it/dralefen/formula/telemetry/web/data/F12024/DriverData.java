/*
 * Holds one driver's latest per-car packet data and derived counters as plain public fields, with
 * no logic of its own. PackageManager reads servedDT, servedSEG, eventPenalty, overtake,
 * overtakeInflected and carStatusData from it when it stores each lap row.
 */
package it.dralefen.formula.telemetry.web.data.F12024;

import f12024.packets.cardamage.CarDamageData;
import f12024.packets.carsetup.CarSetupData;
import f12024.packets.carstatus.CarStatusData;
import f12024.packets.cartelemetry.CarTelemetryData;
import f12024.packets.lapdata.LapData;
import f12024.packets.motion.CarMotionData;
import f12024.packets.partecipants.ParticipantData;
import f12024.packets.sessionhistory.PacketSessionHistoryData;
import f12024.packets.tyreset.PacketTyreSetData;

import java.util.LinkedHashMap;

public class DriverData {

    public CarDamageData carDamageData;
    public CarMotionData carMotionData;
    public CarSetupData carSetupData;
    public CarStatusData carStatusData;
    public CarTelemetryData carTelemetryData;
    public LapData lapData;
    public ParticipantData participantData;
    public PacketSessionHistoryData history;
    public PacketTyreSetData tyreSet;

    public int eventWarning = 0;
    public int eventPenalty = 0;
    public int overtake = 0;
    public int overtakeInflected = 0;
    /**
     * With no initializer, these two counters start at 0, the same as the counters above.
     */
    public int servedDT;
    public int servedSEG;

    public long qBestLap = 0L;
    public int qBestStint = -1;

    /**
     * Both history maps start null and, being LinkedHashMaps, iterate in the order entries were
     * put.
     */
    public LinkedHashMap<Integer, String[]> historyStint;
    public LinkedHashMap<Short, String> historyPosition;

}
