/*
 * Holds one row of per-driver state as plain values: identity, team, status, race position and
 * gaps, best lap and sector times, tyres, penalties, and several history tables. Most display
 * values come in groups, such as a String label beside an int id and a color String, or a
 * formatted time beside a long millisecond value. Each member of a group has its own setter, so
 * callers must keep the group in step themselves. Every getter and setter follows JavaBean get/set
 * naming and only reads or replaces one field, with no checks or conversions.
 */
package it.dralefen.formula.telemetry.web.json;

import java.io.Serializable;
import java.util.List;

public class DriverJson implements Serializable {

	/**
	 * Fixed serialization version. If the fields change but this value stays the same, older
	 * serialized forms still load and any new fields take their defaults. If this value changes,
	 * older streams fail with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Unset int and long fields read as 0 rather than null, so a reader cannot tell a real 0 from
	 * a value that was never set.
	 */
	private int idx;
	
	private int number;
	
	private String name;
	
	/**
	 * Numeric id kept beside name and number; nothing in this class ties the three together.
	 */
	private int driverId;
	
	/**
	 * teamId, team and teamColor form one id, label and color group. Calling setTeam leaves teamId
	 * and teamColor as they were.
	 */
	private int teamId;
	
	private String team;
	
	private String teamColor;
	
	/**
	 * Follows the same label, id and color pattern as team, through statusId and statusColor.
	 */
	private String status;
	
	private int statusId;
	
	private String statusColor;
	
	/**
	 * Held as a String label, with its numeric form in aiControlledId and a color in
	 * aiControlledColor.
	 */
	private String aiControlled;
	
	private int aiControlledId;
	
	private String aiControlledColor;
	
	private int position;
	
	/**
	 * Both gaps are preformatted Strings, so no arithmetic or sorting by value can be done on them
	 * here.
	 */
	private String raceFrontDelta;
	
	private String raceLeaderDelta;
	
	private String boxStatus;
	
	/**
	 * bestTime is the text form and bestTimeMS is the long form. setBestTime does not touch
	 * bestTimeMS, so both must be set to keep them matching.
	 */
	private String bestTime;
	
	private long bestTimeMS;
	
	/**
	 * Stored as ready-made text; nothing here derives it from bestTimeMS.
	 */
	private String bestDelta;
	
	/**
	 * Each best sector follows the same pattern as bestTime: a String beside a long, set
	 * independently.
	 */
	private String bestSector1;
	
	private long bestSector1MS;

	private String bestSector2;
	
	private long bestSector2MS;
	
	private String bestSector3;
	
	private long bestSector3MS;
	
	/**
	 * bestTyre, bestTyreCode, bestTyreColor and bestTyreWear describe one tyre as four separate
	 * Strings.
	 */
	private String bestTyre;
	
	private String bestTyreCode;
	
	private String bestTyreColor;
	
	private String bestTyreWear;
	
	/**
	 * An int count, unlike bestTyreWear, which is text.
	 */
	private int tyreAge;
	
	/**
	 * The current tyre keeps the same label, code and color split as the best tyre, but has no
	 * wear field of its own.
	 */
	private String tyre;
	
	private String tyreCode;
	
	private String tyreColor;
	
	/**
	 * numPitStops and totLaps are ints, while the warning and stop-and-go counts below are
	 * Strings.
	 */
	private int numPitStops;
	
	private int totLaps;

	private String numWarning;
	
	private String timePenalty;
	
	private String numStopAndGo;
	
	private String alertStatus;
	
	private String resultStatus;
	
	private int resultStatusId;
	
	/**
	 * Label and id pair, set separately like the others.
	 */
	private String telemetryConfig;
	
	private int telemetryConfigId;
	
	private String pitRejoin;
	
	private String ers;
	
	/**
	 * usedTyres, lapHistory and stintHistory are lists of String[] rows. No row length is enforced
	 * here, and each list is null until its setter runs.
	 */
	private List<String[]> usedTyres;
	
	private List<String[]> lapHistory;
	
	private List<String[]> stintHistory;
	
	/**
	 * A single String[] row, stored as the array passed in. Writes to that array after setLap show
	 * through getLap.
	 */
	private String[] lap;
	
