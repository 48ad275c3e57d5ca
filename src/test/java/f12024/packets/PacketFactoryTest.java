/*
 * Each test writes chosen values at computed offsets of a PacketBytes buffer, decodes it with
 * PacketFactory, casts the result to the class for that id, and checks fields and toString text.
 * Offsets are built as start plus index times record size. The last field usually ends exactly at
 * the buffer length, so a wrong record size shows up as wrong values.
 */
package f12024.packets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import f12024.packets.cardamage.CarDamageData;
import f12024.packets.cardamage.PacketCarDamageData;
import f12024.packets.carsetup.PacketCarSetupData;
import f12024.packets.carstatus.CarStatusData;
import f12024.packets.carstatus.PacketCarStatusData;
import f12024.packets.cartelemetry.CarTelemetryData;
import f12024.packets.cartelemetry.PacketCarTelemetryData;
import f12024.packets.event.PacketEventData;
import f12024.packets.event.PenaltyData;
import f12024.packets.event.SpeedTrapData;
import f12024.packets.event.StartLightsData;
import f12024.packets.event.StopGoPenaltyServedData;
import f12024.packets.event.TeamMateInPitsData;
import f12024.packets.finalclassification.FinalClassificationData;
import f12024.packets.finalclassification.PacketFinalClassificationData;
import f12024.packets.lapdata.LapData;
import f12024.packets.lapdata.PacketLapData;
import f12024.packets.lobbyinfo.LobbyInfoData;
import f12024.packets.lobbyinfo.PacketLobbyInfoData;
import f12024.packets.motion.CarMotionData;
import f12024.packets.motion.PacketMotionData;
import f12024.packets.motionex.PacketMotionExData;
import f12024.packets.partecipants.PacketParticipantsData;
import f12024.packets.partecipants.ParticipantData;
import f12024.packets.session.PacketSessionData;
import f12024.packets.sessionhistory.PacketSessionHistoryData;
import f12024.packets.timetrial.PacketTimeTrialData;
import f12024.packets.tyreset.PacketTyreSetData;

import java.math.BigInteger;

import org.junit.Test;

/**
 * One test per packet id: bytes laid out as the 2024 format says go through PacketFactory, and the
 * values come back from the right class, at a car index above 0 where the packet has 22 cars.
 */
public class PacketFactoryTest {

	/**
	 * Tolerance for float comparisons. Written floats come back bit for bit, so it matters for
	 * derived values such as 16384 / 32767f.
	 */
	private static final float EPS = 1e-4f;

	/**
	 * Checks substrings only, so the order and surrounding text of the toString output are not
	 * tested; the failure message names the first missing part.
	 */
	private static void assertContains(String text, String... parts) {
		for (String part : parts) {
			assertTrue("missing \"" + part + "\"", text.contains(part));
		}
	}

	@Test
	public void motion0() {
		// Motion records are 60 bytes after the 29-byte header, so car 3 starts at 209;
		// worldForwardDirX is a 16-bit value at +24 that decodes as 16384 / 32767, about 0.5.
		int car = 29 + 3 * 60;
		Packet p = new PacketBytes(0, 1349).f32(car, 1.5f).u16(car + 24, 16384).f32(car + 56, 0.25f)
				.f32(29 + 21 * 60 + 56, -0.5f).decode();

		PacketMotionData m = (PacketMotionData) p;
		assertEquals(22, m.carMotionData.size());
		CarMotionData c = m.carMotionData.get(3);
		assertEquals(1.5f, c.worldPositionX, EPS);
		assertEquals(16384 / 32767f, c.worldForwardDirX, EPS);
		assertEquals(0.25f, c.roll, EPS);
		// Car 21's roll sits at 1345 and ends at 1349, the buffer length, which shows all 22
		// records fit with nothing after them.
		assertEquals(-0.5f, m.carMotionData.get(21).roll, EPS);
	}

