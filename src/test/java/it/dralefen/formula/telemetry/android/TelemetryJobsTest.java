/*
 * Robolectric tests that drive the telemetry app from the main screen to its outputs. Each test
 * clears the shared static state, then opens the main screen with an account and an empty league
 * file. It starts the UDP service through start(), sends packets built by Game to it with play(),
 * and then reads screens, database rows or exported CSV files. start() must come before play(),
 * because play() waits for TelemetryController.lobby to be filled after its closing lobby packet.
 * Work on the receiver thread and the screens' timed refreshes are reached by polling with
 * awaitMain and awaitScreen, which run the main looper between checks.
 */
package it.dralefen.formula.telemetry.android;

import static it.dralefen.formula.telemetry.android.TestSupport.awaitMain;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuffColorFilter;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;

import f12024.packets.PacketBytes;

import it.dralefen.formula.telemetry.android.db.DBHandler;
import it.dralefen.formula.telemetry.android.model.StandingLobbyAdapter;
import it.dralefen.formula.telemetry.android.model.StandingQualifyAdapter;
import it.dralefen.formula.telemetry.android.model.StandingRaceAdapter;
import it.dralefen.formula.telemetry.android.util.UdpServerService;
import it.dralefen.formula.telemetry.web.controller.TelemetryController;
import it.dralefen.formula.telemetry.web.data.F12024.DriverData;
import it.dralefen.formula.telemetry.web.data.F12024.PackageManager;
import it.dralefen.formula.telemetry.web.data.F12024.TelemetryData;
import it.dralefen.formula.telemetry.web.json.DriverJson;
import it.dralefen.formula.telemetry.web.json.LobbyJson;
import it.dralefen.formula.telemetry.web.json.SessionJson;

import java.io.File;
import java.io.FileReader;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.apache.commons.csv.CSVFormat;
import org.apache.commons.csv.CSVRecord;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

/**
 * Each job on the telemetry path, played as on a phone: the main screen with a league account, Start,
 * the UDP service, real 2024 datagrams from the game on 127.0.0.1:20777, then the screens, the
 * database and Downloads.
 */
@RunWith(RobolectricTestRunner.class)
public class TelemetryJobsTest {

    /**
     * The top bit is set, so as a signed long the UID is negative; KEY and KEY2 therefore use the
     * unsigned decimal form, which is the form the log and the database show for the session.
     */
    private static final long UID = 0xC0DE_2024_5EED_0001L;
    private static final String KEY = Long.toUnsignedString(UID), KEY2 = Long.toUnsignedString(UID + 1);

    private Application app;
    private ActivityController<TelemetryActivity> screen;
    private TelemetryActivity activity;
    private ServiceController<UdpServerService> service;
    /**
     * One game session shared by most tests; a test that needs a second stored session makes its
     * own Game with UID + 1.
     */
    private final Game game = new Game(UID, 1);
    /**
     * These values come back in the tests as car index 1, team id 1 (Ferrari), race number 16 and
     * driver id 11, as the database row and the CSV cells below show.
     */
    private final Game.Car lec = new Game.Car(1, "LECLERC", 1, 16, 11);
    private final Game.Car ham = new Game.Car(0, "HAMILTON", 0, 44, 7);
    /** A network human with public telemetry. */
    private final Game.Car pia = new Game.Car(2, "PIASTRI", 8, 81, 255);

    /**
     * Static fields of the controller, the package manager and the service outlive a test, so they
     * are cleared first; otherwise a session or lobby from an earlier test could end play()'s wait
     * or show up on the screens.
     */
    @Before
    public void openTheMainScreen() throws Exception {
        TelemetryController.current = null;
        TelemetryController.lobby = null;
        TelemetryController.message.clear();
        PackageManager.dbHandler = null;
        UdpServerService.isActive = false;
        app = RuntimeEnvironment.getApplication();
        AccountManager.get(app).addAccountExplicitly(new Account("driver@racing-hub.example", LoginActivity.TYPE_ACCOUNT), "pitlane24", null);
        // The account and the league file are both written before setup() below, so the activity's
        // start-up already finds them.
        try (OutputStream league = app.openFileOutput("leagueFile", 0)) {
            league.write("{\"code\":\"0\",\"data\":[]}".getBytes());
        }
        // Exports are written to Downloads, and csv() lists this folder, so it must exist.
        downloads().mkdirs();
        // setup() runs create, start and resume, so the screen is drawn and its views can be found
        // when a test begins.
        screen = Robolectric.buildActivity(TelemetryActivity.class).setup();
        activity = screen.get();
        pia.telemetry = 1;
        // Each lap is {lap time, S1, S2, S3} in ms: 27000 + 28000 + 26234 = 81234 for Leclerc, and
        // likewise 81734 for Hamilton and 82000 for Piastri, shown on the screens as 01:21.234 and
        // so on.
        lec.laps = new long[][]{{81234, 27000, 28000, 26234}};
        ham.laps = new long[][]{{81734, 27100, 27900, 26734}};
        pia.laps = new long[][]{{82000, 27500, 28100, 26400}};
        lec.best = ham.best = pia.best = 1;
    }

