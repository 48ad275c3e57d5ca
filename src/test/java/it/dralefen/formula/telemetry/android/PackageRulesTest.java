/*
 * Feeds Game-built packets through PacketFactory and PackageManager.process, as received packets
 * would go. It then checks the state in TelemetryController.current and the rows DBHandler has
 * stored. Both cars come from one Game, so every packet carries the same UID and lands in one
 * session; tests change Car fields between builds to play out laps, stints and penalties. setUp
 * clears the static session, the message log and dbHandler, then builds TelemetryActivity before
 * any packet is processed.
 */
package it.dralefen.formula.telemetry.android;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import f12024.packets.PacketBytes;
import f12024.packets.PacketFactory;

import it.dralefen.formula.telemetry.android.db.DBHandler;
import it.dralefen.formula.telemetry.web.controller.TelemetryController;
import it.dralefen.formula.telemetry.web.data.F12024.DriverData;
import it.dralefen.formula.telemetry.web.data.F12024.PackageManager;
import it.dralefen.formula.telemetry.web.data.F12024.TelemetryData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rules the screens rest on, as PackageManager applies them to the decoded packets of two cars. */
@RunWith(RobolectricTestRunner.class)
public class PackageRulesTest {

    private static final long UID = 0x0BAD_CAFE_0001L;
    /**
     * The database keys sessions by the decimal string of the UID.
     */
    private static final String KEY = String.valueOf(UID);

    private final Game game = new Game(UID, 0);
    private final Game.Car sai = new Game.Car(0, "SAINZ", 1, 55, 2);
    private final Game.Car alb = new Game.Car(1, "ALBON", 3, 23, 75);
    private DBHandler db;

    @Before
    public void openTheMainScreen() {
        TelemetryController.current = null;
        TelemetryController.message.clear();
        PackageManager.dbHandler = null;
        Robolectric.buildActivity(TelemetryActivity.class).setup();
        db = new DBHandler(RuntimeEnvironment.getApplication());
    }

    private static void process(PacketBytes... packets) {
        // Each packet goes through the same decode-and-process path in the order given, so the
        // order of arguments is the order of events.
        for (PacketBytes p : packets) PackageManager.process(PacketFactory.getPacket(p.bytes()));
    }

    private static DriverData driver(int idx) {
        // driversData is indexed by car idx, so driver(1) is the car with idx 1.
        return ((TelemetryData) TelemetryController.current).driversData.get(idx);
    }

    /** LIVE_LAP columns by name, for the car's laps in order. */
    private List<List<String>> laps(int car, int... columns) {
        List<List<String>> rows = new ArrayList<>();
        // Each stored lap row comes back as an array of column strings; only the requested column
        // indexes are kept.
        for (String[] row : db.getListLaps(KEY, String.valueOf(car))) {
            List<String> r = new ArrayList<>();
            for (int c : columns) r.add(row[c]);
            rows.add(r);
        }
        return rows;
    }

    /**
     * Column indexes into the rows returned by getListLaps.
     */
    private static final int LAP = 2, POSITION = 3, LAP_INVALID = 9, SECTOR_1 = 10, SECTOR_2 = 11, SECTOR_3 = 12, LAP_TIME = 13,
            LAST_LAP = 14, SERVED_DT = 17, TOT_PENALTY = 20;

    @Test
    public void aSessionPacketWithANewUidStartsANewSession() {
        process(game.session(8, 11));
        TelemetryData first = (TelemetryData) TelemetryController.current;
        assertEquals(UID, first.getSessionId().longValue());
        // Repeating the session packet, or sending a lap packet under another UID, leaves the same
        // TelemetryData in place.
        process(game.session(8, 11), new Game(UID + 7, 0).laps(sai));
        assertSame(first, TelemetryController.current);
        process(new Game(0x5_0000_0000L, 0).session(15, 11));
        assertSame("a UID with zero low 32 bits", first, TelemetryController.current);

        // Only a session packet whose UID differs in its low 32 bits replaces the current session.
        process(new Game(UID + 1, 0).session(15, 10));
        assertNotSame(first, TelemetryController.current);
        assertEquals(UID + 1, TelemetryController.current.getSessionId().longValue());
        // Each new session adds four log lines; the assertions show type 8 on track 11 logged as
        // Monza Short Qualifying and type 15 on track 10 as Spa Race.
        assertEquals(Arrays.asList("Send Live Starting", "Created SessionUID: " + UID, "Race: Monza", "Type: Short Qualifying",
                "Send Live Starting", "Created SessionUID: " + (UID + 1), "Race: Spa", "Type: Race"), TelemetryController.message);
        assertEquals(2, db.getListSession().size());
    }

