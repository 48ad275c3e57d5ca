package f12024.packets.tyreset;

import f12024.util.DataTypeUtilities;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * One 10-byte tyre set entry. The packet holds 20 of these back to back.
 */
public class TyreSetData {
	/**
	 * 7 single bytes + 2-byte lapDeltaTime + 1 byte = 10.
	 */
	public static int LENGHT = 10;
	
	public short actualTyreCompound;		// Actual tyre compound used
	public short visualTyreCompound;		// Visual tyre compound used
	public short wear;					// Tyre wear
	public short available;				// Whether this set is available
	public short recommendedSession;		// Recommended session for tyre set
	public short lifeSpan;				// Life span of this tyre set
	public short usableLife;				// Usable life of this tyre set
	public int lapDeltaTime;			// Lap delta time
	public short fitted;					// Whether the set is fitted or not
	
	/**
	 * Field reads follow wire order, so moving one shifts all fields after it.
	 */
	public TyreSetData(byte[] data) {
		ByteBuffer bb = ByteBuffer.wrap(data);
		bb.order(ByteOrder.LITTLE_ENDIAN); 
		
		actualTyreCompound = DataTypeUtilities.convert_uint8(bb.get());
		visualTyreCompound = DataTypeUtilities.convert_uint8(bb.get());
		wear = DataTypeUtilities.convert_uint8(bb.get());
		available = DataTypeUtilities.convert_uint8(bb.get());
		recommendedSession = DataTypeUtilities.convert_uint8(bb.get());
		lifeSpan = DataTypeUtilities.convert_uint8(bb.get());
		usableLife = DataTypeUtilities.convert_uint8(bb.get());
		// Read as signed little-endian 16-bit: a set faster than the fitted one has a negative
		// delta.
		lapDeltaTime = bb.getShort();
		fitted = DataTypeUtilities.convert_uint8(bb.get());
	}
	
	public String toString() {
		String result = "";
		
		result +=  "actualTyreCompound: " + actualTyreCompound + ")" + 
				"\nvisualTyreCompound: " + visualTyreCompound +
				"\nwear: " + wear + 
				"\navailable: " + available + 
				"\nrecommendedSession: " + recommendedSession +
				"\nlifeSpan: " + lifeSpan + 
				"\nusableLife: " + usableLife + 
				"\nlapDeltaTime: " + lapDeltaTime +
				"\nfitted: " + fitted +
				"\n"; 
		
		return result;
	}
}
