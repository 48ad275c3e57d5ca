/*
 * Decodes one 24-byte time-trial lap record, read little-endian in a fixed field order, and
 * renders it as labelled text with formatted times and decoded settings.
 */
package f12024.packets.timetrial;

import f12024.util.DataTimeUtilities;
import f12024.util.DataTypeUtilities;
import f12024.util.DataValueUtilities;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class TimeTrialDataSet {
	
	/**
	 * Byte size of one record: two uint8 fields, four uint32 times (16 bytes) and six uint8
	 * settings, so 2 + 16 + 6 = 24. PacketTimeTrialData slices its body by this step.
	 */
	public static int SIZE = 24;

	public short carIdx;			// Index of the car this lap data relates to
	public short teamId;			// Team id
	public Long lapTimeInMS;			// Lap time in milliseconds
	public Long sector1TimeInMS;		// Sector 1 time in milliseconds
	public Long sector2TimeInMS;		// Sector 2 time in milliseconds
	public Long sector3TimeInMS;		// Sector 3 time in milliseconds
	public short tractionControl;	// Traction control setting
	public short gearboxAssist;	// Gearbox assist setting
	public short antiLockBrakes;	// Anti-lock brakes setting
	public short equalCarPerformance;	// Car performance setting
	public short customSetup;			// Whether a custom setup was used
	public short valid;			// Whether the lap is valid
	
	
	/**
	 * Reads the fields in wire order, so moving any line shifts every later field. The unsigned
	 * conversions keep high values positive: byte 0xFF becomes 255, and int 0xFFFFFFFF becomes
	 * 4294967295 as a long, boxed into the Long fields. The input must hold at least SIZE bytes,
	 * or ByteBuffer throws BufferUnderflowException.
	 */
	public TimeTrialDataSet(byte[] data) {
		ByteBuffer bb = ByteBuffer.wrap(data);
		bb.order(ByteOrder.LITTLE_ENDIAN); 
		
		carIdx = DataTypeUtilities.convert_uint8(bb.get());
        teamId = DataTypeUtilities.convert_uint8(bb.get());
        lapTimeInMS = DataTypeUtilities.convert_uint32(bb.getInt());
        sector1TimeInMS = DataTypeUtilities.convert_uint32(bb.getInt());
        sector2TimeInMS = DataTypeUtilities.convert_uint32(bb.getInt());
        sector3TimeInMS = DataTypeUtilities.convert_uint32(bb.getInt());
        tractionControl = DataTypeUtilities.convert_uint8(bb.get());
        gearboxAssist = DataTypeUtilities.convert_uint8(bb.get());
        antiLockBrakes = DataTypeUtilities.convert_uint8(bb.get());
        equalCarPerformance = DataTypeUtilities.convert_uint8(bb.get());
        customSetup = DataTypeUtilities.convert_uint8(bb.get());
        valid = DataTypeUtilities.convert_uint8(bb.get());
	}
	
	/**
	 * Each time is shown raw and also through convertLongTimeToString with minFormat seconds and
	 * maxFormat milliseconds, so minutes fold into the seconds: 83500 ms prints "83.500". Each
	 * setting is followed by its DataValueUtilities decoding in brackets.
	 */
	public String toString() {
		String result = ""; 
		result +=  "carIdx: " + carIdx +
			"\nteamId: " + teamId +
			"\nlapTimeInMS: " + lapTimeInMS + " (" + DataTimeUtilities.convertLongTimeToString(lapTimeInMS, 2, 3) + ")" +
			"\nsector1TimeInMS: " + sector1TimeInMS + " (" + DataTimeUtilities.convertLongTimeToString(sector1TimeInMS, 2, 3) + ")" +
			"\nsector2TimeInMS: " + sector2TimeInMS + " (" + DataTimeUtilities.convertLongTimeToString(sector2TimeInMS, 2, 3) + ")" +
			"\nsector3TimeInMS: " + sector3TimeInMS + " (" + DataTimeUtilities.convertLongTimeToString(sector3TimeInMS, 2, 3) + ")" +
			"\ntractionControl: " + tractionControl + " (" + DataValueUtilities.decodeTractionControl(tractionControl) + ")" +
			"\ngearboxAssist: " + gearboxAssist + " (" + DataValueUtilities.decodeGearboxAssist(gearboxAssist) + ")" +
			"\nantiLockBrakes: " + antiLockBrakes + " (" + DataValueUtilities.decodeAntiLockBrakes(antiLockBrakes) + ")" +
			"\nequalCarPerformance: " + equalCarPerformance + " (" + DataValueUtilities.decodeTTPerformance(equalCarPerformance) + ")" +
			"\ncustomSetup: " + customSetup + " (" + DataValueUtilities.decodeCustomSetup(customSetup) + ")" +
			"\nvalid: " + valid + " (" + DataValueUtilities.decodeTTLapValid(valid) + ")" +
			"\n";
		
		
		return result;
	}
}
