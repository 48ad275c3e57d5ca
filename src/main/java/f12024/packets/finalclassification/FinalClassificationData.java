/*
 * Decodes one car's end-of-session result and renders it as labelled text. The constructor walks a
 * little-endian buffer field by field. toString pairs each raw code with a name from
 * DataValueUtilities and each time with a string from DataTimeUtilities. Nothing is validated:
 * codes and counts are stored exactly as read.
 */
package f12024.packets.finalclassification;

import f12024.util.DataTimeUtilities;
import f12024.util.DataTypeUtilities;
import f12024.util.DataValueUtilities;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * One car's 45-byte final classification record, read in wire order from a little-endian buffer.
 */
public class FinalClassificationData {

	/**
	 * 6 single bytes + 4-byte best lap + 8-byte race time + 3 single bytes + 3 × 8 stint bytes = 45.
	 */
	public static int SIZE = 45;

	public short position;				// Finishing position
	public short numLaps;				// Number of laps completed
	public short gridPosition;			// Grid position of the car
	public short points;				// Number of points scored
	public short numPitStops;			// Number of pit stops made
	public short resultStatus;			// Result status - 0 = invalid, 1 = inactive, 2 = active
										// 3 = finished, 4 = didnotfinish, 5 = disqualified
										// 6 = not classified, 7 = retired
	public long bestLapTimeInMS;		// Best lap time of the session in milliseconds
	public double totalRaceTime;		// Total race time in seconds without penalties
	public short penaltiesTime;			// Total penalties accumulated in seconds
	public short numPenalties;			// Number of penalties applied to this driver
	public short numTyreStints;			// Number of tyres stints up to maximum
	/**
	 * Each stint array always holds 8 entries, and toString prints only the first numTyreStints of
	 * them.
	 */
	public short[] tyreStintsActual;	// Actual tyres used by this driver
	public short[] tyreStintsVisual;	// Visual tyres used by this driver
	public short[] tyreStintsEndLaps;	// The lap number stints end on

	/**
	 * Reads exactly SIZE bytes from the start of data; a shorter array throws
	 * BufferUnderflowException and extra bytes are ignored.
	 */
	public FinalClassificationData(byte[] data) {
		// Every offset below follows from consuming the fields in order, so inserting or removing
		// a read shifts all later fields.
		ByteBuffer b = ByteBuffer.wrap(data);
		b.order(ByteOrder.LITTLE_ENDIAN);

		this.position = DataTypeUtilities.convert_uint8(b.get());
		this.numLaps = DataTypeUtilities.convert_uint8(b.get());
		this.gridPosition = DataTypeUtilities.convert_uint8(b.get());
		this.points = DataTypeUtilities.convert_uint8(b.get());
		this.numPitStops = DataTypeUtilities.convert_uint8(b.get());
		this.resultStatus = DataTypeUtilities.convert_uint8(b.get());
		// The six single bytes fill offsets 0 to 5, so the best lap time is read from bytes 6 to 9
		// and the race time from bytes 10 to 17.
		this.bestLapTimeInMS = DataTypeUtilities.convert_uint32(b.getInt());
		this.totalRaceTime = DataTypeUtilities.convert_double(b.getDouble());
		this.penaltiesTime = DataTypeUtilities.convert_uint8(b.get());
		this.numPenalties = DataTypeUtilities.convert_uint8(b.get());
		this.numTyreStints = DataTypeUtilities.convert_uint8(b.get());
		// All 8 slots of each array are read whatever numTyreStints says, because reading fewer
		// would shift every later byte. The three arrays cover offsets 21 to 28, 29 to 36 and 37
		// to 44, which ends exactly at SIZE.
		this.tyreStintsActual = new short[8];
		for(int i=0; i<8; i++) {
			this.tyreStintsActual[i] = DataTypeUtilities.convert_uint8(b.get());
		}
		this.tyreStintsVisual = new short[8];
		for(int i=0; i<8; i++) {
			this.tyreStintsVisual[i] = DataTypeUtilities.convert_uint8(b.get());
		}
		this.tyreStintsEndLaps = new short[8];
		for(int i=0; i<8; i++) {
			this.tyreStintsEndLaps[i] = DataTypeUtilities.convert_uint8(b.get());
		}
	}

	@Override
	public String toString() {
		String data = "";

		data += "position: " + this.position + "\n";
		data += "numLaps: " + this.numLaps + "\n";
		data += "gridPosition: " + this.gridPosition + "\n";
		data += "points: " + this.points + "\n";
		data += "numPitStops: " + this.numPitStops + "\n";
		// A status outside 0 to 7 decodes to an empty string and prints as "()".
		data += "resultStatus: " + this.resultStatus + " (" + DataValueUtilities.decodeResultStatus(this.resultStatus) + ")\n";
		data += "bestLapTimeInMS: " + this.bestLapTimeInMS + " (" + DataTimeUtilities.convertLongTimeToString(this.bestLapTimeInMS, 1, 3) + ")\n";
		data += "totalRaceTime: " + this.totalRaceTime + " (" + DataTimeUtilities.convertDoubleTimeToString(this.totalRaceTime, 0, 3) + ")\n";
		data += "penaltiesTime: " + this.penaltiesTime + "\n";
		data += "numPenalties: " + this.numPenalties + "\n";
		// The loop below stops at 8 even if numTyreStints is larger, so the arrays are never
		// indexed past their end. Stints are numbered from 1 in the output.
		data += "numTyreStints: " + this.numTyreStints + "\n";
		// Only the stints in use are printed.
		for(int i=0; i<this.numTyreStints && i<8; i++) {
			data += " - stint " + (i+1) + ": " + this.tyreStintsActual[i] + " (" + DataValueUtilities.decodeActualTyreCompound(this.tyreStintsActual[i]) + ") / "
					+ this.tyreStintsVisual[i] + " (" + DataValueUtilities.decodeVisualTyreCompound(this.tyreStintsVisual[i]) + "), end lap " + this.tyreStintsEndLaps[i] + "\n";
		}

		return data;
	}
}
