/*
 * Carries one message of session-wide values: ids for the session type, track, weather and safety
 * car, each beside its text label. It also holds temperatures, timing and lap counts, several int
 * flags, a token with user and psw strings, and three lists of String-array rows. Every accessor
 * reads or replaces one field without validation, so a pair such as trackId and track stays
 * consistent only if callers set both.
 */
package it.dralefen.formula.telemetry.web.json;

import java.io.Serializable;
import java.util.List;

public class RequestLiveJson implements Serializable {

	private static final long serialVersionUID = 1L;
	
	/**
	 * Held as a String, so no numeric range applies to it here.
	 */
	private String sessionUID;
	
	private String token;
	
	private int eventId;
	
	/**
	 * Kept separately from sessionTypeId and sessionType; nothing here compares them.
	 */
	private String sessionTypeCheck;
	
	private int sessionTypeId;
	
	private String sessionType;
	
	private int trackId;
	
	private String track;
	
	private int weatherId;
	
	private String weather;
	
	/**
	 * Both temperatures are whole-number ints, so no fractional part is kept.
	 */
	private int airTemperature;
	
	/**
	 * An unset value reads as 0, which looks the same as a session with no time left.
	 */
	private int sessionTimeLeft;
	
	private int safetyCarStatusId; 
	
	private String safetyCarStatus;
	
	private List<String[]> values;
	
	private int trackTemperature;
	
	private int totLaps;
	
	private int sessionDuration;
	
	/**
	 * These flags are ints, not booleans. Any int can be stored, and readers decide which values
	 * count as set.
	 */
	private int enabledDrs;
	
	private int showRedFlag;
	
	private int showChequeredFlag;
	
	private int startLight;
	
	private int sessionState;
	
	/**
	 * values, coll and story are lists of String[] rows, held by reference and null until set.
	 */
	private List<String[]> coll;
	
	/**
	 * user and psw are plain Strings with no processing in this class.
	 */
	private String user;
	
	private String psw;
	
	private List<String[]> story;

	public String getSessionUID() {
		return sessionUID;
	}

	public void setSessionUID(String sessionUID) {
		this.sessionUID = sessionUID;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public int getEventId() {
		return eventId;
	}

	public void setEventId(int eventId) {
		this.eventId = eventId;
	}

	public String getSessionTypeCheck() {
		return sessionTypeCheck;
	}

	public void setSessionTypeCheck(String sessionTypeCheck) {
		this.sessionTypeCheck = sessionTypeCheck;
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

	public int getAirTemperature() {
		return airTemperature;
	}

	public void setAirTemperature(int airTemperature) {
		this.airTemperature = airTemperature;
	}

	public int getSessionTimeLeft() {
		return sessionTimeLeft;
	}

	public void setSessionTimeLeft(int sessionTimeLeft) {
		this.sessionTimeLeft = sessionTimeLeft;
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

	public List<String[]> getValues() {
		return values;
	}

	public void setValues(List<String[]> values) {
		this.values = values;
	}

	public int getTrackTemperature() {
		return trackTemperature;
	}

	public void setTrackTemperature(int trackTemperature) {
		this.trackTemperature = trackTemperature;
	}

	public int getTotLaps() {
		return totLaps;
	}

	public void setTotLaps(int totLaps) {
		this.totLaps = totLaps;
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

	public List<String[]> getColl() {
		return coll;
	}

	public void setColl(List<String[]> coll) {
		this.coll = coll;
	}

	public String getUser() {
		return user;
	}

	public void setUser(String user) {
		this.user = user;
	}

	public String getPsw() {
		return psw;
	}

	public void setPsw(String psw) {
		this.psw = psw;
	}

	/**
	 * Returns the shared list, so changes made through it affect this object.
	 */
	public List<String[]> getStory() {
		return story;
	}

	public void setStory(List<String[]> story) {
		this.story = story;
	}
	
	
}
