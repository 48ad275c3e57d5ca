/*
 * Turns durations into clock-style text. A short input counts minutes, an int counts seconds, a
 * long counts milliseconds, and double and float count seconds with a fraction. Each method splits
 * the value into hours, minutes, seconds and milliseconds and prints only the fields between
 * minFormat and maxFormat, joined by ':' with '.' before milliseconds. The long and float-delta
 * methods format the magnitude and add the sign last; the delta method also skips leading zero
 * fields.
 */
package f12024.util;

import java.util.concurrent.TimeUnit;

public class DataTimeUtilities {
	/**
	 * Levels run from hours (0) to milliseconds (3). minFormat picks the first field printed,
	 * which is not reduced modulo its unit, so larger units fold into it. maxFormat picks the last
	 * field, and a separator follows a field only when maxFormat goes past it.
	 */
	public static final int MIN_FORMAT_H = 0;
	public static final int MIN_FORMAT_M = 1;
	public static final int MIN_FORMAT_S = 2;
	public static final int MIN_FORMAT_F = ((MIN_FORMAT_S) + 1);
	
	public static final int MAX_FORMAT_H = MIN_FORMAT_H;
	public static final int MAX_FORMAT_M = (MAX_FORMAT_H + 1);
	public static final int MAX_FORMAT_S = (MAX_FORMAT_M + 1);
	public static final int MAX_FORMAT_F = (MAX_FORMAT_S + 1);
	
	
	
	
	
	/**
	 * Example: 125 minutes with (0, 1) gives hours 2 and minutes 125 % 60 = 5, printed "02:05".
	 * Whole minutes leave no sub-second part, so milliseconds are always 0 here.
	 */
	public static String convertShortTimeToString(short time, int minFormat, int maxFormat) {
		String result = "";
		long hours = TimeUnit.MINUTES.toHours(time);
		long minutes = (minFormat == MIN_FORMAT_M) ? TimeUnit.MINUTES.toMinutes(time) : TimeUnit.MINUTES.toMinutes(time) % 60;
		long seconds = (minFormat == MIN_FORMAT_S) ? TimeUnit.MINUTES.toSeconds(time) : TimeUnit.MINUTES.toSeconds(time) % 60;
		long millisec = TimeUnit.MINUTES.toMillis(time) - TimeUnit.SECONDS.toMillis(TimeUnit.MINUTES.toSeconds(time));
		
		if((minFormat == MIN_FORMAT_H)) {  
			result += String.format("%02d", hours);
			if(maxFormat > MAX_FORMAT_H) {
				result += ":";
			}
		}
			
		if((minFormat <= MIN_FORMAT_M) && (maxFormat >= MAX_FORMAT_M)) {
			result += String.format("%02d", minutes);
			if(maxFormat > MAX_FORMAT_M) {
				result += ":";
			}
		}
		
		if((minFormat <= MIN_FORMAT_S) && (maxFormat >= MAX_FORMAT_S)) {			
			result += String.format("%02d", seconds);
			if(maxFormat > MAX_FORMAT_S) {
				result += ".";
			}
		}
		
		if((minFormat <= MIN_FORMAT_F) && (maxFormat >= MAX_FORMAT_F)) {
			result += String.format("%03d", millisec);
		}
		
		
		return result;
	}
	
	/**
	 * Example: 3725 seconds with (0, 2) gives 1 hour, 62 % 60 = 2 minutes and 3725 % 60 = 5
	 * seconds, printed "01:02:05".
	 */
	public static String convertIntTimeToString(int time, int minFormat, int maxFormat) {
		String result = "";
		long hours = TimeUnit.SECONDS.toHours(time);
		long minutes = (minFormat == MIN_FORMAT_M) ? TimeUnit.SECONDS.toMinutes(time) : TimeUnit.SECONDS.toMinutes(time) % 60;
		long seconds = (minFormat == MIN_FORMAT_S) ? TimeUnit.SECONDS.toSeconds(time) : TimeUnit.SECONDS.toSeconds(time) % 60;
		long millisec = TimeUnit.SECONDS.toMillis(time) - TimeUnit.SECONDS.toMillis(TimeUnit.SECONDS.toSeconds(time));
		
		if((minFormat == MIN_FORMAT_H)) {  
			result += String.format("%02d", hours);
			if(maxFormat > MAX_FORMAT_H) {
				result += ":";
			}
		}
			
		if((minFormat <= MIN_FORMAT_M) && (maxFormat >= MAX_FORMAT_M)) {
			result += String.format("%02d", minutes);
			if(maxFormat > MAX_FORMAT_M) {
				result += ":";
			}
		}
		
		if((minFormat <= MIN_FORMAT_S) && (maxFormat >= MAX_FORMAT_S)) {			
			result += String.format("%02d", seconds);
			if(maxFormat > MAX_FORMAT_S) {
				result += ".";
			}
		}
		
		if((minFormat <= MIN_FORMAT_F) && (maxFormat >= MAX_FORMAT_F)) {
			result += String.format("%03d", millisec);
		}
		
		
		return result;
	}

