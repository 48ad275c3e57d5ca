package f12024.util;

import java.math.BigInteger;

/**
 * Map incoming and outgoing data into appropriate types as per specification.
 *  
 * Type	Description
	uint8	Unsigned 8-bit number
	int8	Signed 8-bit number
	uint16	Unsigned 16-bit number
	int16	Signed 16-bit number
	uint32	Unsigned 32-bit number
	int32	Signed 32-bit number
	uint64	Unsigned 64-bit number
	float	Float
	double	Double
 */

public abstract class DataTypeUtilities {
	
	public static float convert_float(float input){
		return input;
	}
	
	/**
	 * Scales by 32767, so 32767 maps to 1.0 and -32768 to slightly below -1.0.
	 */
	public static float convert_float_normalised_vector(short input) {
		return input / 32767.0f;
	}
	
	public static double convert_double(double input) {
		return input;
	}
	
	public static BigInteger convert_uint64(long input) {
		return new BigInteger(Long.toUnsignedString(input));
	}

	public static long convert_uint32(int input) {
		return input & 0xFFFFFFFFL;
	}
	
	/**
	 * A negative short means the top bit was set. Adding 65536 restores the unsigned value, so -1
	 * becomes 65535.
	 */
	public static int convert_uint16(short input) {
	    short result = (short) (input & 0xFFFF);
	    if(result >= 0) {
	    	return result;
	    }
	    return 65536 + result;
	}
	
	/**
	 * Masking drops sign extension, so byte -1 becomes 255. The result is always 0..255.
	 */
	public static short convert_uint8(byte input) {
		return (short) (input & 0xFF);
	}
	
	

}