    @Test
    public void lapRowsAreSavedPerCarAndLapAndConfirmedByTheHistory() {
        process(game.session(15, 11), game.participants(sai, alb), game.status(sai, alb));
        sai.position = 1; sai.current = 30000; sai.s1 = 28000;
        alb.position = 2;
        process(game.laps(sai, alb));
        sai.current = 60000; sai.s2 = 29000;
        process(game.laps(sai, alb));
        // Within one lap, later packets update the same row: sector 3 is current minus s1 minus
        // s2, so 60000 − 28000 − 29000 = 3000, and the lap time is 60000.
        assertEquals(List.of(List.of("1", "1", "28000", "29000", "3000", "60000")), laps(0, LAP, POSITION, SECTOR_1, SECTOR_2, SECTOR_3, LAP_TIME));

        sai.lap = 2; sai.last = 88500; sai.current = 1000; sai.s1 = sai.s2 = 0;
        // Moving to lap 2 with last 88500 opens a second row that holds 88500 as LAST_LAP.
        process(game.laps(sai, alb));
        // sai's history has a full lap, an empty lap and a third lap. Lap 1's row takes 28000 +
        // 29000 + 31500 = 88500, lap 2 stays at zeros, and the third lap adds no row.
        sai.laps = new long[][]{{88500, 28000, 29000, 31500}, {0, 0, 0, 0}, {90000, 1, 1, 1}};
        alb.laps = new long[][]{{91000, 29000, 30000, 32000}};
        // alb's first lap has its last byte changed from 15 to 0x0E. It is stored as LAP_INVALID 1
        // with lap time 91000, while sai's laps, which keep 15, stay at 0.
        process(game.history(sai), game.history(alb).u8(36 + 13, 0x0E));
        assertEquals(List.of(List.of("1", "28000", "29000", "31500", "88500", "0", "0"), List.of("2", "0", "0", "0", "0", "0", "88500")),
                laps(0, LAP, SECTOR_1, SECTOR_2, SECTOR_3, LAP_TIME, LAP_INVALID, LAST_LAP));
        assertEquals(List.of(List.of("1", "2", "91000", "1")), laps(1, LAP, POSITION, LAP_TIME, LAP_INVALID));
    }

    @Test
    public void stintsAreStoredPerCarAndOpenedByTheOutLap() {
        process(game.session(8, 11), game.participants(sai, alb), game.status(sai, alb));
        sai.stints = new int[][]{{5, 18, 17}, {255, 19, 16}};
        process(game.history(sai), game.history(alb));
        sai.stints = new int[][]{{5, 18, 17}, {12, 19, 16}, {255, 20, 16}};
        // Stint 1's end lap goes from 255 to 12 and a third stint is added; the rows are updated
        // by stint index rather than duplicated.
        process(game.history(sai));
        List<String[]> stints = db.getListStints(KEY, "0");
        // Car 0 has 8 rows. The first three are its stints in order, each stored as session, car,
        // stint index, actual compound, visual compound and end lap.
        assertEquals(8, stints.size());
        assertArrayEquals(new String[]{KEY, "0", "0", "18", "17", "5"}, stints.get(0));
        assertArrayEquals(new String[]{KEY, "0", "1", "19", "16", "12"}, stints.get(1));
        assertArrayEquals(new String[]{KEY, "0", "2", "20", "16", "255"}, stints.get(2));
        assertArrayEquals(new String[]{KEY, "1", "0", "19", "16", "255"}, db.getListStints(KEY, "1").get(0));

        // Out lap (3) opens a stint, the garage (0) closes it, the next out lap opens another.
        for (int status : new int[]{3, 1, 3, 0, 3}) {
            sai.driverStatus = status;
            process(game.laps(sai, alb));
        }
        assertEquals(2, driver(0).historyStint.size());
        assertEquals(Arrays.asList("1", "#FF0000", "U", "1", "", "", "S"), Arrays.asList(driver(0).historyStint.get(0)));
        assertEquals("O", driver(0).historyStint.get(1)[0]);
        // alb's status never changes from 1, so it gets no stint entry.
        assertEquals(0, driver(1).historyStint.size());
    }

    @Test
    public void penaltiesAreCountedPerCar() {
        process(game.session(15, 11), game.participants(sai, alb), game.status(sai, alb));
        // alb starts with unservedDt 1 and drops to 0 after the events; the assertions count that
        // drop as one served, recorded on the lap row.
        alb.unservedDt = 1;
        process(game.laps(sai, alb));
        // Six events are for car 1 and one is for car 0. The assertions show car 1 ending with 2
        // penalties and 2 warnings, and car 0 with one warning.
        process(game.penalty(4, 7, 1, 1), game.penalty(0, 2, 1, 1), game.penalty(2, 4, 1, 1), game.penalty(5, 7, 1, 1),
                game.penalty(5, 28, 1, 1), game.penalty(5, 1, 1, 1), game.penalty(5, 8, 0, 1));
        alb.unservedDt = 0;
        process(game.laps(sai, alb));

        assertEquals(Arrays.asList(2, 2, 1), Arrays.asList(driver(1).eventPenalty, driver(1).eventWarning, driver(1).servedDT));
        assertEquals(Arrays.asList(0, 1, 0), Arrays.asList(driver(0).eventPenalty, driver(0).eventWarning, driver(0).servedDT));
        assertEquals(List.of(List.of("1", "2")), laps(1, SERVED_DT, TOT_PENALTY));
    }
}