    @After
    public void stopTheService() {
        // A test that destroys the service itself sets the field to null, so it is not destroyed
        // twice.
        if (service != null) service.destroy();
    }

    private static File downloads() {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
    }

    /**
     * Picks a drawer item as a tap would, then runs the main looper so that whatever the item
     * posts is done before the test reads views.
     */
    private void choose(int item) {
        NavigationView nav = activity.findViewById(R.id.nav_view);
        nav.getMenu().performIdentifierAction(item, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static List<String> texts(View parent, int... ids) {
        List<String> texts = new ArrayList<>();
        for (int id : ids) texts.add(text(parent, id));
        return texts;
    }

    /**
     * Switches to the log screen as a side effect, so a test that reads the log leaves that screen
     * shown.
     */
    private String log() {
        choose(R.id.nav_log);
        return text(activity.getWindow().getDecorView(), R.id.logText);
    }

    /** Presses Start; the system starts the service asked for and binds it to the screen. */
    private void start() throws InterruptedException {
        // The service is built before Start is pressed so its binder can be registered.
        // Robolectric's bindService then hands the screen that binder, while startService only
        // records the intent, which the test passes to startCommand itself.
        service = Robolectric.buildService(UdpServerService.class).create();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, UdpServerService.class), service.get().onBind(null));
        activity.findViewById(R.id.buttonStart).performClick();
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(UdpServerService.class.getName(), started.getComponent().getClassName());
        service.withIntent(started).startCommand(0, 1);
        // The receiver opens its socket on another thread, so this polls until it is bound;
        // datagrams sent before that would find no socket.
        awaitMain("the receiver", () -> service.get().socket != null && service.get().socket.isBound());
    }

    /** Lets the screens' one-second refreshes run until the condition holds. */
    private static void awaitScreen(String what, BooleanSupplier done) throws InterruptedException {
        awaitMain(what, () -> {
            // Robolectric's clock only moves when told, so each poll advances it one second to
            // fire the screens' delayed refresh tasks.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return done.getAsBoolean();
        });
    }

    /** A running session at Monza of three cars: Leclerc (the player), Hamilton and Piastri. */
    private List<PacketBytes> session(Game game, int type) {
        // Types 15 and 8 show up as Race and Short Qualifying, and track 11 as Monza, in the log
        // and in the stored list below.
        return game.running(type, 11, lec, ham, pia);
    }

    /** Sends the packets and an empty lobby after them, and waits until the phone has taken them all. */
    private void play(List<PacketBytes> packets) throws Exception {
        // Cleared first, so the wait below ends on this call's closing lobby packet and not on an
        // earlier one; this relies on the packets being taken in the order sent.
        TelemetryController.lobby = null;
        packets.add(game.lobby(new String[0], new int[0][]));
        Game.send(packets);
        awaitMain("the game's packets", () -> TelemetryController.lobby != null);
    }

