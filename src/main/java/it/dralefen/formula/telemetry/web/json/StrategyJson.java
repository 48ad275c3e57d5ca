/*
 * Carries one car's strategy and condition data: the pit window and rejoin position, tyre compound
 * and age, fuel laps, a warning value, and per-part damage and temperature readings held as string
 * arrays. Each field has a getter that returns it and a setter that stores what it is given,
 * without checks or copies. toString is the only override; it prints every field in declaration
 * order and expands arrays to their elements. No equals or hashCode is declared, so comparison is
 * by identity.
 */
package it.dralefen.formula.telemetry.web.json;

import java.io.Serializable;
import java.util.Arrays;

public class StrategyJson implements Serializable {

    /**
     * Kept at 1L so Java serialization accepts streams written before fields were added or
     * removed; missing fields come back as 0, 0.0 or null.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The three pit ints and the other ints default to 0 until set, and no range is enforced on
     * any of them.
     */
    private int pitRejoinPosition;

    private int pitIdealLap;

    private int pitLastLap;

    /**
     * tyre and tyreColor stay null until set; toString then prints them as tyre='null' inside the
     * quotes.
     */
    private String tyre;

    private String tyreColor;

    /**
     * This is the only float field, so fractional values survive; a value of 1.5f prints as 1.5 in
     * toString.
     */
    private float fuelLapRemaining;

    private int tyreAge;

    private int warning;

    /**
     * Each damage and temperature field is a String array of unfixed length, null until set, and
     * this class never parses its elements as numbers.
     */
    private String[] frontLeftWingDamage;

    private String[] frontRightWingDamage;

    private String[] rearWingDamage;

    private String[] floorDamage;

    private String[] diffuserDamage;

    private String[] sidepodDamage;

    /**
     * The per-corner fields come in groups of four ordered RL, RR, FL, FR: brake damage, tyre
     * damage, inner tyre temperature, surface tyre temperature and brake temperature. The
     * accessors and toString follow the same order.
     */
    private String[] brakeRLDamage;

    private String[] brakeRRDamage;

    private String[] brakeFLDamage;

    private String[] brakeFRDamage;

    private String[] tyreRLDamage;

    private String[] tyreRRDamage;

    private String[] tyreFLDamage;

    private String[] tyreFRDamage;

    /**
     * Temperatures are stored as strings like the damage arrays, so any unit or formatting is
     * decided by whoever fills them.
     */
    private String[] tyresRLInnerTemperature;

    private String[] tyresRRInnerTemperature;

    private String[] tyresFLInnerTemperature;

    private String[] tyresFRInnerTemperature;

    private String[] tyresRLSurfaceTemperature;

    private String[] tyresRRSurfaceTemperature;

    private String[] tyresFLSurfaceTemperature;

    private String[] tyresFRSurfaceTemperature;

    private String[] brakesRLTemperature;

    private String[] brakesRRTemperature;

    private String[] brakesFLTemperature;

    private String[] brakesFRTemperature;

    public int getPitRejoinPosition() {
        return pitRejoinPosition;
    }

    public void setPitRejoinPosition(int pitRejoinPosition) {
        this.pitRejoinPosition = pitRejoinPosition;
    }

    public int getPitIdealLap() {
        return pitIdealLap;
    }

    public void setPitIdealLap(int pitIdealLap) {
        this.pitIdealLap = pitIdealLap;
    }

    public int getPitLastLap() {
        return pitLastLap;
    }

    public void setPitLastLap(int pitLastLap) {
        this.pitLastLap = pitLastLap;
    }

    public String getTyre() {
        return tyre;
    }

    public void setTyre(String tyre) {
        this.tyre = tyre;
    }

    public String getTyreColor() {
        return tyreColor;
    }

    public void setTyreColor(String tyreColor) {
        this.tyreColor = tyreColor;
    }

    public float getFuelLapRemaining() {
        return fuelLapRemaining;
    }

    public void setFuelLapRemaining(float fuelLapRemaining) {
        this.fuelLapRemaining = fuelLapRemaining;
    }

    public int getTyreAge() {
        return tyreAge;
    }

    public void setTyreAge(int tyreAge) {
        this.tyreAge = tyreAge;
    }

    public int getWarning() {
        return warning;
    }

    public void setWarning(int warning) {
        this.warning = warning;
    }

    /**
     * Returns the array itself, so writing into it, for example arr[0] = "x", changes this object
     * and what toString prints.
     */
    public String[] getFrontLeftWingDamage() {
        return frontLeftWingDamage;
    }

    /**
     * Stores the caller's array, not a copy, so later changes the caller makes to that array show
     * up here.
     */
    public void setFrontLeftWingDamage(String[] frontLeftWingDamage) {
        this.frontLeftWingDamage = frontLeftWingDamage;
    }

