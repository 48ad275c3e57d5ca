/*
 * Write-only report payload: callers fill it through setters, and with no getters its fields are
 * read only when the object is serialized, as when it is passed as the body of the report call.
 */
package it.dralefen.formula.telemetry.web.json;

import java.io.Serializable;
import java.util.List;

/**
 * The final report of a session, as sent to the league server.
 */
public class RequestReportJson implements Serializable {

	/**
	 * Fixed so Java serialization accepts instances across builds whose members differ.
	 */
	private static final long serialVersionUID = 1L;

	private String user;

	private String psw;

	private String date;

	/**
	 * The ids are primitives, so one never set stays 0 rather than null.
	 */
	private int eventId;

	private int trackId;

	private int sessionTypeId;

	private String defaultTrack;

	private String defaultSessionType;

	private List<String[]> element;

	private String sessionId;

	public void setUser(String user) {
		this.user = user;
	}

	public void setPsw(String psw) {
		this.psw = psw;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public void setEventId(int eventId) {
		this.eventId = eventId;
	}

	public void setTrackId(int trackId) {
		this.trackId = trackId;
	}

	public void setSessionTypeId(int sessionTypeId) {
		this.sessionTypeId = sessionTypeId;
	}

	public void setDefaultTrack(String defaultTrack) {
		this.defaultTrack = defaultTrack;
	}

	public void setDefaultSessionType(String defaultSessionType) {
		this.defaultSessionType = defaultSessionType;
	}

	public void setElement(List<String[]> element) {
		this.element = element;
	}

	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}
}
