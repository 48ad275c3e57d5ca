/*
 * Groups a list of DriverJson rows into one object, storing and returning the list by reference.
 */
package it.dralefen.formula.telemetry.web.json;

import java.io.Serializable;
import java.util.List;

public class LobbyJson implements Serializable {

	private static final long serialVersionUID = 1L;
	
	List<DriverJson> drivers;

	public List<DriverJson> getDrivers() {
		return drivers;
	}

	public void setDrivers(List<DriverJson> drivers) {
		this.drivers = drivers;
	}

}
