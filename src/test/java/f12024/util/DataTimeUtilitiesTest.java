/*
 * Checks zero-padded hours, minutes, seconds and milliseconds: 3725 s is 1 h 2 min 5 s, and the
 * short form reads 125 as 2 h 5 min.
 */
package f12024.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * The time formats the packet dumps and the screens show.
 */
public class DataTimeUtilitiesTest {

	@Test
	public void wholeSecondsAndMinutesHaveAZeroFraction() {
		assertEquals("01:02:05.000", DataTimeUtilities.convertIntTimeToString(3725, 0, 3));
		assertEquals("02:05:00.000", DataTimeUtilities.convertShortTimeToString((short) 125, 0, 3));
	}
}