	@Test
	public void session1() {
		int f = 668; // forecastAccuracy, after 21 marshal zones and 64 forecast samples
		// Zone 1 is written with its start at 53 and its flag at 57, and sample 2 with its time
		// offset at 173. This places zones at 48 + 5 * i and samples at 156 + 8 * i, so 21 zones
		// end at 153 and 64 samples end at 668.
		Packet p = new PacketBytes(1, 753).u8(29, 3).u8(32, 58).u16(33, 5793).u8(35, 15).u8(36, 11).u8(43, 1)
				.u8(47, 2).f32(53, 0.5f).u8(57, 3).u8(153, 2).u8(155, 3).u8(172, 15).u8(173, 30).u8(174, 1)
				.u32(f + 2, 70000).u32(f + 10, 123456).u8(f + 26, 23).u8(f + 27, 1).u32(f + 28, 720)
				.u8(f + 64, 3).u8(f + 67, 15).f32(f + 77, 1234.5f).f32(f + 81, 4567.25f).decode();

		PacketSessionData s = (PacketSessionData) p;
		assertEquals(5793, s.trackLength);
		assertEquals(11, s.trackId);
		assertEquals(3, s.marshalZones.get(1).zoneFlag);
		assertEquals(0.5f, s.marshalZones.get(1).zoneStart, EPS);
		assertEquals(30, s.weatherForecastSamples.get(2).timeOffset);
		assertEquals(70000, s.seasonLinkIdentifier);
		assertEquals(123456, s.sessionLinkIdentifier);
		assertEquals(720, s.timeOfDay);
		assertEquals(15, s.weekendStructure[2]);
		assertEquals(1234.5f, s.sector2LapDistanceStart, EPS);
		// The last field, sector3LapDistanceStart at f + 81, ends at 753, the buffer length.
		assertEquals(4567.25f, s.sector3LapDistanceStart, EPS);
		// toString prints coded fields as name: code (text); isSpectating was never written, so
		// this also checks that zero decodes.
		assertContains(s.toString(), "trackId: 11 (Monza)", "sessionType: 15 (Race)", "weather: 3 (Light rain)",
				"zoneFlag: 3 (Yellow)", "safetyCarStatus: 2 (Virtual Safety Car)", "gameMode: 23 (Driver Career '24)",
				"ruleSet: 1 (Race)", "gamePaused: 1 (Yes)", "isSpectating: 0 (No)");
	}

	@Test
	public void lapData2() {
		// Lap records are 57 bytes, so car 5 begins at 314 and car 21's last byte is 1282; 1283
		// and 1284 are the two time-trial car indexes after the 22 records.
		int car = 29 + 5 * 57;
		Packet p = new PacketBytes(2, 1285).u32(car, 91234).u16(car + 8, 30123).u8(car + 32, 4).u8(car + 34, 1)
				.u8(car + 44, 1).u8(car + 45, 2).f32(car + 52, 321.5f).u8(29 + 21 * 57 + 56, 7).u8(1283, 2).u8(1284, 9)
				.decode();

		PacketLapData l = (PacketLapData) p;
		assertEquals(22, l.lapData.size());
		LapData c = l.lapData.get(5);
		assertEquals(91234L, c.lastLapTime.longValue());
		assertEquals(30123, c.sector1TimeMS);
		assertEquals(4, c.carPosition);
		assertEquals(321.5f, c.speedTrapFastestSpeed, EPS);
		assertEquals(7, l.lapData.get(21).speedTrapFastestLap);
		assertEquals(2, l.timeTrialPBCarIdx);
		assertEquals(9, l.timeTrialRivalCarIdx);
		assertContains(l.toString(), "pitStatus: 1 (Pitting)", "driverStatus: 1 (Flying lap)", "resultStatus: 2 (Active [ACT])");
	}

	/**
	 * Event packets are 45 bytes: the four-character code at 29, then payload bytes from 33. The
	 * helper writes single bytes only, so float payloads need PacketBytes directly, as in event3.
	 */
	private static PacketEventData event(String code, int... payload) {
		PacketBytes b = new PacketBytes(3, 45).text(29, code);
		for (int i = 0; i < payload.length; i++) {
			b.u8(33 + i, payload[i]);
		}
		return (PacketEventData) b.decode();
	}

