/*
 * Mutable node of a tree. The getters hand back the stored list and map themselves, so changes
 * made through them change the node, and fields never set stay 0 or null.
 */
package it.dralefen.formula.telemetry.android.model;

import java.util.HashMap;
import java.util.List;

/**
 * One level of the competitions tree: its id, the names shown by its spinner and, by spinner
 * position, the next level.
 */
public class SpinnerObject {

	private int id;
	private List<String> list;
	private HashMap<Integer, SpinnerObject> map;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public List<String> getList() {
		return list;
	}

	public void setList(List<String> list) {
		this.list = list;
	}

	public HashMap<Integer, SpinnerObject> getMap() {
		return map;
	}

	public void setMap(HashMap<Integer, SpinnerObject> map) {
		this.map = map;
	}
}