    public String[] getFrontRightWingDamage() {
        return frontRightWingDamage;
    }

    public void setFrontRightWingDamage(String[] frontRightWingDamage) {
        this.frontRightWingDamage = frontRightWingDamage;
    }

    public String[] getRearWingDamage() {
        return rearWingDamage;
    }

    public void setRearWingDamage(String[] rearWingDamage) {
        this.rearWingDamage = rearWingDamage;
    }

    public String[] getFloorDamage() {
        return floorDamage;
    }

    public void setFloorDamage(String[] floorDamage) {
        this.floorDamage = floorDamage;
    }

    public String[] getDiffuserDamage() {
        return diffuserDamage;
    }

    public void setDiffuserDamage(String[] diffuserDamage) {
        this.diffuserDamage = diffuserDamage;
    }

    public String[] getSidepodDamage() {
        return sidepodDamage;
    }

    public void setSidepodDamage(String[] sidepodDamage) {
        this.sidepodDamage = sidepodDamage;
    }

    public String[] getBrakeRLDamage() {
        return brakeRLDamage;
    }

    public void setBrakeRLDamage(String[] brakeRLDamage) {
        this.brakeRLDamage = brakeRLDamage;
    }

    public String[] getBrakeRRDamage() {
        return brakeRRDamage;
    }

    public void setBrakeRRDamage(String[] brakeRRDamage) {
        this.brakeRRDamage = brakeRRDamage;
    }

    public String[] getBrakeFLDamage() {
        return brakeFLDamage;
    }

    public void setBrakeFLDamage(String[] brakeFLDamage) {
        this.brakeFLDamage = brakeFLDamage;
    }

    public String[] getBrakeFRDamage() {
        return brakeFRDamage;
    }

    public void setBrakeFRDamage(String[] brakeFRDamage) {
        this.brakeFRDamage = brakeFRDamage;
    }

    /**
     * The tyre damage accessors share their arrays with callers in the same way as the wing and
     * brake ones.
     */
    public String[] getTyreRLDamage() {
        return tyreRLDamage;
    }

    public void setTyreRLDamage(String[] tyreRLDamage) {
        this.tyreRLDamage = tyreRLDamage;
    }

    public String[] getTyreRRDamage() {
        return tyreRRDamage;
    }

    public void setTyreRRDamage(String[] tyreRRDamage) {
        this.tyreRRDamage = tyreRRDamage;
    }

    public String[] getTyreFLDamage() {
        return tyreFLDamage;
    }

    public void setTyreFLDamage(String[] tyreFLDamage) {
        this.tyreFLDamage = tyreFLDamage;
    }

    public String[] getTyreFRDamage() {
        return tyreFRDamage;
    }

    public void setTyreFRDamage(String[] tyreFRDamage) {
        this.tyreFRDamage = tyreFRDamage;
    }

    public String[] getTyresRLInnerTemperature() {
        return tyresRLInnerTemperature;
    }

    public void setTyresRLInnerTemperature(String[] tyresRLInnerTemperature) {
        this.tyresRLInnerTemperature = tyresRLInnerTemperature;
    }

    public String[] getTyresRRInnerTemperature() {
        return tyresRRInnerTemperature;
    }

    public void setTyresRRInnerTemperature(String[] tyresRRInnerTemperature) {
        this.tyresRRInnerTemperature = tyresRRInnerTemperature;
    }

    public String[] getTyresFLInnerTemperature() {
        return tyresFLInnerTemperature;
    }

    public void setTyresFLInnerTemperature(String[] tyresFLInnerTemperature) {
        this.tyresFLInnerTemperature = tyresFLInnerTemperature;
    }

    public String[] getTyresFRInnerTemperature() {
        return tyresFRInnerTemperature;
    }

    public void setTyresFRInnerTemperature(String[] tyresFRInnerTemperature) {
        this.tyresFRInnerTemperature = tyresFRInnerTemperature;
    }

    public String[] getTyresRLSurfaceTemperature() {
        return tyresRLSurfaceTemperature;
    }

    public void setTyresRLSurfaceTemperature(String[] tyresRLSurfaceTemperature) {
        this.tyresRLSurfaceTemperature = tyresRLSurfaceTemperature;
    }

    public String[] getTyresRRSurfaceTemperature() {
        return tyresRRSurfaceTemperature;
    }

    public void setTyresRRSurfaceTemperature(String[] tyresRRSurfaceTemperature) {
        this.tyresRRSurfaceTemperature = tyresRRSurfaceTemperature;
    }

    public String[] getTyresFLSurfaceTemperature() {
        return tyresFLSurfaceTemperature;
    }

