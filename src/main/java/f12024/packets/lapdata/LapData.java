/*
 * Decodes one car's fixed-size lap record from a byte slice into public fields and renders them as
 * labelled text. The constructor pulls every field in sequence from one little-endian ByteBuffer,
 * so the order of its assignments is the byte layout. PacketLapData cuts its payload into
 * SIZE-byte slices and builds one instance per slice. toString pairs raw values with readable
 * forms from the DataTimeUtilities, DataValueUtilities and DataCustomUtilities helpers.
 */
package f12024.packets.lapdata;

import f12024.util.DataCustomUtilities;
import f12024.util.DataTimeUtilities;
import f12024.util.DataTypeUtilities;
import f12024.util.DataValueUtilities;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class LapData {
    /**
     * Comes from the first four bytes through convert_uint32. With currentLapTime these are the
     * only boxed fields, and the constructor sets both, so neither stays null after construction.
     */
    public Long lastLapTime;
    public Long currentLapTime;
    /**
     * Each split time arrives as a two-byte milliseconds part followed by a one-byte minutes part.
     * The two parts are stored in separate fields and never combined in this class.
     */
    public int sector1TimeMS;
    public int sector1TimeMinutes;
    public int sector2TimeMS;
    public int sector2TimeMinutes;
    public int deltaToCarInFrontMS;
    public short deltaToCarInFrontMinutes;
    public int deltaToRaceLeaderMS;
    public short deltaToRaceLeaderMinutes;
    public float lapDistance;
    public float totalDistance;
    public float safetyCarDelta;
    public short carPosition;
    public short currentLapNum;
    public short pitStatus;
    public short numPitStops;
    public short sector;
    public short currentLapInvalid;
    public short penalties;
    public short totalWarnings;
    public short cornerCuttingWarnings;
    public short numUnservedDriveThroughPens;
    public short numUnservedStopGoPens;
    public short gridPosition;
    public short driverStatus;
    public short resultStatus;
    public short pitLaneTimerActive;
    public int pitLaneTimeInLaneMS;
    public int pitStopTimerMS;
    public short pitStopShouldServePen;
    public float speedTrapFastestSpeed;
    public short speedTrapFastestLap;
    /**
     * Bytes the constructor consumes: two 4-byte times (8), four 2+1 splits (12), three floats
     * (12), fifteen single bytes (15), two 2-byte timers (4), one byte, a float (4) and a last
     * byte, so 8+12+12+15+4+1+4+1 = 57. PacketLapData steps through its buffer by this amount, so
     * it must match the reads below.
     */
    public static int SIZE = 57;

    /**
     * Expects bytes to start at this car's record. Reads stop after 57 bytes and any extra bytes
     * are ignored, while a shorter array makes a get call throw BufferUnderflowException partway
     * through.
     */
    public LapData(byte[]bytes) {
        ByteBuffer data = ByteBuffer.wrap(bytes);
        // ByteBuffer defaults to big-endian, and without this every multi-byte read would come out
        // byte-swapped. For example, bytes 0x10 0x27 give 10000 from getShort in little-endian
        // order but 4135 in big-endian.
        data.order(ByteOrder.LITTLE_ENDIAN);

        // Relative gets advance the buffer position, so inserting, removing or reordering any read
        // shifts every later field.
        lastLapTime = DataTypeUtilities.convert_uint32(data.getInt());
        currentLapTime = DataTypeUtilities.convert_uint32(data.getInt());
        sector1TimeMS = DataTypeUtilities.convert_uint16(data.getShort());
        sector1TimeMinutes = DataTypeUtilities.convert_uint8(data.get());
        sector2TimeMS = DataTypeUtilities.convert_uint16(data.getShort());
        sector2TimeMinutes = DataTypeUtilities.convert_uint8(data.get());
        deltaToCarInFrontMS = DataTypeUtilities.convert_uint16(data.getShort());
        deltaToCarInFrontMinutes = DataTypeUtilities.convert_uint8(data.get());
        deltaToRaceLeaderMS = DataTypeUtilities.convert_uint16(data.getShort());
        deltaToRaceLeaderMinutes = DataTypeUtilities.convert_uint8(data.get());
        // The float fields are taken as raw IEEE 754 four-byte values with no conversion helper.
        lapDistance = data.getFloat();
        totalDistance = data.getFloat();
        safetyCarDelta = data.getFloat();
        carPosition = DataTypeUtilities.convert_uint8(data.get());
        currentLapNum = DataTypeUtilities.convert_uint8(data.get());
        pitStatus = DataTypeUtilities.convert_uint8(data.get());
        numPitStops = DataTypeUtilities.convert_uint8(data.get());
        sector = DataTypeUtilities.convert_uint8(data.get());
        currentLapInvalid = DataTypeUtilities.convert_uint8(data.get());
        penalties = DataTypeUtilities.convert_uint8(data.get());
        totalWarnings = DataTypeUtilities.convert_uint8(data.get());
        cornerCuttingWarnings = DataTypeUtilities.convert_uint8(data.get());
        numUnservedDriveThroughPens = DataTypeUtilities.convert_uint8(data.get());
        numUnservedStopGoPens = DataTypeUtilities.convert_uint8(data.get());
        gridPosition = DataTypeUtilities.convert_uint8(data.get());
        driverStatus = DataTypeUtilities.convert_uint8(data.get());
        resultStatus = DataTypeUtilities.convert_uint8(data.get());
        pitLaneTimerActive = DataTypeUtilities.convert_uint8(data.get());
        // The two pit timers are two-byte reads, unlike the single-byte flag read just before
        // them.
        pitLaneTimeInLaneMS = DataTypeUtilities.convert_uint16(data.getShort());
        pitStopTimerMS = DataTypeUtilities.convert_uint16(data.getShort());
        pitStopShouldServePen = DataTypeUtilities.convert_uint8(data.get());
        speedTrapFastestSpeed = data.getFloat();
        speedTrapFastestLap = DataTypeUtilities.convert_uint8(data.get());
    }

    // Método toString para imprimir os dados
    @Override
    public String toString() {
        // Each millisecond split is formatted by DataTimeUtilities on its own, with its minutes
        // printed as a separate plain line. The two lap times use the arguments 1, 3 and the other
        // times use 2, 3. resultStatus is shown with two decodings, DataValueUtilities in
        // parentheses and DataCustomUtilities in brackets.
        return "lastLapTime: " + lastLapTime + " (" + DataTimeUtilities.convertLongTimeToString(lastLapTime, 1, 3) + ")\n" +
                "currentLapTime: " + currentLapTime + " (" + DataTimeUtilities.convertLongTimeToString(currentLapTime, 1, 3) + ")\n" +
                "sector1TimeMS: " + sector1TimeMS + " (" + DataTimeUtilities.convertLongTimeToString(sector1TimeMS, 2, 3) + ")\n" +
                "sector1TimeMinutes: " + sector1TimeMinutes + "\n" +
                "sector2TimeMS: " + sector2TimeMS + " (" + DataTimeUtilities.convertLongTimeToString(sector2TimeMS, 2, 3) + ")\n" +
                "sector2TimeMinutes: " + sector2TimeMinutes + "\n" +
                "deltaToCarInFrontMS: " + deltaToCarInFrontMS + " (" + DataTimeUtilities.convertLongTimeToString(deltaToCarInFrontMS, 2, 3) + ")\n" +
                "deltaToCarInFrontMinutes: " + deltaToCarInFrontMinutes + "\n" +
                "deltaToRaceLeaderMS: " + deltaToRaceLeaderMS + " (" + DataTimeUtilities.convertLongTimeToString(deltaToRaceLeaderMS, 2, 3) + ")\n" +
                "deltaToRaceLeaderMinutes: " + deltaToRaceLeaderMinutes + "\n" +
                "lapDistance: " + lapDistance + "\n" +
                "totalDistance: " + totalDistance + "\n" +
                "safetyCarDelta: " + safetyCarDelta + " (" + DataTimeUtilities.convertFloatTimeToString(safetyCarDelta, 2, 3) + ")\n" +
                "carPosition: " + carPosition + "\n" +
                "currentLapNum: " + currentLapNum + "\n" +
                "pitStatus: " + pitStatus + " (" + DataValueUtilities.decodePitStatus(pitStatus) + ")\n" +
                "numPitStops: " + numPitStops + "\n" +
                "sector: " + sector + " (" + DataValueUtilities.decodeSector(sector) + ")\n" +
                "currentLapInvalid: " + currentLapInvalid + " (" + DataValueUtilities.decodeCurrentLapInvalid(currentLapInvalid) + ")\n" +
                "penalties: " + penalties + "\n" +
                "totalWarnings: " + totalWarnings + "\n" +
                "cornerCuttingWarnings: " + cornerCuttingWarnings + "\n" +
                "numUnservedDriveThroughPens: " + numUnservedDriveThroughPens + "\n" +
                "numUnservedStopGoPens: " + numUnservedStopGoPens + "\n" +
                "gridPosition: " + gridPosition + "\n" +
                "driverStatus: " + driverStatus + " (" + DataValueUtilities.decodeDriverStatus(driverStatus) + ")\n" +
                "resultStatus: " + resultStatus + " (" + DataValueUtilities.decodeResultStatus(resultStatus) + " [" + DataCustomUtilities.decodeResultStatusCode(resultStatus) + "])\n" +
                "pitLaneTimerActive: " + pitLaneTimerActive + " (" + DataValueUtilities.decodePitLaneTimer(pitLaneTimerActive) + ")\n" +
                "pitLaneTimeInLaneMS: " + pitLaneTimeInLaneMS + " (" + DataTimeUtilities.convertLongTimeToString(pitLaneTimeInLaneMS, 2, 3) + ")\n" +
                "pitStopTimerMS: " + pitStopTimerMS + " (" + DataTimeUtilities.convertLongTimeToString(pitStopTimerMS, 2, 3) + ")\n" +
                "pitStopShouldServePen: " + pitStopShouldServePen + "\n" +
                "speedTrapFastestSpeed: " + speedTrapFastestSpeed + "\n" +
                "speedTrapFastestLap: " + speedTrapFastestLap + "\n";
    }
}
