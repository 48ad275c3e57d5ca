/*
 * Decodes one car's 60-byte telemetry block into public fields and renders them as labelled
 * multi-line text. The constructor wraps the bytes in a little-endian ByteBuffer and reads each
 * field with relative gets, so the order of its statements is the wire layout. Unsigned wire
 * values are held in wider Java types: uint8 in short and uint16 in int, so none turns negative.
 * PacketCarTelemetryData cuts its payload into SIZE-byte slices, builds one instance per car and
 * appends each one's toString.
 */
package f12024.packets.cartelemetry;

import f12024.util.DataTypeUtilities;
import f12024.util.DataValueUtilities;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/* 
 * CarTelemetryData Struct
 * 
 *  Field 	              Type
 *  ----------------------------------
 *  speed 	              uint16
 *	throttle 	          float
 *	steer 	              float
 *	brake 	              float
 *	clutch 	              uint8
 *	gear 	              uint8
 *	engineRPM 	          uint16
 *	drs 	              uint8
 *	revLightsPercent 	  uint8
 *	revLightsBitValue 	  uint16
 *	brakesTemperature 	  uint16[4]
 *	tyresSurfaceTemperature uint8[4]
 *	tyresInnerTemperature   uint8[4]
 *	engineTemperature 	  uint16
 *	tyresPressure 	      float[4]
 *	surfaceType 	      uint8[4]      
 */

public class CarTelemetryData {
    /**
     * Bytes consumed per car: 2+12+2+2+2+2+8+4+4+2+16+4 = 60. PacketCarTelemetryData advances its
     * offset by this value for each car, so a layout change must update both this value and the
     * constructor.
     */
    public static int SIZE = 60;
    
    public int speed;
    public float throttle;
    public float steer;
    public float brake;
    /**
     * A uint8 is held in a short so that 0..255 stays non-negative; for example, byte 0xFF gives
     * 255 rather than -1.
     */
    public short clutch;
    public short gear;
    public int engineRPM;
    public short drs;
    public short revLightsPercent;
    public int revLightsBitValue;
    /**
     * The four-wheel arrays always have length 4, allocated by the constructor; toString labels
     * indices 0..3 as RL, RR, FL, FR.
     */
    public int[] brakesTemperature;
    public short[] tyresSurfaceTemperature;
    public short[] tyresInnerTemperature;
    public int engineTemperature;
    public float[] tyresPressure;
    public short[] surfaceType;

    /**
     * Precondition: data holds at least 60 bytes. A shorter array makes a relative get throw
     * BufferUnderflowException, and any bytes past 60 are ignored.
     */
    public CarTelemetryData (byte[] data) {
        ByteBuffer byteBuffer = ByteBuffer.wrap(data);
        // ByteBuffer defaults to big-endian, so this must come before any read. For example, bytes
        // 0x2C 0x01 give speed 300 here but would give 11265 without it.
        byteBuffer.order(ByteOrder.LITTLE_ENDIAN);

        // Each relative read advances the position: speed takes bytes 0-1, then throttle 2-5,
        // steer 6-9 and brake 10-13.
        speed =  DataTypeUtilities.convert_uint16(byteBuffer.getShort());
        throttle = DataTypeUtilities.convert_float(byteBuffer.getFloat());
        steer = DataTypeUtilities.convert_float(byteBuffer.getFloat());
        brake  = DataTypeUtilities.convert_float(byteBuffer.getFloat());
        // Clutch is byte 14 and gear is byte 15.
        clutch = DataTypeUtilities.convert_uint8(byteBuffer.get());
        gear = DataTypeUtilities.convert_uint8(byteBuffer.get());
        // RPM takes bytes 16-17, DRS byte 18, rev-light percent byte 19 and the rev-light bits
        // bytes 20-21.
        engineRPM = DataTypeUtilities.convert_uint16(byteBuffer.getShort());
        drs = DataTypeUtilities.convert_uint8(byteBuffer.get());
        revLightsPercent = DataTypeUtilities.convert_uint8(byteBuffer.get());
        revLightsBitValue = DataTypeUtilities.convert_uint16(byteBuffer.getShort());

        // Brake temperatures occupy bytes 22-29, two per wheel in RL, RR, FL, FR order.
        brakesTemperature = new int[4];
        brakesTemperature[0] = DataTypeUtilities.convert_uint16(byteBuffer.getShort());
        brakesTemperature[1] = DataTypeUtilities.convert_uint16(byteBuffer.getShort());
        brakesTemperature[2] = DataTypeUtilities.convert_uint16(byteBuffer.getShort());
        brakesTemperature[3] = DataTypeUtilities.convert_uint16(byteBuffer.getShort());

        // Surface temperatures take bytes 30-33 and inner temperatures bytes 34-37, one byte per
        // wheel.
        tyresSurfaceTemperature = new short[4];
        tyresSurfaceTemperature[0] = DataTypeUtilities.convert_uint8(byteBuffer.get());
        tyresSurfaceTemperature[1] = DataTypeUtilities.convert_uint8(byteBuffer.get());
        tyresSurfaceTemperature[2] = DataTypeUtilities.convert_uint8(byteBuffer.get());
        tyresSurfaceTemperature[3] = DataTypeUtilities.convert_uint8(byteBuffer.get());

        tyresInnerTemperature = new short[4];
        tyresInnerTemperature[0] = DataTypeUtilities.convert_uint8(byteBuffer.get());
        tyresInnerTemperature[1] = DataTypeUtilities.convert_uint8(byteBuffer.get());
        tyresInnerTemperature[2] = DataTypeUtilities.convert_uint8(byteBuffer.get());
        tyresInnerTemperature[3] = DataTypeUtilities.convert_uint8(byteBuffer.get());

        // Engine temperature takes bytes 38-39; it is read between the one-byte tyre arrays and
        // the float pressures, and moving it would shift every later field.
        engineTemperature = DataTypeUtilities.convert_uint16(byteBuffer.getShort());
        
        // Pressures take bytes 40-55, four bytes per wheel.
        tyresPressure = new float[4];
        tyresPressure[0]  = DataTypeUtilities.convert_float(byteBuffer.getFloat());
        tyresPressure[1] = DataTypeUtilities.convert_float(byteBuffer.getFloat());
        tyresPressure[2] = DataTypeUtilities.convert_float(byteBuffer.getFloat());
        tyresPressure[3] = DataTypeUtilities.convert_float(byteBuffer.getFloat());

        // Surface types take bytes 56-59, so reading ends exactly at SIZE.
        surfaceType = new short[4];
        surfaceType[0] = DataTypeUtilities.convert_uint8(byteBuffer.get());
        surfaceType[1] = DataTypeUtilities.convert_uint8(byteBuffer.get());
        surfaceType[2] = DataTypeUtilities.convert_uint8(byteBuffer.get());
        surfaceType[3] = DataTypeUtilities.convert_uint8(byteBuffer.get());

    }