	@Test
	public void event3() {
		// The speed trap payload fills the packet to its last byte: the float at 41 ends at 45.
		PacketEventData e = (PacketEventData) new PacketBytes(3, 45).text(29, "SPTP").u8(33, 4).f32(34, 331.5f)
				.u8(38, 1).u8(39, 1).u8(40, 4).f32(41, 331.5f).decode();
		SpeedTrapData t = (SpeedTrapData) e.event;
		assertEquals(4, t.vehicleIdx);
		assertEquals(331.5f, t.speed, EPS);
		assertEquals(1, t.isDriverFastestInSession);
		assertEquals(4, t.fastestVehicleIdxInSession);
		assertEquals(331.5f, t.fastestSpeedInSession, EPS);
		assertContains(e.toString(), "eventStringCode: SPTP (Speed Trap Triggered)", "fastestSpeedInSession: 331.5");

		assertEquals(6, ((TeamMateInPitsData) event("TMPT", 6).event).vehicleIdx);
		assertEquals(9, ((StopGoPenaltyServedData) event("SGSV", 9).event).vehicleIdx);
		assertEquals(3, ((StartLightsData) event("STLG", 3).event).numLights);

		// Penalty payload order is penalty type 4, then infringement 7; lapNum is the sixth byte,
		// 12 at offset 38.
		PacketEventData pen = event("PENA", 4, 7, 2, 255, 5, 12, 0);
		assertEquals(12, ((PenaltyData) pen.event).lapNum);
		assertContains(pen.toString(), "Penalty Issued", "penaltyType: 4 (Time penalty)",
				"infringementType: 7 (Corner cutting gained time)");

		// A code with no payload decodes to a null event, yet toString still shows the code and
		// its name.
		PacketEventData lightsOut = event("LGOT");
		assertNull(lightsOut.event);
		assertContains(lightsOut.toString(), "eventStringCode: LGOT (Lights out)");
	}

	@Test
	public void participants4() {
		// Participant records start after numActiveCars at 29, so they begin at 30 and are 60
		// bytes each; car 2 starts at 150, and the 22 records end at 1350.
		int car = 30 + 2 * 60;
		Packet p = new PacketBytes(4, 1350).u8(29, 20).u8(car, 1).u8(car + 1, 7).u8(car + 3, 1).u8(car + 5, 44)
				.u8(car + 6, 10).text(car + 7, "HAMILTON").u8(car + 55, 1).u16(car + 57, 1234).u8(car + 59, 3).decode();

		PacketParticipantsData d = (PacketParticipantsData) p;
		assertEquals(20, d.numActiveCars);
		// The list holds 22 entries though numActiveCars is 20, so the count does not limit it.
		assertEquals(22, d.participants.size());
		ParticipantData c = d.participants.get(2);
		assertEquals("HAMILTON", c.name);
		assertEquals(44, c.raceNumber);
		assertEquals(1234, c.techLevel);
		assertEquals(3, c.platform);
		assertContains(d.toString(), "DriverId: 7 (Lewis Hamilton [HAM])", "TeamId: 1 (Ferrari)",
				"Nationality: 10 (British)", "AIControlled: 1 (AI)");
	}

	@Test
	public void carSetups5() {
		// Setup records are 50 bytes from 29; the 22 records end at 1129, where nextFrontWingValue
		// takes the last four bytes.
		int car = 29 + 4 * 50;
		Packet p = new PacketBytes(5, 1133).u8(car, 30).f32(car + 4, -3.5f).u8(car + 28, 60).f32(car + 29, 22.5f)
				.f32(car + 46, 12.5f).f32(1129, 28f).decode();

		PacketCarSetupData s = (PacketCarSetupData) p;
		assertEquals(22, s.carSetupData.size());
		assertEquals(30, s.carSetupData.get(4).frontWing);
		assertEquals(-3.5f, s.carSetupData.get(4).frontCamber, EPS);
		assertEquals(60, s.carSetupData.get(4).engineBraking);
		assertEquals(22.5f, s.carSetupData.get(4).rearLeftTyrePressure, EPS);
		assertEquals(12.5f, s.carSetupData.get(4).fuelLoad, EPS);
		assertEquals(28f, s.nextFrontWingValue, EPS);
		assertContains(s.toString(), "nextFrontWingValue: 28.0", "engineBraking: 60");
	}

