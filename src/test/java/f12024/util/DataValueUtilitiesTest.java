/*
 * Pins the code-to-text decoders. Custom track names must match the decoder, unknown codes must
 * give empty text, and the specific codes listed must keep their text.
 */
package f12024.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * The decode rules the packet dumps and the app rest on.
 */
public class DataValueUtilitiesTest {

	@Test
	public void trackNamesAgreeWithCustomTrackList() {
		// Every custom track is an id string and a name; the id must parse as an int, or the test
		// fails with NumberFormatException.
		for (String[] track : DataCustomUtilities.getTracks()) {
			assertEquals(track[1], DataValueUtilities.decodeTrack(Integer.parseInt(track[0])));
		}
	}

	@Test
	public void unknownCodesGiveEmptyText() {
		// 255, 0, 19, XXXX and 55 all fall outside the tables and decode to empty text, not null
		// and not an exception.
		assertEquals("", DataValueUtilities.decodeTrack(255));
		assertEquals("", DataValueUtilities.decodeTeam(255));
		assertEquals("", DataValueUtilities.decodeDriver(255));
		assertEquals("", DataValueUtilities.decodeNationality(0));
		assertEquals("", DataValueUtilities.decodeSessionType(19));
		assertEquals("", DataValueUtilities.decodeEvent("XXXX"));
		assertEquals("", DataValueUtilities.decodeInfringementTypes(55));
	}

	@Test
	public void signedFlagsReadUnsignedStillDecode() {
		// int8 fields are read with convert_uint8, so -1 arrives as 255.
		assertEquals("Invalid/unknown", DataValueUtilities.decodeZoneFlag(DataTypeUtilities.convert_uint8((byte) -1)));
		assertEquals("Invalid/unknown", DataValueUtilities.decodeVehicleFiaFlag(DataTypeUtilities.convert_uint8((byte) -1)));
	}

	@Test
	public void codesTheAppCountsOn() {
		// TelemetryData counts penalty types 0, 1, 4 and warnings for type 5 with corner cutting infringements.
		assertEquals("Drive through", DataValueUtilities.decodePenaltyTypes(0));
		assertEquals("Stop Go", DataValueUtilities.decodePenaltyTypes(1));
		assertEquals("Warning", DataValueUtilities.decodePenaltyTypes(5));
		assertEquals("Corner cutting ran wide gained time extreme", DataValueUtilities.decodeInfringementTypes(29));
		assertEquals("Sauber", DataValueUtilities.decodeTeam(9));
		assertEquals("Virtuosi '23", DataValueUtilities.decodeTeam(153));
		assertEquals("Lucas Blakeley", DataValueUtilities.decodeDriver(159));
		assertEquals("Filipino", DataValueUtilities.decodeNationality(90));
		assertEquals("Time Trial", DataValueUtilities.decodeSessionType(18));
		assertEquals("Collision", DataValueUtilities.decodeEvent("COLL"));
		assertEquals("Formation Lap Safety Car", DataValueUtilities.decodeSafetyCarStatus(3));
		assertEquals("Resume Race", DataValueUtilities.decodeSafetyCarType(3));
		// A positive distance is formatted in metres, while 0 yields a fixed message.
		assertEquals("Available in 120 m", DataValueUtilities.decodeDRSActivationDistance(120));
		assertEquals("Not available", DataValueUtilities.decodeDRSActivationDistance(0));
	}
}