	/**
	 * Example: -65250 with (1, 3) becomes 65250, giving 1 full minute, 65 % 60 = 5 seconds and
	 * 65250 - 65000 = 250 ms, printed "-01:05.250".
	 */
	public static String convertLongTimeToString(long time, int minFormat, int maxFormat) {
		String result = "";
		
		boolean isNegativeTime = false;
		// Works on the magnitude so no field goes negative; the sign is prefixed once at the end.
		if(time < 0) {
			time *= -1;
			isNegativeTime = true;
		}
		
		long hours = TimeUnit.MILLISECONDS.toHours(time);
		long minutes = (minFormat == MIN_FORMAT_M) ? TimeUnit.MILLISECONDS.toMinutes(time) : TimeUnit.MILLISECONDS.toMinutes(time) % 60;
		long seconds = (minFormat == MIN_FORMAT_S) ? TimeUnit.MILLISECONDS.toSeconds(time) : TimeUnit.MILLISECONDS.toSeconds(time) % 60;
		long millisec = time - TimeUnit.SECONDS.toMillis(TimeUnit.MILLISECONDS.toSeconds(time));
		
		if((minFormat == MIN_FORMAT_H)) {  
			result += String.format("%02d", hours);
			if(maxFormat > MAX_FORMAT_H) {
				result += ":";
			}
		}
			
		if((minFormat <= MIN_FORMAT_M) && (maxFormat >= MAX_FORMAT_M)) {
			result += String.format("%02d", minutes);
			if(maxFormat > MAX_FORMAT_M) {
				result += ":";
			}
		}
		
		if((minFormat <= MIN_FORMAT_S) && (maxFormat >= MAX_FORMAT_S)) {			
			result += String.format("%02d", seconds);
			if(maxFormat > MAX_FORMAT_S) {
				result += ".";
			}
		}
		
		if((minFormat <= MIN_FORMAT_F) && (maxFormat >= MAX_FORMAT_F)) {
			result += String.format("%03d", millisec);
		}
		
		if(isNegativeTime) {
			result = "-" + result;  
		}
		
		return result;
	}
	
	/**
	 * Splits the value by integer arithmetic instead of TimeUnit. Example: 3725.25 with (0, 3)
	 * gives hours 3725 / 3600 = 1, minutes 125 / 60 = 2, seconds 125 - 120 = 5 and millis 250,
	 * printed "01:02:05.250".
	 */
	public static String convertDoubleTimeToString(double time, int minFormat, int maxFormat) {
		String result = "";
		
		int hours = (int)time / 60 / 60;
		int minutes = (int)(time - (minFormat == MIN_FORMAT_M ? 0 : (hours * 3600))) / 60;
		// Hours are left in when minFormat is minutes or seconds, and minutes are left in when it
		// is seconds, so the first printed field absorbs them.
		int seconds = (int)(time - (minFormat == MIN_FORMAT_M || minFormat == MIN_FORMAT_S ? 0 : (hours * 3600)) - (minFormat == MIN_FORMAT_S ? 0 : (minutes * 60)));
		// The value is scaled by 1000, taken modulo 1000 and truncated, so 83.5 gives 500.
		int millisec = (int)((time * 1000) % 1000);
		
		if(minFormat == MIN_FORMAT_M) {
			hours = 0;
		}
		if(minFormat == MIN_FORMAT_S) {
			minutes = 0;
		}
		
		if((minFormat == MIN_FORMAT_H)) {  
			result += String.format("%02d", hours);
			if(maxFormat > MAX_FORMAT_H) {
				result += ":";
			}
		}
			
		if((minFormat <= MIN_FORMAT_M) && (maxFormat >= MAX_FORMAT_M)) {
			result += String.format("%02d", minutes);
			if(maxFormat > MAX_FORMAT_M) {
				result += ":";
			}
		}
		
		if((minFormat <= MIN_FORMAT_S) && (maxFormat >= MAX_FORMAT_S)) {			
			result += String.format("%02d", seconds);
			if(maxFormat > MAX_FORMAT_S) {
				result += ".";
			}
		}
		
		if((minFormat <= MIN_FORMAT_F) && (maxFormat >= MAX_FORMAT_F)) {
			result += String.format("%03d", millisec);
		}
			
		
			
		
		return result;
	}
	
/**
 * Uses the same splitting as the double method, at float precision; 83.5 with (2, 3) prints
 * "83.500".
 */
public static String convertFloatTimeToString(float time, int minFormat, int maxFormat) {
		
		String result = "";
		int hours = (int)time / 60 / 60;
		int minutes = (int)(time - (minFormat == MIN_FORMAT_M ? 0 : (hours * 3600))) / 60;
		int seconds = (int)(time - (minFormat == MIN_FORMAT_M || minFormat == MIN_FORMAT_S ? 0 : (hours * 3600)) - (minFormat == MIN_FORMAT_S ? 0 : (minutes * 60)));
		int millisec = (int)((time * 1000) % 1000);
		
		if(minFormat == MIN_FORMAT_M) {
			hours = 0;
		}
		if(minFormat == MIN_FORMAT_S) {
			minutes = 0;
		}
		
		if((minFormat == MIN_FORMAT_H)) {  
			result += String.format("%02d", hours);
			if(maxFormat > MAX_FORMAT_H) {
				result += ":";
			}
		}
			
		if((minFormat <= MIN_FORMAT_M) && (maxFormat >= MAX_FORMAT_M)) {
			result += String.format("%02d", minutes);
			if(maxFormat > MAX_FORMAT_M) {
				result += ":";
			}
		}
		
		if((minFormat <= MIN_FORMAT_S) && (maxFormat >= MAX_FORMAT_S)) {			
			result += String.format("%02d", seconds);
			if(maxFormat > MAX_FORMAT_S) {
				result += ".";
			}
		}
		
		if((minFormat <= MIN_FORMAT_F) && (maxFormat >= MAX_FORMAT_F)) {
			result += String.format("%03d", millisec);
		}
			
		return result;
	}