	@Test
	public void carTelemetry6() {
		// Telemetry records are 60 bytes from 29, so 1349, 1350 and 1351 are the three trailing
		// bytes after car 21.
		int car = 29 + 7 * 60;
		Packet p = new PacketBytes(6, 1352).u16(car, 312).u8(car + 15, 7).u16(car + 16, 11500).u8(car + 18, 1)
				.u16(car + 38, 105).u8(car + 58, 4).u8(1349, 255).u8(1350, 1).u8(1351, 6).decode();

		PacketCarTelemetryData t = (PacketCarTelemetryData) p;
		assertEquals(22, t.carTelemetryData.size());
		CarTelemetryData c = t.carTelemetryData.get(7);
		assertEquals(312, c.speed);
		assertEquals(7, c.gear);
		assertEquals(11500, c.engineRPM);
		assertEquals(105, c.engineTemperature);
		// surfaceType is four bytes at +56; index 2, written at +58, prints with the FL label.
		assertEquals(4, c.surfaceType[2]);
		assertEquals(255, t.mfdPanelIndex);
		assertEquals(1, t.mfdPanelIndexSecondaryPlayer);
		assertEquals(6, t.suggestedGear);
		assertContains(t.toString(), "mfdPanelIndex: 255 (MFD closed)", "drs: 1 (On)", " - FL: 4 (Gravel)");
	}

	@Test
	public void carStatus7() {
		// Status records are 55 bytes, car 9 starts at 524, and 29 + 22 * 55 is 1239, the buffer
		// length.
		int car = 29 + 9 * 55;
		Packet p = new PacketBytes(7, 1239).u8(car, 2).u8(car + 2, 3).f32(car + 5, 55.5f).u16(car + 17, 13000)
				.u8(car + 25, 18).u8(car + 26, 17).u8(car + 28, 2).u8(car + 41, 2).f32(car + 50, 1.5e6f).u8(car + 54, 1)
				.decode();

		PacketCarStatusData s = (PacketCarStatusData) p;
		assertEquals(22, s.carStatusData.size());
		CarStatusData c = s.carStatusData.get(9);
		assertEquals(55.5f, c.fuelInTank, EPS);
		assertEquals(13000, c.maxRPM);
		assertEquals(1.5e6f, c.ersDeployedThisLap, 1f);
		assertEquals(1, c.networkPaused);
		assertContains(c.toString(), "tractionControl: 2 (Full)", "fuelMix: 3 (Max)", "actualTyreCompound: 18 (C3)",
				"visualTyreCompound: 17 (Medium)", "vehicleFiaFlags: 2 (Blue)", "ersDeployMode: 2 (Hotlap)");
	}

	@Test
	public void finalClassification8() {
		// Classification records are 45 bytes from 30. Tyre stint arrays of eight bytes sit at
		// +21, +29 and +37, so visual stint 1 is at +30 and its end lap at +38.
		int car = 30 + 3 * 45;
		Packet p = new PacketBytes(8, 1020).u8(29, 20).u8(car, 2).u8(car + 1, 57).u8(car + 2, 5).u8(car + 3, 18)
				.u8(car + 4, 2).u8(car + 5, 3).u32(car + 6, 92345).f64(car + 10, 5400.5).u8(car + 18, 5).u8(car + 19, 1)
				.u8(car + 20, 2).u8(car + 21, 18).u8(car + 22, 17).u8(car + 29, 17).u8(car + 30, 16).u8(car + 37, 20)
				.u8(car + 38, 57).u8(30 + 21 * 45, 22).decode();

		PacketFinalClassificationData f = (PacketFinalClassificationData) p;
		assertEquals(20, f.numCars);
		assertEquals(22, f.classifications.size());
		FinalClassificationData c = f.classifications.get(3);
		assertEquals(2, c.position);
		assertEquals(57, c.numLaps);
		assertEquals(5, c.gridPosition);
		assertEquals(2, c.numPitStops);
		assertEquals(92345L, c.bestLapTimeInMS);
		assertEquals(5400.5, c.totalRaceTime, 1e-9);
		assertEquals(5, c.penaltiesTime);
		assertEquals(1, c.numPenalties);
		assertEquals(16, c.tyreStintsVisual[1]);
		assertEquals(57, c.tyreStintsEndLaps[1]);
		// Car 21's position at 975 shows the last record is read; 30 + 22 * 45 is 1020, the buffer
		// length.
		assertEquals(22, f.classifications.get(21).position);
		assertContains(f.toString(), "resultStatus: 3 (Finished)", "17 (Medium)", "16 (Soft), end lap 57");
	}