	/**
	 * A nested StrategyJson that is null until setPrivateData is called. The getter returns the
	 * same instance, not a copy.
	 */
	private StrategyJson privateData;

	public String getBestTime() {
		return bestTime;
	}

	public void setBestTime(String bestTime) {
		this.bestTime = bestTime;
	}

	public String getBestDelta() {
		return bestDelta;
	}

	public void setBestDelta(String bestDelta) {
		this.bestDelta = bestDelta;
	}

	public String getBestSector1() {
		return bestSector1;
	}

	public void setBestSector1(String bestSector1) {
		this.bestSector1 = bestSector1;
	}

	public String getBestSector2() {
		return bestSector2;
	}

	public void setBestSector2(String bestSector2) {
		this.bestSector2 = bestSector2;
	}

	public String getBestSector3() {
		return bestSector3;
	}

	public void setBestSector3(String bestSector3) {
		this.bestSector3 = bestSector3;
	}

	public String getBestTyre() {
		return bestTyre;
	}

	public void setBestTyre(String bestTyre) {
		this.bestTyre = bestTyre;
	}

	/**
	 * Returns the stored list itself, so a caller that adds or removes entries changes this
	 * object's contents.
	 */
	public List<String[]> getUsedTyres() {
		return usedTyres;
	}

	/**
	 * Keeps the caller's list reference. Later changes the caller makes to that list are visible
	 * here.
	 */
	public void setUsedTyres(List<String[]> usedTyres) {
		this.usedTyres = usedTyres;
	}

	public String getAiControlled() {
		return aiControlled;
	}

	public void setAiControlled(String aiControlled) {
		this.aiControlled = aiControlled;
	}

	public int getNumber() {
		return number;
	}