    public void setTyresFLSurfaceTemperature(String[] tyresFLSurfaceTemperature) {
        this.tyresFLSurfaceTemperature = tyresFLSurfaceTemperature;
    }

    public String[] getTyresFRSurfaceTemperature() {
        return tyresFRSurfaceTemperature;
    }

    public void setTyresFRSurfaceTemperature(String[] tyresFRSurfaceTemperature) {
        this.tyresFRSurfaceTemperature = tyresFRSurfaceTemperature;
    }

    /**
     * The last group of four, brake temperatures, is also the last printed by toString.
     */
    public String[] getBrakesRLTemperature() {
        return brakesRLTemperature;
    }

    public void setBrakesRLTemperature(String[] brakesRLTemperature) {
        this.brakesRLTemperature = brakesRLTemperature;
    }

    public String[] getBrakesRRTemperature() {
        return brakesRRTemperature;
    }

    public void setBrakesRRTemperature(String[] brakesRRTemperature) {
        this.brakesRRTemperature = brakesRRTemperature;
    }

    public String[] getBrakesFLTemperature() {
        return brakesFLTemperature;
    }

    public void setBrakesFLTemperature(String[] brakesFLTemperature) {
        this.brakesFLTemperature = brakesFLTemperature;
    }

    public String[] getBrakesFRTemperature() {
        return brakesFRTemperature;
    }

    public void setBrakesFRTemperature(String[] brakesFRTemperature) {
        this.brakesFRTemperature = brakesFRTemperature;
    }

    /**
     * Uses Arrays.toString for each array because an array's own toString prints only its type and
     * hash; Arrays.toString prints {"12","15"} as [12, 15] and a null array as null, so unset
     * fields never throw.
     */
    @Override
    public String toString() {
        // Strings are wrapped in single quotes and numbers are printed bare. A fresh instance
        // starts as StrategyJson{pitRejoinPosition=0, pitIdealLap=0, pitLastLap=0, tyre='null',
        // tyreColor='null', fuelLapRemaining=0.0, tyreAge=0, warning=0, frontLeftWingDamage=null,
        // and so on. A field added to the class will not appear here unless it is added to this
        // line by hand.
        return "StrategyJson{" + "pitRejoinPosition=" + pitRejoinPosition + ", pitIdealLap=" + pitIdealLap + ", pitLastLap=" + pitLastLap + ", tyre='" + tyre + '\'' + ", tyreColor='" + tyreColor + '\'' + ", fuelLapRemaining=" + fuelLapRemaining + ", tyreAge=" + tyreAge + ", warning=" + warning + ", frontLeftWingDamage=" + Arrays.toString(frontLeftWingDamage) + ", frontRightWingDamage=" + Arrays.toString(frontRightWingDamage) + ", rearWingDamage=" + Arrays.toString(rearWingDamage) + ", floorDamage=" + Arrays.toString(floorDamage) + ", diffuserDamage=" + Arrays.toString(diffuserDamage) + ", sidepodDamage=" + Arrays.toString(sidepodDamage) + ", brakeRLDamage=" + Arrays.toString(brakeRLDamage) + ", brakeRRDamage=" + Arrays.toString(brakeRRDamage) + ", brakeFLDamage=" + Arrays.toString(brakeFLDamage) + ", brakeFRDamage=" + Arrays.toString(brakeFRDamage) + ", tyreRLDamage=" + Arrays.toString(tyreRLDamage) + ", tyreRRDamage=" + Arrays.toString(tyreRRDamage) + ", tyreFLDamage=" + Arrays.toString(tyreFLDamage) + ", tyreFRDamage=" + Arrays.toString(tyreFRDamage) + ", tyresRLInnerTemperature=" + Arrays.toString(tyresRLInnerTemperature) + ", tyresRRInnerTemperature=" + Arrays.toString(tyresRRInnerTemperature) + ", tyresFLInnerTemperature=" + Arrays.toString(tyresFLInnerTemperature) + ", tyresFRInnerTemperature=" + Arrays.toString(tyresFRInnerTemperature) + ", tyresRLSurfaceTemperature=" + Arrays.toString(tyresRLSurfaceTemperature) + ", tyresRRSurfaceTemperature=" + Arrays.toString(tyresRRSurfaceTemperature) + ", tyresFLSurfaceTemperature=" + Arrays.toString(tyresFLSurfaceTemperature) + ", tyresFRSurfaceTemperature=" + Arrays.toString(tyresFRSurfaceTemperature) + ", brakesRLTemperature=" + Arrays.toString(brakesRLTemperature) + ", brakesRRTemperature=" + Arrays.toString(brakesRRTemperature) + ", brakesFLTemperature=" + Arrays.toString(brakesFLTemperature) + ", brakesFRTemperature=" + Arrays.toString(brakesFRTemperature) + '}';
    }
}