	@Test
	public void lobbyInfo9() {
		// Lobby records are 58 bytes from 30, so player 2 starts at 146; the buffer holds room for
		// 22 records, 1306 bytes.
		int player = 30 + 2 * 58;
		Packet p = new PacketBytes(9, 1306).u8(29, 3).u8(player + 1, 8).u8(player + 2, 3).u8(player + 3, 3)
				.text(player + 4, "Oscar").u8(player + 52, 81).u8(player + 53, 1).u8(player + 54, 1).u16(player + 55, 500)
				.u8(player + 57, 1).decode();

		PacketLobbyInfoData l = (PacketLobbyInfoData) p;
		assertEquals(3, l.numPlayers);
		// Unlike the car packets, the list is sized by numPlayers, so only three entries are
		// decoded out of room for 22.
		assertEquals(3, l.lobbyPlayers.size());
		LobbyInfoData c = l.lobbyPlayers.get(2);
		assertEquals("Oscar", c.name);
		assertEquals(81, c.carNumber);
		assertEquals(500, c.techLevel);
		assertContains(l.toString(), "teamId: 8 (McLaren)", "nationality: 3 (Australian)", "readyStatus: 1 (Ready)",
				"showOnlineNames: 1 (On)", "yourTelemetry: 1 (Public)");
	}

	@Test
	public void carDamage10() {
		// Damage records are 42 bytes, so car 12 starts at 533; tyresWear is four floats from +0,
		// so index 3 is at +12.
		int car = 29 + 12 * 42;
		Packet p = new PacketBytes(10, 953).f32(car + 12, 33.5f).u8(car + 21, 9).u8(car + 30, 1).u8(car + 33, 40)
				.u8(car + 41, 1).decode();

		PacketCarDamageData d = (PacketCarDamageData) p;
		assertEquals(22, d.carDamages.size());
		CarDamageData c = d.carDamages.get(12);
		assertEquals(33.5f, c.tyresWear[3], EPS);
		assertEquals(9, c.brakesDamage[1]);
		assertEquals(40, c.engineDamage);
		assertEquals(1, c.engineSeized);
		assertContains(c.toString(), "drsFault: 1 (Fault)", "ersFault: 0 (OK)", "engineSeized: 1(Fault)");
	}

	@Test
	public void sessionHistory11() {
		// Lap history records are 14 bytes from 36, so lap 1 is at 50. The 100 laps end at 1436,
		// and eight three-byte stints follow: stint 1 at 1439, the last ending at 1460.
		int lap = 36 + 14;
		Packet p = new PacketBytes(11, 1460).u8(29, 6).u8(30, 3).u8(31, 2).u8(32, 2).u32(lap, 88123).u16(lap + 4, 28000)
				.u16(lap + 10, 31000).u8(lap + 13, 15).u8(1439, 255).u8(1440, 16).u8(1441, 16).decode();

		PacketSessionHistoryData h = (PacketSessionHistoryData) p;
		assertEquals(6, h.carIdx);
		assertEquals(2, h.bestLapTimeLapNum);
		// Lists are fixed at 100 laps and 8 stints whatever numLaps (3) and numTyreStints (2) say.
		assertEquals(100, h.lapHistories.size());
		assertEquals(8, h.tyreStintHistories.size());
		assertEquals(88123L, h.lapHistories.get(1).lapTimeInMS);
		assertEquals(28000, h.lapHistories.get(1).sector1TimeInMS);
		assertEquals(31000, h.lapHistories.get(1).sector3TimeInMS);
		assertEquals(15, h.lapHistories.get(1).lapValidBitFlags);
		assertEquals(255, h.tyreStintHistories.get(1).endLap);
		assertContains(h.toString(), "tyreActualCompound: 16 (C5)", "tyreVisualCompound: 16 (Soft)");
	}

