/*
 * Wraps a single list of String-array rows whose cells the caller fills and reads.
 */
package it.dralefen.formula.telemetry.web.json;

import java.io.Serializable;
import java.util.List;

public class EventJson implements Serializable {

	/**
	 * Fixed serialization version, shared pattern with the other classes here.
	 */
	private static final long serialVersionUID = 1L;
	
	List<String[]> events;

	public List<String[]> getEvents() {
		return events;
	}

	public void setEvents(List<String[]> events) {
		this.events = events;
	}
}
