/*
 * Holds one snapshot of a racing session as plain JavaBean properties: conditions, track, timing,
 * session type, pit window, flags, the driver list, a lap object and event lists. Every property
 * is a private field with a getter that returns it and a setter that overwrites it, with no
 * validation, derivation or copying. The setters can be called in any order, and no field depends
 * on another. It declares no equals or hashCode, so two instances with the same values are still
 * unequal.
 */
package it.dralefen.formula.telemetry.web.json;

import java.io.Serializable;
import java.util.List;

public class SessionJson implements Serializable {

    /**
     * Java serialization compares this number with the reading class's; keeping it at 1L lets
     * fields be added or removed without an InvalidClassException, and fields absent from the
     * stream read back as 0 or null.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Int fields start at 0 and reference fields at null until their setter runs, so a property
     * that was never set cannot be told apart from one set to 0.
     */
    private int airTemperature;

    private String weather;

    private int trackTemperature;

    private int sessionTimeLeft;

    private String sessionUID;

    /**
     * trackId and track are set independently, as are weatherId and weather, safetyCarStatusId and
     * safetyCarStatus, and sessionTypeId and sessionType; nothing here keeps a number and its text
     * in step.
     */
    private int trackId;

    private String track;

    private int aiDifficulty;

    private int weatherId;

    /**
     * The list is kept by reference and stays null until setDrivers is called.
     */
    private List<DriverJson> drivers;

    private LapJson lap;

    /**
     * The index fields are plain ints with no range check here, and nothing checks them against
     * the size of drivers; their default 0 looks like a real index.
     */
    private int playerIdx;

    private int bestSector1Idx;

    private int bestSector2Idx;

    private int bestSector3Idx;

    private int bestTimeIdx;

    private int eventId;

    /**
     * eventColl and eventStory each hold string arrays, and this class fixes neither the list
     * length nor the array length.
     */
    private List<String[]> eventColl;

    private String token;

    private String safetyCarStatus;

    private int sessionDuration;

    private int sessionState;

    private List<String[]> eventStory;

    private int safetyCarStatusId;

    /**
     * The flag-like properties here, startLight, enabledDrs and showChequeredFlag are ints rather
     * than booleans, so any value, including negatives, passes through unchanged.
     */
    private int showRedFlag;

    private int sessionTypeId;

    private String sessionType;

    private String sessionTypeCheck;

    private int pitStopRejoinPosition;

    private int totLaps;

    private int startLight;

    private int enabledDrs;

    private String sessionCode;

    private int pitSpeedLimit;

    private int pitStopWindowLatestLap;

    private int pitStopWindowIdealLap;

    private int showChequeredFlag;

    /**
     * Bean property names come from these get/set pairs, so renaming a method renames the property
     * that bean-based tools see.
     */
    public String getSessionUID() {
        return sessionUID;
    }

    public void setSessionUID(String sessionUID) {
        this.sessionUID = sessionUID;
    }

    public int getAiDifficulty() {
        return aiDifficulty;
    }

    public void setAiDifficulty(int aiDifficulty) {
        this.aiDifficulty = aiDifficulty;
    }

    public int getAirTemperature() {
        return airTemperature;
    }

    public void setAirTemperature(int airTemperature) {
        this.airTemperature = airTemperature;
    }

    public int getPitSpeedLimit() {
        return pitSpeedLimit;
    }

    public void setPitSpeedLimit(int pitSpeedLimit) {
        this.pitSpeedLimit = pitSpeedLimit;
    }

    public int getPitStopRejoinPosition() {
        return pitStopRejoinPosition;
    }

    public void setPitStopRejoinPosition(int pitStopRejoinPosition) {
        this.pitStopRejoinPosition = pitStopRejoinPosition;
    }

    public int getPitStopWindowIdealLap() {
        return pitStopWindowIdealLap;
    }

    public void setPitStopWindowIdealLap(int pitStopWindowIdealLap) {
        this.pitStopWindowIdealLap = pitStopWindowIdealLap;
    }

    public int getPitStopWindowLatestLap() {
        return pitStopWindowLatestLap;
    }

    public void setPitStopWindowLatestLap(int pitStopWindowLatestLap) {
        this.pitStopWindowLatestLap = pitStopWindowLatestLap;
    }

    public int getSafetyCarStatusId() {
        return safetyCarStatusId;
    }

    public void setSafetyCarStatusId(int safetyCarStatusId) {
        this.safetyCarStatusId = safetyCarStatusId;
    }

    public String getSafetyCarStatus() {
        return safetyCarStatus;
    }

    public void setSafetyCarStatus(String safetyCarStatus) {
        this.safetyCarStatus = safetyCarStatus;
    }

    public int getSessionTimeLeft() {
        return sessionTimeLeft;
    }