	@Test
	public void tyreSets12() {
		// Tyre sets are 10 bytes from 30, so set 13 is at 160; the 20 sets end at 230, where
		// fittedIdx is the last byte.
		int set = 30 + 13 * 10;
		Packet p = new PacketBytes(12, 231).u8(29, 4).u8(set, 7).u8(set + 1, 7).u8(set + 2, 12).u16(set + 7, -1500)
				.u8(set + 9, 1).u8(230, 13).decode();

		PacketTyreSetData t = (PacketTyreSetData) p;
		assertEquals(4, t.carIdx);
		assertEquals(20, t.tyreSetData.size());
		assertEquals(12, t.tyreSetData.get(13).wear);
		// -1500 is written through a short and read back signed, unlike the unsigned header
		// counters.
		assertEquals(-1500, t.tyreSetData.get(13).lapDeltaTime);
		assertEquals(1, t.tyreSetData.get(13).fitted);
		assertEquals(13, t.fittedIdx);
		assertContains(t.toString(), "visualTyreCompound: 7", "wear: 12");
	}

	@Test
	public void motionEx13() {
		// Motion-ex holds fields for one car only: there is no car list, and chassisYaw at 233
		// ends at 237, the buffer length.
		Packet p = new PacketBytes(13, 237).f32(29, 1.25f).f32(157, 0.3f).f32(197, 0.1f).f32(213, 900f).f32(233, -0.2f)
				.decode();

		PacketMotionExData m = (PacketMotionExData) p;
		assertEquals(1.25f, m.suspensionPosition[0], EPS);
		assertEquals(0.3f, m.heightOfCOGAboveGround, EPS);
		assertEquals(0.1f, m.frontWheelsAngle, EPS);
		assertEquals(900f, m.wheelVertForce[3], EPS);
		assertEquals(-0.2f, m.chassisYaw, EPS);
	}

	@Test
	public void timeTrial14() {
		// Time trial holds three 24-byte data sets from 29, so the personal best set is at 53 and
		// the rival set at 77; 29 + 3 * 24 is 101.
		int pb = 29 + 24;
		Packet p = new PacketBytes(14, 101).u8(pb + 1, 2).u32(pb + 2, 80123).u32(pb + 14, 27001).u8(pb + 18, 1)
				.u8(pb + 19, 3).u8(pb + 21, 1).u8(pb + 22, 1).u8(pb + 23, 1).u8(77 + 1, 8).decode();

		PacketTimeTrialData t = (PacketTimeTrialData) p;
		assertEquals(2, t.personalBestDataSet.teamId);
		assertEquals(80123L, t.personalBestDataSet.lapTimeInMS.longValue());
		assertEquals(27001L, t.personalBestDataSet.sector3TimeInMS.longValue());
		assertEquals(8, t.rivalDataSet.teamId);
		assertContains(t.toString(), "tractionControl: 1 (Medium)", "gearboxAssist: 3 (Auto)",
				"equalCarPerformance: 1 (Equal)", "customSetup: 1 (Yes)", "valid: 1 (Valid)");
	}

	@Test
	public void headerAndUnknownId() {
		// Every byte after the header is zero, so this checks the header alone on a packet id that
		// decodes.
		Packet p = new PacketBytes(9, 1306).decode();
		assertEquals(2024, p.packetFormat);
		assertEquals(24, p.gameYear);
		assertEquals(9, p.packetId);
		// uint64 and uint32 values with the top bit set stay positive.
		assertEquals(new BigInteger("18446744073709551614"), p.sessionUID);
		assertEquals(75.5f, p.sessionTime, EPS);
		assertEquals(2147483649L, p.frameIdentifier.longValue());
		assertEquals(1500L, p.overallFrameIdentifier.longValue());
		assertEquals(3, p.playerCarIndex);
		assertEquals(255, p.secondaryPlayerCarIndex);
		assertContains(p.toString(), "gameMajorVersion: 1 (1.00)", "gameMinorVersion: 5 (0.05)");

		assertNull(new PacketBytes(15, 1349).decode());
	}
}
