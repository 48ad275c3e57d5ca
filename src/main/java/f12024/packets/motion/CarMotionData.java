/*
 * Decodes one car's 60-byte motion record into public float fields and formats those fields as
 * text. The constructor walks a little-endian buffer from the start of the array, reading six
 * floats, then six 16-bit shorts, then six more floats, in field order. Each raw value passes
 * through DataTypeUtilities before it is stored, and toString reads the stored fields back.
 */
package f12024.packets.motion;

import f12024.util.DataTypeUtilities;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class CarMotionData {
    /**
     * Record width in bytes: 6 floats × 4 + 6 shorts × 2 + 6 floats × 4 = 24 + 12 + 24 = 60.
     * Callers step through a packet by this amount.
     */
    static public int SIZE = 60;

    public float worldPositionX;
    public float worldPositionY;
    public float worldPositionZ;
    public float worldVelocityX;
    public float worldVelocityY;
    public float worldVelocityZ;
    /**
     * These six values arrive as 16-bit shorts, not floats, and become floats through
     * convert_float_normalised_vector.
     */
    public float worldForwardDirX;
    public float worldForwardDirY;
    public float worldForwardDirZ;
    public float worldRightDirX;
    public float worldRightDirY;
    public float worldRightDirZ;
    public float gForceLateral;
    public float gForceLongitudinal;
    public float gForceVertical;
    public float yaw;
    public float pitch;
    public float roll;

    /**
     * Reads from index 0 and consumes exactly SIZE bytes. Bytes past the 60th are ignored, and an
     * array shorter than 60 makes ByteBuffer throw BufferUnderflowException.
     */
    public CarMotionData(byte[] data_bytes){
        ByteBuffer data = ByteBuffer.wrap(data_bytes);
        // The byte order must be set before the first read, because ByteBuffer defaults to
        // big-endian.
        data.order(ByteOrder.LITTLE_ENDIAN);
        worldPositionX = DataTypeUtilities.convert_float(data.getFloat());
        worldPositionY = DataTypeUtilities.convert_float(data.getFloat());
        worldPositionZ = DataTypeUtilities.convert_float(data.getFloat());
        worldVelocityX = DataTypeUtilities.convert_float(data.getFloat());
        worldVelocityY = DataTypeUtilities.convert_float(data.getFloat());
        worldVelocityZ = DataTypeUtilities.convert_float(data.getFloat());
        // Each getShort advances the buffer by 2 bytes, so the gForce reads that follow start at
        // offset 24 + 12 = 36.
        worldForwardDirX = DataTypeUtilities.convert_float_normalised_vector(data.getShort());
        worldForwardDirY = DataTypeUtilities.convert_float_normalised_vector(data.getShort());
        worldForwardDirZ = DataTypeUtilities.convert_float_normalised_vector(data.getShort());
        worldRightDirX = DataTypeUtilities.convert_float_normalised_vector(data.getShort());
        worldRightDirY = DataTypeUtilities.convert_float_normalised_vector(data.getShort());
        worldRightDirZ = DataTypeUtilities.convert_float_normalised_vector(data.getShort());
        gForceLateral = DataTypeUtilities.convert_float(data.getFloat());
        gForceLongitudinal = DataTypeUtilities.convert_float(data.getFloat());
        gForceVertical = DataTypeUtilities.convert_float(data.getFloat());
        yaw = DataTypeUtilities.convert_float(data.getFloat());
        pitch = DataTypeUtilities.convert_float(data.getFloat());
        roll = DataTypeUtilities.convert_float(data.getFloat());
    }

    @Override
    public String toString(){
        return "worldPositionX: " + worldPositionX + "\n" +
        "worldPositionY: " + worldPositionY + "\n" +
		"worldPositionZ: " + worldPositionZ + "\n" +
		"worldForwardDirX: " + worldForwardDirX + "\n" +
		"worldForwardDirY: " + worldForwardDirY + "\n" +
		"worldForwardDirZ: " + worldForwardDirZ + "\n" +
		"worldRightDirX: " + worldRightDirX + "\n" +
		"worldRightDirY: " + worldRightDirY + "\n" +
		"worldRightDirZ: " + worldRightDirZ + "\n" +
		"gForceLaterall: " + gForceLateral + "\n" +
		"gForceLongitudinal: " + gForceLongitudinal + "\n" +
		"gForceVertical: " + gForceVertical + "\n" +
		"yaw: " + yaw + "\n" +
		"pitch: " + pitch + "\n" +
        "roll: " + roll + "\n";
    }
}