	public void setNumber(int number) {
		this.number = number;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getTeam() {
		return team;
	}

	public void setTeam(String team) {
		this.team = team;
	}

	public int getAiControlledId() {
		return aiControlledId;
	}

	public void setAiControlledId(int aiControlledId) {
		this.aiControlledId = aiControlledId;
	}

	public String getAiControlledColor() {
		return aiControlledColor;
	}

	public void setAiControlledColor(String aiControlledColor) {
		this.aiControlledColor = aiControlledColor;
	}

	public int getStatusId() {
		return statusId;
	}

	public void setStatusId(int statusId) {
		this.statusId = statusId;
	}

	public String getStatusColor() {
		return statusColor;
	}

	public void setStatusColor(String statusColor) {
		this.statusColor = statusColor;
	}

	public int getTeamId() {
		return teamId;
	}

	public void setTeamId(int teamId) {
		this.teamId = teamId;
	}

	public String getTeamColor() {
		return teamColor;
	}

	public void setTeamColor(String teamColor) {
		this.teamColor = teamColor;
	}

	/**
	 * The value is whatever was last set, or 0 if nothing was set. It is never computed from
	 * bestTime.
	 */
	public long getBestTimeMS() {
		return bestTimeMS;
	}

	public void setBestTimeMS(long bestTimeMS) {
		this.bestTimeMS = bestTimeMS;
	}

	public String getBestTyreColor() {
		return bestTyreColor;
	}

	public void setBestTyreColor(String bestTyreColor) {
		this.bestTyreColor = bestTyreColor;
	}

	public int getIdx() {
		return idx;
	}

	public void setIdx(int idx) {
		this.idx = idx;
	}

	public int getTotLaps() {
		return totLaps;
	}

	public void setTotLaps(int totLaps) {
		this.totLaps = totLaps;
	}

	public long getBestSector1MS() {
		return bestSector1MS;
	}

	public void setBestSector1MS(long bestSector1MS) {
		this.bestSector1MS = bestSector1MS;
	}

	public long getBestSector2MS() {
		return bestSector2MS;
	}

	public void setBestSector2MS(long bestSector2MS) {
		this.bestSector2MS = bestSector2MS;
	}

	public long getBestSector3MS() {
		return bestSector3MS;
	}

	public void setBestSector3MS(long bestSector3MS) {
		this.bestSector3MS = bestSector3MS;
	}

	public int getPosition() {
		return position;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	public String getRaceFrontDelta() {
		return raceFrontDelta;
	}

	public void setRaceFrontDelta(String raceFrontDelta) {
		this.raceFrontDelta = raceFrontDelta;
	}

	public String getRaceLeaderDelta() {
		return raceLeaderDelta;
	}

	public void setRaceLeaderDelta(String raceLeaderDelta) {
		this.raceLeaderDelta = raceLeaderDelta;
	}

	public int getTyreAge() {
		return tyreAge;
	}

	public void setTyreAge(int tyreAge) {
		this.tyreAge = tyreAge;
	}

	public String getTyre() {
		return tyre;
	}

	public void setTyre(String tyre) {
		this.tyre = tyre;
	}

	public int getNumPitStops() {
		return numPitStops;
	}

	public void setNumPitStops(int numPitStops) {
		this.numPitStops = numPitStops;
	}

	public String getNumWarning() {
		return numWarning;
	}

	public void setNumWarning(String numWarning) {
		this.numWarning = numWarning;
	}

	public String getTimePenalty() {
		return timePenalty;
	}

	public void setTimePenalty(String timePenalty) {
		this.timePenalty = timePenalty;
	}

	public String getNumStopAndGo() {
		return numStopAndGo;
	}

	public void setNumStopAndGo(String numStopAndGo) {
		this.numStopAndGo = numStopAndGo;
	}

	public String getAlertStatus() {
		return alertStatus;
	}

	public void setAlertStatus(String alertStatus) {
		this.alertStatus = alertStatus;
	}

	public String getBoxStatus() {
		return boxStatus;
	}

	public void setBoxStatus(String boxStatus) {
		this.boxStatus = boxStatus;
	}

	public String getResultStatus() {
		return resultStatus;
	}

	public void setResultStatus(String resultStatus) {
		this.resultStatus = resultStatus;
	}

	public String getTyreColor() {
		return tyreColor;
	}

	public void setTyreColor(String tyreColor) {
		this.tyreColor = tyreColor;
	}

	public int getResultStatusId() {
		return resultStatusId;
	}

	public void setResultStatusId(int resultStatusId) {
		this.resultStatusId = resultStatusId;
	}

	public String getPitRejoin() {
		return pitRejoin;
	}

	public void setPitRejoin(String pitRejoin) {
		this.pitRejoin = pitRejoin;
	}

	public String getBestTyreWear() {
		return bestTyreWear;
	}

	public void setBestTyreWear(String bestTyreWear) {
		this.bestTyreWear = bestTyreWear;
	}

	public String getTyreCode() {
		return tyreCode;
	}

	public void setTyreCode(String tyreCode) {
		this.tyreCode = tyreCode;
	}

	public String getBestTyreCode() {
		return bestTyreCode;
	}

	public void setBestTyreCode(String bestTyreCode) {
		this.bestTyreCode = bestTyreCode;
	}

	public String getTelemetryConfig() {
		return telemetryConfig;
	}

	public void setTelemetryConfig(String telemetryConfig) {
		this.telemetryConfig = telemetryConfig;
	}

	public int getTelemetryConfigId() {
		return telemetryConfigId;
	}

	public void setTelemetryConfigId(int telemetryConfigId) {
		this.telemetryConfigId = telemetryConfigId;
	}

	public StrategyJson getPrivateData() {
		return privateData;
	}

	public void setPrivateData(StrategyJson privateData) {
		this.privateData = privateData;
	}

	/**
	 * Same reference semantics as getUsedTyres: the list is shared, not copied.
	 */
	public List<String[]> getLapHistory() {
		return lapHistory;
	}

	public void setLapHistory(List<String[]> lapHistory) {
		this.lapHistory = lapHistory;
	}

	public List<String[]> getStintHistory() {
		return stintHistory;
	}

	public void setStintHistory(List<String[]> stintHistory) {
		this.stintHistory = stintHistory;
	}

	/**
	 * Returns the array itself, so writing to an element changes this object.
	 */
	public String[] getLap() {
		return lap;
	}

	public void setLap(String[] lap) {
		this.lap = lap;
	}

	public String getErs() {
		return ers;
	}

	public void setErs(String ers) {
		this.ers = ers;
	}

	public int getDriverId() {
		return driverId;
	}

	public void setDriverId(int driverId) {
		this.driverId = driverId;
	}

}