    public void setSessionTimeLeft(int sessionTimeLeft) {
        this.sessionTimeLeft = sessionTimeLeft;
    }

    public int getSessionTypeId() {
        return sessionTypeId;
    }

    public void setSessionTypeId(int sessionTypeId) {
        this.sessionTypeId = sessionTypeId;
    }

    public String getSessionType() {
        return sessionType;
    }

    public void setSessionType(String sessionType) {
        this.sessionType = sessionType;
    }

    public int getTrackId() {
        return trackId;
    }

    public void setTrackId(int trackId) {
        this.trackId = trackId;
    }

    public String getTrack() {
        return track;
    }

    public void setTrack(String track) {
        this.track = track;
    }

    public int getWeatherId() {
        return weatherId;
    }

    public void setWeatherId(int weatherId) {
        this.weatherId = weatherId;
    }

    public String getWeather() {
        return weather;
    }

    public void setWeather(String weather) {
        this.weather = weather;
    }

    /**
     * Returns the stored list itself, so a caller that adds or removes drivers changes this
     * object's state.
     */
    public List<DriverJson> getDrivers() {
        return drivers;
    }

    public void setDrivers(List<DriverJson> drivers) {
        this.drivers = drivers;
    }

    public LapJson getLap() {
        return lap;
    }

    public void setLap(LapJson lap) {
        this.lap = lap;
    }

    public int getBestSector1Idx() {
        return bestSector1Idx;
    }

    public void setBestSector1Idx(int bestSector1Idx) {
        this.bestSector1Idx = bestSector1Idx;
    }

    public int getBestSector2Idx() {
        return bestSector2Idx;
    }

    public void setBestSector2Idx(int bestSector2Idx) {
        this.bestSector2Idx = bestSector2Idx;
    }

    public int getBestSector3Idx() {
        return bestSector3Idx;
    }

    public void setBestSector3Idx(int bestSector3Idx) {
        this.bestSector3Idx = bestSector3Idx;
    }

    public int getBestTimeIdx() {
        return bestTimeIdx;
    }

    public void setBestTimeIdx(int bestTimeIdx) {
        this.bestTimeIdx = bestTimeIdx;
    }

    public int getEventId() {
        return eventId;
    }

    public void setEventId(int eventId) {
        this.eventId = eventId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getSessionTypeCheck() {
        return sessionTypeCheck;
    }

    public void setSessionTypeCheck(String sessionTypeCheck) {
        this.sessionTypeCheck = sessionTypeCheck;
    }

    public int getTotLaps() {
        return totLaps;
    }

    public void setTotLaps(int totLaps) {
        this.totLaps = totLaps;
    }

    public int getTrackTemperature() {
        return trackTemperature;
    }

    public void setTrackTemperature(int trackTemperature) {
        this.trackTemperature = trackTemperature;
    }

    public int getSessionDuration() {
        return sessionDuration;
    }

    public void setSessionDuration(int sessionDuration) {
        this.sessionDuration = sessionDuration;
    }

    public int getEnabledDrs() {
        return enabledDrs;
    }

    public void setEnabledDrs(int enabledDrs) {
        this.enabledDrs = enabledDrs;
    }

    public int getShowRedFlag() {
        return showRedFlag;
    }

    public void setShowRedFlag(int showRedFlag) {
        this.showRedFlag = showRedFlag;
    }

    public int getShowChequeredFlag() {
        return showChequeredFlag;
    }

    public void setShowChequeredFlag(int showChequeredFlag) {
        this.showChequeredFlag = showChequeredFlag;
    }

    public int getStartLight() {
        return startLight;
    }

    public void setStartLight(int startLight) {
        this.startLight = startLight;
    }

    public int getSessionState() {
        return sessionState;
    }

    public void setSessionState(int sessionState) {
        this.sessionState = sessionState;
    }

    /**
     * Returns the stored list, not a copy, and the same holds for its arrays.
     */
    public List<String[]> getEventColl() {
        return eventColl;
    }

    public void setEventColl(List<String[]> eventColl) {
        this.eventColl = eventColl;
    }

    public String getSessionCode() {
        return sessionCode;
    }

    public void setSessionCode(String sessionCode) {
        this.sessionCode = sessionCode;
    }

    /**
     * Like eventColl, the list and its arrays are shared with whoever supplied them.
     */
    public List<String[]> getEventStory() {
        return eventStory;
    }

    public void setEventStory(List<String[]> eventStory) {
        this.eventStory = eventStory;
    }

    /**
     * Accepts any int, including negative values.
     */
    public int getPlayerIdx() {
        return playerIdx;
    }

    public void setPlayerIdx(int playerIdx) {
        this.playerIdx = playerIdx;
    }

}
