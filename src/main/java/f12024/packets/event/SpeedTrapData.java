/*
 * Decodes the speed trap event payload into six fields and prints them as labelled lines, with
 * speeds tagged in km/h. The constructor reads one little-endian buffer strictly in wire order, so
 * the order of its assignments is the byte layout.
 */
package f12024.packets.event;

import f12024.util.DataTypeUtilities;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/*
 * Speed Trap Field	                Type
            ----------------------------------
 *	vehicleIdx	                 uint8  Vehicle index of the vehicle triggering speed trap
 *	speed	                     float  Top speed achieved in kilometres per hour
 *	isOverallFastestInSession	 uint8  Overall fastest speed in session = 1, otherwise 0
 *	isDriverFastestInSession	 uint8  Fastest speed for driver in session = 1, otherwise 0
 *	fastestVehicleIdxInSession	 uint8  Vehicle index of the vehicle that is the fastest in this session
 *	fastestSpeedInSession	     float  Speed of the vehicle that is the fastest in this session
 */

public class SpeedTrapData extends EventDataDetails {
    /**
     * Matches the "SPTP" case of DataValueUtilities.decodeEvent, which names this event.
     */
    public static String CODE = "SPTP";

    public short vehicleIdx;
    public float speed;
    public short isOverallFastestInSession;
    public short isDriverFastestInSession;
    public short fastestVehicleIdxInSession;
    public float fastestSpeedInSession;

    /**
     * Twelve packed bytes: the floats start at bytes 1 and 8, with no alignment padding.
     */
    public SpeedTrapData(byte[] data) {
        ByteBuffer byteBuffer = ByteBuffer.wrap(data);
        // Without little-endian order, both floats would be read with their bytes reversed.
        byteBuffer.order(ByteOrder.LITTLE_ENDIAN);

        vehicleIdx = DataTypeUtilities.convert_uint8(byteBuffer.get());
        // getFloat takes bytes 1 to 4, so the next three single-byte reads land on bytes 5, 6 and
        // 7. An array shorter than 12 bytes throws BufferUnderflowException at the first read that
        // runs out.
        speed = DataTypeUtilities.convert_float(byteBuffer.getFloat());
        isOverallFastestInSession = DataTypeUtilities.convert_uint8(byteBuffer.get());
        isDriverFastestInSession = DataTypeUtilities.convert_uint8(byteBuffer.get());
        fastestVehicleIdxInSession = DataTypeUtilities.convert_uint8(byteBuffer.get());
        // Bytes 8 to 11 close the record, and any bytes after them are ignored.
        fastestSpeedInSession = DataTypeUtilities.convert_float(byteBuffer.getFloat());
    }

    @Override
    public String toString() {
        String representation = "";

        representation += "vehicleIdx: " + vehicleIdx + "\n";
        representation += "speed: " + speed + " kmh" + "\n";
        representation += "isOverallFastestInSession: " + isOverallFastestInSession + "\n";
        representation += "isDriverFastestInSession: " + isDriverFastestInSession + "\n";
        representation += "fastestVehicleIdxInSession: " + fastestVehicleIdxInSession + "\n";
        representation += "fastestSpeedInSession: " + fastestSpeedInSession + " kmh" + "\n";

        return representation;
    }
}