    /** The named rows the list's adapter draws, from the top. */
    private List<View> rows() throws InterruptedException {
        awaitScreen("the list's rows", () -> ((ListView) activity.findViewById(R.id.listview)).getAdapter() != null);
        ListView list = activity.findViewById(R.id.listview);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // A null convertView makes the adapter build a fresh row each time, so rows read
            // earlier are not reused; rows with an empty driver name are skipped.
            View row = list.getAdapter().getView(i, null, list);
            if (!text(row, R.id.col_DRIVER).isEmpty()) rows.add(row);
        }
        return rows;
    }

    private static List<CSVRecord> csv(String suffix) throws Exception {
        // Exactly one export with the suffix must exist, which also checks that the test wrote one
        // report and not two.
        File[] files = downloads().listFiles((dir, name) -> name.startsWith("FC_") && name.endsWith(suffix));
        assertEquals(1, files.length);
        try (FileReader in = new FileReader(files[0])) {
            return CSVFormat.DEFAULT.parse(in).getRecords();
        }
    }

    /** A driver's CSV values under the given header names (the first "[POSITION]" is the result). */
    private static List<String> cells(List<CSVRecord> csv, String driver, String... columns) {
        List<String> header = csv.get(0).toList(), cells = new ArrayList<>();
        // The header row's first cell is "[DRIVER]", so it never matches a driver; a driver who is
        // not in the file gives an empty list.
        for (CSVRecord r : csv) {
            if (r.get(0).equals(driver)) for (String c : columns) cells.add(r.get(header.indexOf(c)));
        }
        return cells;
    }

    @Test
    public void startAndStopTheReceiver() throws Exception {
        View startBtn = activity.findViewById(R.id.buttonStart), stopBtn = activity.findViewById(R.id.buttonStop);
        View running = activity.findViewById(R.id.running_spinner);
        // With live sending ticked and no event chosen, Start is refused with a toast. Its title
        // and message come on two lines, as MotionToast.darkToast joins them, and no service
        // starts.
        activity.findViewById(R.id.checkbox_live).performClick();
        startBtn.performClick();
        assertEquals("ERROR\nFor Send Live Data Select Event", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedService());

        // The second click unticks the box again, so the normal start below is allowed.
        activity.findViewById(R.id.checkbox_live).performClick();
        start();
        assertTrue(UdpServerService.isActive);
        assertFalse(startBtn.isEnabled());
        assertTrue(stopBtn.isEnabled());
        assertEquals(View.VISIBLE, running.getVisibility());
        View receiving = activity.findViewById(R.id.receiver_spinner);
        // An empty list still sends play()'s closing lobby packet, which is enough to show the
        // receiving mark.
        play(new ArrayList<>());
        awaitMain("the receiving mark", () -> receiving.getVisibility() == View.VISIBLE);

        stopBtn.performClick();
        // Robolectric records stopService but does not destroy the service, so the test destroys
        // it itself and clears the field for stopTheService().
        assertEquals(UdpServerService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        service.destroy();
        service = null;
        assertFalse(UdpServerService.isActive);
        assertTrue(startBtn.isEnabled());
        assertFalse(stopBtn.isEnabled());
        assertEquals(View.INVISIBLE, running.getVisibility());
        assertEquals(View.INVISIBLE, receiving.getVisibility());
        assertEquals("----------------------------------------\nReceiving Data Stopped\nWaiting Data...", log());
    }

    @Test
    public void closingTheMainScreenLetsGoOfTheRunningReceiver() throws Exception {
        start();
        screen.pause().stop().destroy();
        assertTrue(UdpServerService.isActive);
        assertEquals(1, shadowOf(app).getUnboundServiceConnections().size());
        // Six seconds of fake time let any delayed tasks run; ZERO as the next scheduled time
        // means the main looper has nothing left queued, so the screen's repeating refresh ended
        // with the screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
    }

    @Test
    public void receivedPacketsStartAStoredSessionAndTheLogTellsIt() throws Exception {
        start();
        List<PacketBytes> packets = session(game, 15);
        // Offsets follow the 2024 UDP layout: a 29-byte header, then per-car entries of 60 bytes
        // in motion (packet 0) and 50 bytes in setups (packet 5). So 29 + 1 * 60 and 29 + 1 * 50
        // are car 1's world X and front wing. In packet 12, byte 29 names car 1 and byte 230 its
        // fitted set; packets 13 and 14 are sent with no field set here.
        packets.addAll(List.of(game.packet(0, 1349).f32(29 + 1 * 60, 1.5f), game.packet(5, 1133).u8(29 + 1 * 50, 30),
                game.packet(12, 231).u8(29, 1).u8(230, 13), game.packet(13, 237), game.packet(14, 101)));
        play(packets);
        DriverData car = ((TelemetryData) TelemetryController.current).driversData.get(1);
        assertEquals(List.of(1.5f, 30, 13), List.of(car.carMotionData.worldPositionX, (int) car.carSetupData.frontWing, (int) car.tyreSet.fittedIdx));
        assertEquals("Type: Race\nRace: Monza\nCreated SessionUID: " + KEY + "\nSend Live Starting\nWaiting Data...", log());

        // A second handler on the same app context reads what the service stored.
        DBHandler db = new DBHandler(app);
        assertEquals(KEY, db.getListSession().get(0)[0]);
        assertArrayEquals(new String[]{KEY, "1", "11", "LECLERC", "1", "16"}, db.getListDrivers(KEY).get(1));
        // Car index 0 is Hamilton, whose one lap {81734, 27100, 27900, 26734} comes back with the
        // sectors and the lap time in the columns checked below.
        String[] lap = db.getListLaps(KEY, "0").get(0);
        // [CURRENT_LAP, ..., SECTOR_1, SECTOR_2, SECTOR_3, LAP_TIME] as confirmed by the history
        assertEquals(List.of("1", "27100", "27900", "26734", "81734"), List.of(lap[2], lap[10], lap[11], lap[12], lap[13]));
        assertArrayEquals(new String[]{KEY, "2", "0", "19", "16", "255"}, db.getListStints(KEY, "2").get(0));
    }

    @Test
    public void theLobbyScreenListsThePlayers() throws Exception {
        start();
        // Each lobby entry is {team, race number, ready}: team 8 shows as McLaren, and ready
        // values 1 and 0 pick the ready and not-ready icons checked below.
        Game.send(List.of(game.lobby(new String[]{"PIASTRI", "NORRIS"}, new int[][]{{8, 81, 1}, {8, 4, 0}})));
        choose(R.id.nav_lobby);
        List<View> rows = rows();
        int[] cols = {R.id.col_POS, R.id.col_NUM, R.id.col_DRIVER, R.id.col_TEAM};
        assertEquals(List.of("1", "81", "PIASTRI", "McLaren"), texts(rows.get(0), cols));
        assertEquals(List.of("2", "4", "NORRIS", "McLaren"), texts(rows.get(1), cols));
        int[] ready = {R.drawable.ic_icon_ready, R.drawable.ic_icon_notready};
        for (int r = 0; r < 2; r++) {
            assertEquals(ready[r], shadowOf(((ImageView) rows.get(r).findViewById(R.id.col_STATE)).getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void theQualifyScreenRanksTheBestLaps() throws Exception {
        start();
        // The session packets are built while Leclerc's status is 3, and the lap packet after his
        // status is set back to 1, so both states reach the phone in that order.
        lec.driverStatus = 3;
        List<PacketBytes> packets = session(game, 8);
        lec.driverStatus = 1;
        packets.add(game.laps(lec, ham, pia));
        play(packets);
        choose(R.id.nav_qualify);
        List<View> rows = rows();
        // Leclerc's out lap opened a stint on used softs, which holds his best lap.
        int[] cols = {R.id.col_POS, R.id.col_NUM, R.id.col_DRIVER, R.id.col_TYRE, R.id.col_TIME, R.id.col_GAP, R.id.col_S1,
                R.id.col_S2, R.id.col_S3, R.id.col_STINT, R.id.col_STATE};
        // Gaps are to the best lap: 81734 - 81234 = 500 ms shows as 00.500 and 82000 - 81234 = 766
        // ms as 00.766, while the leader's gap is empty.
        assertEquals(List.of("1", "16", "LECLERC", "S*", "01:21.234", "", "27.000", "28.000", "26.234", "S*", "Flying lap"), texts(rows.get(0), cols));
        assertEquals(List.of("2", "44", "HAMILTON", "S", "01:21.734", "00.500", "27.100", "27.900", "26.734", "", "Flying lap"), texts(rows.get(1), cols));
        assertEquals(List.of("3", "81", "PIASTRI", "S", "01:22.000", "00.766", "27.500", "28.100", "26.400", "", "Flying lap"), texts(rows.get(2), cols));
    }

    @Test
    public void theRaceScreenShowsTheStandings() throws Exception {
        start();
        ham.position = 1; lec.position = 2; pia.position = 3;
        // Gaps are in ms: 1500 shows as 01.500 and 4250 as 04.250.
        lec.gap = 1500; pia.gap = 4250;
        lec.age = 7; lec.penalties = 5; pia.unservedDt = 1;
        // Leclerc did 2 laps on softs and is on mediums; the game sends 255 for a running stint's end lap.
        lec.stints = new int[][]{{2, 19, 16}, {255, 18, 17}};
        List<PacketBytes> packets = session(game, 15);
        packets.add(game.penalty(5, 7, 1, 1));
        play(packets);
        choose(R.id.nav_race);
        List<View> rows = rows();
        int[] cols = {R.id.col_POS, R.id.col_DRIVER, R.id.col_GAP, R.id.col_BEST, R.id.col_TYRE, R.id.col_WAR, R.id.col_PEN, R.id.col_DT, R.id.col_STINT};
        // Leclerc's tyre age of 7 shows under TYRE, his 5 penalties under PEN, and his first
        // stint's end lap of 2 under STINT; Piastri's unservedDt = 1 shows as DT.
        assertEquals(List.of("1", "HAMILTON", "", "01:21.734", "1", "", "", "", ""), texts(rows.get(0), cols));
        assertEquals(List.of("2", "LECLERC", "01.500", "01:21.234", "7", "1", "5", "", "2"), texts(rows.get(1), cols));
        assertEquals(List.of("3", "PIASTRI", "04.250", "01:22.000", "1", "", "", "DT", ""), texts(rows.get(2), cols));
    }

    @Test
    public void theStandingsShowAsManyRowsAsTheNewestList() {
        // three copies one and adds two, so one keeps a single driver; the counts of 3 prove that
        // each adapter counts the list given to updateData and not the one it was built with.
        List<DriverJson> one = new ArrayList<>(List.of(new DriverJson())), three = new ArrayList<>(one);
        three.addAll(List.of(new DriverJson(), new DriverJson()));
        SessionJson first = new SessionJson(), next = new SessionJson();
        first.setDrivers(one);
        next.setDrivers(three);
        LobbyJson lobby = new LobbyJson(), nextLobby = new LobbyJson();
        lobby.setDrivers(one);
        nextLobby.setDrivers(three);
        StandingRaceAdapter race = new StandingRaceAdapter(activity, first);
        StandingQualifyAdapter qualify = new StandingQualifyAdapter(activity, first);
        StandingLobbyAdapter players = new StandingLobbyAdapter(activity, lobby);
        race.updateData(next);
        qualify.updateData(next);
        players.updateData(nextLobby);
        assertEquals(List.of(3, 3, 3), List.of(race.getCount(), qualify.getCount(), players.getCount()));
    }

    @Test
    public void theStatusScreenShowsTheChosenCar() throws Exception {
        start();
        lec.age = 4; lec.fuel = 3.25f; lec.wing = 20; lec.temp = 95;
        pia.age = 9;
        List<PacketBytes> packets = session(game, 15);
        packets.add(game.penalty(5, 7, 1, 1));
        play(packets);
        choose(R.id.nav_status);
        Spinner drivers = activity.findViewById(R.id.drivers);
        // Only two of the three cars are offered: Leclerc, the player, and Piastri, whose
        // telemetry is public; Hamilton is left out.
        assertEquals(2, drivers.getCount());
        assertEquals("LECLERC #16 (Ferrari)", drivers.getItemAtPosition(0));
        assertEquals("PIASTRI #81 (McLaren)", drivers.getItemAtPosition(1));
        View screen = activity.getWindow().getDecorView();
        // A warning count of 1 shows the player's car drawn after the penalty packet; the
        // refreshes are timed, so the test waits for it.
        awaitScreen("the player's car", () -> text(screen, R.id.warning).equals("1"));
        assertEquals(List.of("4 Laps", "3.25 Laps"), texts(screen, R.id.tyreAge, R.id.fuel));
        assertEquals(Color.RED, ((PorterDuffColorFilter) ((ImageView) activity.findViewById(R.id.tyreType)).getColorFilter()).getColor());
        View graph = activity.findViewById(R.id.graph);
        assertEquals(List.of("108 °C", "475 °C"), texts(graph, R.id.tempWheelIntFR, R.id.tempBrakeRL));
        // The damage and temperature buttons switch what the graph shows; the temperature read
        // again after switching back is unchanged.
        activity.findViewById(R.id.damageBtn).performClick();
        assertEquals(List.of("20 %", "21 %"), texts(graph, R.id.damageWingFL, R.id.damageWingFR));
        activity.findViewById(R.id.tempBtn).performClick();
        assertEquals("108 °C", text(graph, R.id.tempWheelIntFR));

        // Choosing Piastri redraws the screen at the next refresh with his tyre age of 9.
        drivers.setSelection(1);
        awaitScreen("the other car", () -> text(screen, R.id.tyreAge).equals("9 Laps"));
    }

    @Test
    public void theFinalClassificationWritesTheReport() throws Exception {
        start();
        ham.position = 1; lec.position = 2; pia.position = 3;
        List<PacketBytes> packets = session(game, 15);
        // Each result row is {position, laps, grid, pit stops, status, best lap, penalty seconds,
        // penalties}, as the CSV columns below read them back; the doubles are total race times in
        // seconds.
        packets.add(game.classification(new Game.Car[]{ham, lec, pia}, new int[][]{
                {1, 5, 2, 1, 3, 81734, 0, 0}, {2, 5, 1, 1, 3, 81234, 5, 1}, {3, 5, 3, 2, 3, 82000, 0, 0}},
                new double[]{420.5, 421.75, 430.0}));
        play(packets);
        assertTrue(log().startsWith("Result: EXPORT COMPLETE\n"));

        List<CSVRecord> csv = csv("_Monza_Race.csv");
        assertEquals("[DRIVER]", csv.get(0).get(0));
        assertEquals(1 + 3, csv.size());
        String[] columns = {"[DRIVER_ID]", "[RACE_NUMBER]", "[TEAM]", "[TEAM_ID]", "[POSITION]", "[GRID_POSITION]", "[NUM_PIT_STOP]",
                "[NUM_LAPS]", "[BEST_LAPTIME]", "[NUM_PENALTIES]", "[PENALTIES_TIME]", "[TOTAL_RACE_TIME]", "[RESULT_STATUS]", "[RESULT_STATUS_ID]"};
        // 421.75 s is 7 min (420 s) plus 1.75 s, hence 00:07:01.750, and Hamilton's 420.5 s gives
        // 00:07:00.500; status 3 is written as FIN.
        assertEquals(List.of("11", "16", "Ferrari", "1", "2", "1", "1", "5", "01:21.234", "1", "5", "00:07:01.750", "FIN", "3"), cells(csv, "LECLERC", columns));
        assertEquals(List.of("7", "44", "Mercedes", "0", "1", "2", "1", "5", "01:21.734", "0", "0", "00:07:00.500", "FIN", "3"), cells(csv, "HAMILTON", columns));
    }

    @Test
    public void theStoredScreenReportsAndDeletesSessions() throws Exception {
        start();
        // Two sessions are stored: a qualifying under KEY and, from a new Game with UID + 1, a
        // race under KEY2.
        play(session(game, 8));
        ham.position = 1; lec.position = 2; pia.position = 3;
        play(session(new Game(UID + 1, 1), 15));
        DBHandler db = new DBHandler(app);

        choose(R.id.nav_stored);
        Spinner stored = activity.findViewById(R.id.storedSession);
        assertEquals(2, stored.getCount());
        assertTrue(((String) stored.getItemAtPosition(0)).startsWith("Monza - Short Qualifying -> "));
        assertTrue(((String) stored.getItemAtPosition(1)).startsWith("Monza - Race -> "));

        // Item 1 is the race; with no final classification sent, its report gives Leclerc the
        // status ACT.
        stored.setSelection(1);
        activity.findViewById(R.id.report).performClick();
        List<CSVRecord> csv = csv("_Monza_Race.csv");
        assertEquals(List.of("11", "16", "Ferrari", "1", "2", "1", "01:21.234", "ACT"), cells(csv, "LECLERC",
                "[DRIVER_ID]", "[RACE_NUMBER]", "[TEAM]", "[TEAM_ID]", "[POSITION]", "[NUM_LAPS]", "[BEST_LAPTIME]", "[RESULT_STATUS]"));

        // Delete removes only the chosen race, with its drivers and laps; Delete all then clears
        // the qualifying as well, stints included.
        activity.findViewById(R.id.delete).performClick();
        assertEquals(1, stored.getCount());
        assertTrue(((String) stored.getItemAtPosition(0)).startsWith("Monza - Short Qualifying -> "));
        assertTrue(db.getListDrivers(KEY2).isEmpty());
        assertTrue(db.getListLaps(KEY2, "1").isEmpty());

        activity.findViewById(R.id.deleteAll).performClick();
        assertEquals(0, stored.getCount());
        assertTrue(db.getListSession().isEmpty());
        assertTrue(db.getListStints(KEY, "2").isEmpty());
    }
}