    @Override
    public String toString() {
        // Output has one "name: value unit" line per scalar and then a block per four-wheel array;
        // the unit suffixes are fixed labels only.
        String representation = "";

        representation += "speed: " + speed + " kmh" + "\n";
        representation += "throttle: " + throttle + "\n";
        representation += "steer: " + steer + "\n";
        representation += "brake: " + brake + "\n";
        representation += "clutch: " + clutch + "\n";
        representation += "gear: " + gear + "\n";
        representation += "engineRPM: " + engineRPM + " rpm" + "\n";
        // Prints the raw DRS code followed by the text from DataValueUtilities.decodeDRS.
        representation += "drs: " + drs + " (" + DataValueUtilities.decodeDRS(drs) + ")" +"\n";
        representation += "revLightsPercent: " + revLightsPercent + " %" + "\n";
        representation += "revLightsBitValue: " + revLightsBitValue + " bit" + "\n";
        // Engine temperature is printed before the wheel blocks, although it is decoded after
        // them.
        representation += "engineTemperature: " + engineTemperature + " °C" + "\n";
    
        representation += "brakesTemperature: " + "\n";
        representation += " - RL: " + brakesTemperature[0] + " °C" + "\n";
        representation += " - RR: " + brakesTemperature[1] + " °C" + "\n";
        representation += " - FL: " + brakesTemperature[2] + " °C" + "\n";
        representation += " - FR: " + brakesTemperature[3] + " °C" + "\n";

        representation += "tyresSurfaceTemperature: " + "\n";
        representation += " - RL: " + tyresSurfaceTemperature[0] + " °C" + "\n";
        representation += " - RR: " + tyresSurfaceTemperature[1] + " °C" + "\n";
        representation += " - FL: " + tyresSurfaceTemperature[2] + " °C" + "\n";
        representation += " - FR: " + tyresSurfaceTemperature[3] + " °C" + "\n";

        representation += "tyresInnerTemperature: " + "\n";
        representation += " - RL: " + tyresInnerTemperature[0] + " °C" + "\n";
        representation += " - RR: " + tyresInnerTemperature[1] + " °C" + "\n";
        representation += " - FL: " + tyresInnerTemperature[2] + " °C" + "\n";
        representation += " - FR: " + tyresInnerTemperature[3] + " °C" + "\n";

        representation += "tyresPressure: " + "\n";
        representation += " - RL: " + tyresPressure[0] + " psi" + "\n";
        representation += " - RR: " + tyresPressure[1] + " psi" + "\n";
        representation += " - FL: " + tyresPressure[2] + " psi" + "\n";
        representation += " - FR: " + tyresPressure[3] + " psi" + "\n";

        representation += "surfaceType: " + "\n";
        // Each wheel prints its raw surface code with the text from
        // DataValueUtilities.decodeSurface.
        representation += " - RL: " + surfaceType[0] + " (" + DataValueUtilities.decodeSurface(surfaceType[0]) + ")" + "\n";
        representation += " - RR: " + surfaceType[1] + " (" + DataValueUtilities.decodeSurface(surfaceType[1]) + ")" + "\n";
        representation += " - FL: " + surfaceType[2] + " (" + DataValueUtilities.decodeSurface(surfaceType[2]) + ")" + "\n";
        representation += " - FR: " + surfaceType[3] + " (" + DataValueUtilities.decodeSurface(surfaceType[3]) + ")" + "\n";
        
        return representation; 
    }
}
