/*
 * Parses one car setup packet from a raw array: the header slice goes to the Packet constructor,
 * NUM_CAR_DATA fixed-size CarSetupData records are then cut out in order, and one little-endian
 * float follows them.
 */
package f12024.packets.carsetup;

import f12024.packets.Packet;
import f12024.util.DataTypeUtilities;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;

public class PacketCarSetupData extends Packet {
	
	/**
	 * The 29-byte header plus 22 cars × 50 bytes plus the 4-byte nextFrontWingValue gives 1133.
	 */
	public static int LENGHT = 1133;
	
	// PACKET 5 - CAR SETUPS
	public ArrayList<CarSetupData> carSetupData;
	public float nextFrontWingValue;			// Value of front wing after next pit stop - player only
	
	public PacketCarSetupData(byte[] data) {
		super(Arrays.copyOfRange(data, 0, HEADER_SIZE));
		
		this.lenght = LENGHT;
		
		this.carSetupData = new ArrayList<CarSetupData>();
		int index = HEADER_SIZE;
		for(int i=0; i<NUM_CAR_DATA; i++) {
			// copyOfRange zero-pads past the array's end, so a short packet yields zero-filled
			// records instead of an exception, unless index already exceeds data.length.
			byte[] singleCarData = Arrays.copyOfRange(data, index, index+CarSetupData.SIZE);
			this.carSetupData.add(new CarSetupData(singleCarData));
			index += CarSetupData.SIZE;
		}
		
		// The float after the 22 records, at offset 1129.
		ByteBuffer b = ByteBuffer.wrap(Arrays.copyOfRange(data, index, index + 4));
		// ByteBuffer defaults to big-endian, so the order must be set before getFloat.
		b.order(ByteOrder.LITTLE_ENDIAN);
		this.nextFrontWingValue = DataTypeUtilities.convert_float(b.getFloat());
	}
	
	@Override
    public String toString() {
		String s = super.toString();
		
		s = s + "nextFrontWingValue: " + this.nextFrontWingValue + "\n";
		for(CarSetupData d: carSetupData) {
			s = s + "\n------------\n";
			s = s + d.toString();
		}	
		
		return s;
	}

}
