/*
 * Parses the final classification packet: the header slice goes to Packet, one car count follows
 * it, and NUM_CAR_DATA fixed-size FinalClassificationData records are then cut out one after
 * another.
 */
package f12024.packets.finalclassification;

import f12024.packets.Packet;
import f12024.util.DataTypeUtilities;

import java.util.ArrayList;
import java.util.Arrays;

public class PacketFinalClassificationData extends Packet {

	/**
	 * The 29-byte header, the numCars byte and 22 cars × 45 bytes give 1020.
	 */
	public static int LENGHT = 1020;

	// PACKET 8 - FINAL CLASSIFICATION
	public short numCars;			// Number of cars in the final classification
	/**
	 * Always 22 entries, indexed by car index, whatever numCars says.
	 */
	public ArrayList<FinalClassificationData> classifications;

	public PacketFinalClassificationData(byte[] data) {
		super(Arrays.copyOfRange(data, 0, HEADER_SIZE));

		this.lenght = LENGHT;

		// The car count is the single byte right after the header, so the records begin one byte
		// later.
		this.numCars = DataTypeUtilities.convert_uint8(data[HEADER_SIZE]);

		this.classifications = new ArrayList<FinalClassificationData>();
		int index = HEADER_SIZE + 1;
		for(int i=0; i<NUM_CAR_DATA; i++) {
			// copyOfRange zero-pads past the end, so each record gets exactly SIZE bytes and a
			// truncated packet yields zero-filled cars rather than a BufferUnderflowException.
			byte[] singleCarData = Arrays.copyOfRange(data, index, index+FinalClassificationData.SIZE);
			this.classifications.add(new FinalClassificationData(singleCarData));
			index += FinalClassificationData.SIZE;
		}
	}

	@Override
	public String toString() {
		String s = super.toString();

		s = s + "numCars: " + this.numCars + "\n";
		for(FinalClassificationData d: classifications) {
			s = s + "\n------------\n";
			s = s + d.toString();
		}

		return s;
	}

}
