/*
 * Holds the live state of one lap as display Strings: the current lap time and three sector times,
 * each with a delta and colors, and the last lap time with its delta. It also holds the current
 * tyre with its color and wear, plus an int invalid flag. Sector colors start as "BLACK" and tyre
 * wear starts as the empty string, so a freshly built object already carries those values, while
 * every other String starts null. The accessors only read or replace one field.
 */
package it.dralefen.formula.telemetry.web.json;

import java.io.Serializable;

public class LapJson implements Serializable {
	
	private static final long serialVersionUID = 1L;
	
	private String currentTime;
	
	private String currentTimeDelta;
	
	/**
	 * Color Strings are stored as given, with no check against any fixed set of names.
	 */
	private String currentTimeDeltaColor;
	
	/**
	 * Each sector keeps its time, color, delta and delta color as four independent Strings.
	 * Setting the time leaves the color and delta as they were.
	 */
	private String currentSector1;
	
	/**
	 * Starts as "BLACK" rather than null, so a reader gets a usable color before any setter runs.
	 * Calling the setter with null replaces this default.
	 */
	private String currentSector1Color = "BLACK";
	
	private String currentSector1Delta;
	
	private String currentSector1DeltaColor;
	
	private String currentSector2;
	
	/**
	 * Same "BLACK" default as the first sector's color.
	 */
	private String currentSector2Color = "BLACK";
	
	private String currentSector2Delta;
	
	private String currentSector2DeltaColor;
	
	private String currentSector3;
	
	/**
	 * Same "BLACK" default as the other two sector colors.
	 */
	private String currentSector3Color = "BLACK";
	
	private String currentSector3Delta;
	
	private String currentSector3DeltaColor;
	
	/**
	 * lastTime and its delta are separate from currentTime, so moving the current lap into the
	 * last lap is left to the caller.
	 */
	private String lastTime;
	
	private String lastTimeDelta;
	
	private String lastTimeDeltaColor;
	
	private String currentTyre;
	
	private String currentTyreColor;
	
	/**
	 * Starts as the empty string, while currentTyre and currentTyreColor start null, so readers of
	 * the tyre fields must handle both cases.
	 */
	private String currentTyreWear = "";
	
	/**
	 * An int that is 0 when never set. Any int value is stored as given.
	 */
	private int invalid;

	public String getCurrentTime() {
		return currentTime;
	}

	public void setCurrentTime(String currentTime) {
		this.currentTime = currentTime;
	}

	public String getCurrentTimeDelta() {
		return currentTimeDelta;
	}

	public void setCurrentTimeDelta(String currentTimeDelta) {
		this.currentTimeDelta = currentTimeDelta;
	}

	public String getCurrentTimeDeltaColor() {
		return currentTimeDeltaColor;
	}

	public void setCurrentTimeDeltaColor(String currentTimeDeltaColor) {
		this.currentTimeDeltaColor = currentTimeDeltaColor;
	}

	public String getCurrentSector1() {
		return currentSector1;
	}

	public void setCurrentSector1(String currentSector1) {
		this.currentSector1 = currentSector1;
	}

	public String getCurrentSector1Color() {
		return currentSector1Color;
	}

	/**
	 * Accepts any String, including null, with no validation.
	 */
	public void setCurrentSector1Color(String currentSector1Color) {
		this.currentSector1Color = currentSector1Color;
	}

	public String getCurrentSector1Delta() {
		return currentSector1Delta;
	}

	public void setCurrentSector1Delta(String currentSector1Delta) {
		this.currentSector1Delta = currentSector1Delta;
	}

	public String getCurrentSector1DeltaColor() {
		return currentSector1DeltaColor;
	}

	public void setCurrentSector1DeltaColor(String currentSector1DeltaColor) {
		this.currentSector1DeltaColor = currentSector1DeltaColor;
	}

	public String getCurrentSector2() {
		return currentSector2;
	}

	public void setCurrentSector2(String currentSector2) {
		this.currentSector2 = currentSector2;
	}

	public String getCurrentSector2Color() {
		return currentSector2Color;
	}

	public void setCurrentSector2Color(String currentSector2Color) {
		this.currentSector2Color = currentSector2Color;
	}

	public String getCurrentSector2Delta() {
		return currentSector2Delta;
	}

	public void setCurrentSector2Delta(String currentSector2Delta) {
		this.currentSector2Delta = currentSector2Delta;
	}

	public String getCurrentSector2DeltaColor() {
		return currentSector2DeltaColor;
	}

	public void setCurrentSector2DeltaColor(String currentSector2DeltaColor) {
		this.currentSector2DeltaColor = currentSector2DeltaColor;
	}

	public String getCurrentSector3() {
		return currentSector3;
	}

	public void setCurrentSector3(String currentSector3) {
		this.currentSector3 = currentSector3;
	}

	public String getCurrentSector3Color() {
		return currentSector3Color;
	}

	public void setCurrentSector3Color(String currentSector3Color) {
		this.currentSector3Color = currentSector3Color;
	}

	public String getCurrentSector3Delta() {
		return currentSector3Delta;
	}

	public void setCurrentSector3Delta(String currentSector3Delta) {
		this.currentSector3Delta = currentSector3Delta;
	}

	public String getCurrentSector3DeltaColor() {
		return currentSector3DeltaColor;
	}

	public void setCurrentSector3DeltaColor(String currentSector3DeltaColor) {
		this.currentSector3DeltaColor = currentSector3DeltaColor;
	}

	public String getLastTime() {
		return lastTime;
	}

	public void setLastTime(String lastTime) {
		this.lastTime = lastTime;
	}

	public String getLastTimeDelta() {
		return lastTimeDelta;
	}

	public void setLastTimeDelta(String lastTimeDelta) {
		this.lastTimeDelta = lastTimeDelta;
	}

	public String getLastTimeDeltaColor() {
		return lastTimeDeltaColor;
	}

	public void setLastTimeDeltaColor(String lastTimeDeltaColor) {
		this.lastTimeDeltaColor = lastTimeDeltaColor;
	}

	public String getCurrentTyre() {
		return currentTyre;
	}

	public void setCurrentTyre(String currentTyre) {
		this.currentTyre = currentTyre;
	}

	public String getCurrentTyreColor() {
		return currentTyreColor;
	}

	public void setCurrentTyreColor(String currentTyreColor) {
		this.currentTyreColor = currentTyreColor;
	}

	public String getCurrentTyreWear() {
		return currentTyreWear;
	}

	public void setCurrentTyreWear(String currentTyreWear) {
		this.currentTyreWear = currentTyreWear;
	}

	public int getInvalid() {
		return invalid;
	}

	public void setInvalid(int invalid) {
		this.invalid = invalid;
	}
}
