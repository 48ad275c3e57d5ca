/*
 * Decodes one fixed 50-byte little-endian car setup record into public fields and renders them as
 * text. The constructor reads every field in one forward pass over a ByteBuffer, so the order of
 * the reads is the record layout. toString prints the fields back in that same order, one line
 * each.
 */
package f12024.packets.carsetup;

import f12024.util.DataTypeUtilities;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class CarSetupData {

    /**
     * Equals the bytes the constructor consumes: 14 one-byte values plus 9 floats, 14 + 36 = 50.
     * It must change with any added or removed read, or any offset built from it drifts.
     */
    public static int SIZE = 50;

	// uint8 = 1 byte
	// float = 4 bytes

    // Front wing aero
    public short frontWing;

    // Rear wing aero
    public short rearWing;

    // Differential adjustment on throttle
    public short onThrottle;

    // Differential adjustment off throttle
    public short offThrottle;

    // Camber
    public float frontCamber;
    public float rearCamber;

    // Toe
    public float frontToe;
    public float rearToe;

    // Suspension
    public short frontSuspension; 
    /**
     * Like every one-byte setting here, held as a short, because Java's signed byte cannot hold
     * the unsigned values 128 to 255.
     */
    public short rearSuspension;

    // Anti Roll Bar
    public short frontAntiRollBar;
    public short rearAntiRollBar;

    // Suspension height
    public short frontSuspensionHeight;
    public short rearSuspensionHeight;

    // Brake Pressure
    public short brakePressure;

    // Relative brake power F/R
    public short brakeBias;

    // Engine braking
    public short engineBraking;

    // Tyre Pressures: RL, RR, FL, FR
    public float rearLeftTyrePressure;
    /**
     * Unlike the front-then-rear pairs above, these four floats start with the rear axle, so
     * swapping two reads would silently mislabel the pressures.
     */
    public float rearRightTyrePressure;
    public float frontLeftTyrePressure;
    public float frontRightTyrePressure;

    // Ballast
    public short ballast;

    // Fuel load
    public float fuelLoad;

    /**
     * Expects at least 50 bytes starting at index 0. Each get and getFloat advances the position,
     * so a shorter array throws BufferUnderflowException partway through, and bytes past 50 are
     * ignored.
     */
    public CarSetupData(byte[] data) {
        ByteBuffer b = ByteBuffer.wrap(data);

        // ByteBuffer defaults to big-endian; without this, the bytes of each float would be taken
        // in reverse order and give wrong values.
        b.order(ByteOrder.LITTLE_ENDIAN);

        this.frontWing = DataTypeUtilities.convert_uint8(b.get());
        this.rearWing = DataTypeUtilities.convert_uint8(b.get());
        this.onThrottle = DataTypeUtilities.convert_uint8(b.get());
        this.offThrottle = DataTypeUtilities.convert_uint8(b.get());
        // The four one-byte reads leave the position at 4, so this float covers offsets 4–7 and
        // rearCamber starts at 8.
        this.frontCamber = DataTypeUtilities.convert_float(b.getFloat());
        this.rearCamber = DataTypeUtilities.convert_float(b.getFloat());
        this.frontToe = DataTypeUtilities.convert_float(b.getFloat());
        this.rearToe = DataTypeUtilities.convert_float(b.getFloat());
        this.frontSuspension = DataTypeUtilities.convert_uint8(b.get());
        this.rearSuspension = DataTypeUtilities.convert_uint8(b.get());
        this.frontAntiRollBar = DataTypeUtilities.convert_uint8(b.get());
        this.rearAntiRollBar = DataTypeUtilities.convert_uint8(b.get());
        this.frontSuspensionHeight = DataTypeUtilities.convert_uint8(b.get());
        this.rearSuspensionHeight = DataTypeUtilities.convert_uint8(b.get());
        this.brakePressure = DataTypeUtilities.convert_uint8(b.get());
        this.brakeBias = DataTypeUtilities.convert_uint8(b.get());
        this.engineBraking = DataTypeUtilities.convert_uint8(b.get());
        this.rearLeftTyrePressure = DataTypeUtilities.convert_float(b.getFloat());
        this.rearRightTyrePressure = DataTypeUtilities.convert_float(b.getFloat());
        this.frontLeftTyrePressure = DataTypeUtilities.convert_float(b.getFloat());
        this.frontRightTyrePressure = DataTypeUtilities.convert_float(b.getFloat());
        // ballast is the byte at offset 45 (4 + 16 + 9 + 16), which leaves offsets 46–49 for
        // fuelLoad, ending exactly at SIZE.
        this.ballast = DataTypeUtilities.convert_uint8(b.get());
        this.fuelLoad = DataTypeUtilities.convert_float(b.getFloat());
    }

    @Override
    public String toString() {
        // Prints raw numbers only, with no decoding of the settings.
        String data = "";

        data += "frontWing: " + this.frontWing + "\n";
        data += "rearWing: " + this.rearWing + "\n";
        data += "onThrottle: " + this.onThrottle + "\n";
        data += "offThrottle: " + this.offThrottle + "\n";

        data += "frontCamber: " + this.frontCamber + "\n";
        data += "rearCamber: " + this.rearCamber + "\n";
        data += "frontToe: " + this.frontToe + "\n";
        data += "rearToe: " + this.rearToe + "\n";
        
        data += "frontSuspension: " + this.frontSuspension + "\n";
        data += "rearSuspension: " + this.rearSuspension + "\n";
        data += "frontAntiRollBar: " + this.frontAntiRollBar + "\n";
        data += "rearAntiRollBar: " + this.rearAntiRollBar + "\n";
        data += "frontSuspensionHeight: " + this.frontSuspensionHeight + "\n";
        data += "rearSuspensionHeight: " + this.rearSuspensionHeight + "\n";

        data += "brakePressure: " + this.brakePressure + "\n";
        data += "brakeBias: " + this.brakeBias + "\n";
        data += "engineBraking: " + this.engineBraking + "\n";

        data += "rearLeftTyrePressure: " + this.rearLeftTyrePressure + "\n";
        data += "rearRightTyrePressure: " + this.rearRightTyrePressure + "\n";
        data += "frontLeftTyrePressure: " + this.frontLeftTyrePressure + "\n";
        data += "frontRightTyrePressure: " + this.frontRightTyrePressure + "\n";

        data += "ballast: " + this.ballast + "\n";
        data += "fuelLoad: " + this.fuelLoad + "\n";

        return data;
    }
}
