/*
 * Decodes a tyre-set packet. After the header come a one-byte car index, twenty fixed-size
 * TyreSetData blocks parsed in order into a list, and a final fitted-set index.
 */
package f12024.packets.tyreset;

import f12024.packets.Packet;
import f12024.util.DataTypeUtilities;

import java.util.ArrayList;
import java.util.Arrays;

public class PacketTyreSetData extends Packet {
	public static int LENGHT = 231;
	
	public short carIdx;				// Index of the car this data relates to
	public ArrayList<TyreSetData> tyreSetData;
	public short fittedIdx;			// Index into array of fitted tyre
	
	public PacketTyreSetData(byte[] data) {
		super(Arrays.copyOfRange(data, 0, HEADER_SIZE));
		
		tyreSetData = new ArrayList<TyreSetData>();
		
		lenght = LENGHT;
		int index = HEADER_SIZE;
		carIdx = DataTypeUtilities.convert_uint8(data[index]);
		
		index++;
		TyreSetData tyreData;
		// The count of 20 is fixed. Each pass copies TyreSetData.LENGHT (10) bytes from the
		// running index and advances the index by that much.
		for(int i=0; i<20; i++) {
			byte tyreDataBytes[] = Arrays.copyOfRange(data, index, index + TyreSetData.LENGHT);
			tyreData = new TyreSetData(tyreDataBytes);
			this.tyreSetData.add(tyreData);
			index += TyreSetData.LENGHT;
		}
		
		// Last byte of the packet
		fittedIdx = DataTypeUtilities.convert_uint8(data[230]);
	}
	
	/**
	 * Appends each tyre set's text after the superclass text, separated by dashed lines.
	 */
	public String toString() {
		String result = super.toString();
		for(TyreSetData tyreSet : tyreSetData) {
			result += "\n------------\n";
			result += tyreSet.toString();
		}
		
		return result;
	}
}