	/**
	 * Output always starts with '+' or '-', with zero counting as '+', and leading fields print
	 * without zero padding. Example: -1.5 with (0, 3) skips the zero hours and minutes and gives
	 * "-1.500".
	 */
	public static String convertFloatDeltaTimeToString(float time, int minFormat, int maxFormat) {
		String result = "";
		
		boolean isNegativeTime = false;
		if(time < 0) {
			time *= -1;
			isNegativeTime = true;
		}
		
		int hours = (int)time / 60 / 60;
		int minutes = (int)(time - (minFormat == MIN_FORMAT_M ? 0 : (hours * 3600))) / 60;
		int seconds = (int)(time - (minFormat == MIN_FORMAT_M || minFormat == MIN_FORMAT_S ? 0 : (hours * 3600)) - (minFormat == MIN_FORMAT_S ? 0 : (minutes * 60)));
		int millisec = (int)((time * 1000) % 1000);
		
		// With minFormat minutes, the minute field holds the whole count and leads: 3605 with (1,
		// 3) prints "+60:05.000".
		if(minFormat == MIN_FORMAT_M) {
			hours = 0;
		}
		
		if(minFormat == MIN_FORMAT_S) {
			minutes = 0;
			hours = 0;
		}
		
		if((minFormat == MIN_FORMAT_H)) {  
			// Hours print only when non-zero, with no leading zero.
			if(hours > 0) {
				if(hours > 9) {
					result += String.format("%02d", hours);
				}else {
					result += String.format("%01d", hours);
				}
				
				if(maxFormat > MAX_FORMAT_H) {
					result += ":";
				}
			}
		}
			
		if((minFormat <= MIN_FORMAT_M) && (maxFormat >= MAX_FORMAT_M)) {
			// Once hours are shown, minutes print even when zero, so 3605 s gives "1:00:05".
			if(minutes > 0 || hours > 0) {
				if(minutes > 9) {
					result += String.format("%02d", minutes);
				}else {
					if(hours > 0) {
						result += String.format("%02d", minutes);
					}else {
						result += String.format("%01d", minutes);
					}
					
				}
				
				if(maxFormat > MAX_FORMAT_M) {
					result += ":";
				}
			}
		}
		
		// Seconds always print when in range, even at zero, and are padded to two digits only when
		// minutes or hours are non-zero.
		if((minFormat <= MIN_FORMAT_S) && (maxFormat >= MAX_FORMAT_S)) {		
				if(seconds > 9) {
					result += String.format("%02d", seconds);
				}else {
					if(minutes > 0 || hours > 0) {
						result += String.format("%02d", seconds);
					}else {
						result += String.format("%01d", seconds);
					}
				}
				
				if(maxFormat > MAX_FORMAT_S) {
					result += ".";
				}
		}
		
		if((minFormat <= MIN_FORMAT_F) && (maxFormat >= MAX_FORMAT_F)) {
			result += String.format("%03d", millisec);
		}
		
		if(isNegativeTime) {
			result = "-" + result;
		}else {
			result = "+" + result;
		}
		
		return result;
	}

}
