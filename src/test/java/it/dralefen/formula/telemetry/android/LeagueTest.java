/*
 * Tests the app's league features against the local LeagueServer. setUp starts the server and
 * stores the account the app signs in with; each test then either drives TelemetryActivity or
 * calls SendJobService directly. The server saves each post it receives as a file in postsDir,
 * named by kind. The sending tests list that directory before they send, and awaitPost waits for a
 * new file with the right suffix. tearDown resets the static fields of TelemetryController and
 * SendJobService that the tests set, because statics outlive each test instance.
 */
package it.dralefen.formula.telemetry.android;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.os.Looper;
import android.widget.Spinner;

import androidx.lifecycle.ViewModelProvider;

import f12024.packets.PacketFactory;
import f12024.packets.session.PacketSessionData;

import it.dralefen.formula.telemetry.android.ui.home.HomeViewModel;
import it.dralefen.formula.telemetry.web.controller.SendJobService;
import it.dralefen.formula.telemetry.web.controller.TelemetryController;
import it.dralefen.formula.telemetry.web.data.F12024.TelemetryData;

import java.io.File;
import java.math.BigInteger;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import leagueserver.LeagueServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Sign-in data, competitions and live sending against the league server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LeagueTest {

    /**
     * Directory where LeagueServer saves each received post as a file whose name ends in
     * -kind.json.
     */
    private Path posts;

    @Before
    public void setUp() throws Exception {
        posts = LeagueServer.start().postsDir();
        AccountManager.get(RuntimeEnvironment.getApplication()).addAccountExplicitly(
                new Account("driver@racing-hub.example", LoginActivity.TYPE_ACCOUNT), "pitlane24", null);
    }

    @After
    public void tearDown() {
        // Without these resets, liveCheck or idEvent left over from one test would change what the
        // next test sends.
        TelemetryController.current = null;
        SendJobService.liveCheck = false;
        SendJobService.idEvent = null;
    }

    private static List<String> items(Spinner spinner) {
        String[] names = new String[spinner.getAdapter().getCount()];
        for (int i = 0; i < names.length; i++) names[i] = spinner.getAdapter().getItem(i).toString();
        return Arrays.asList(names);
    }

    private List<Path> posted() throws Exception {
        // Files.list keeps the directory open until its stream is closed, hence the try block.
        try (Stream<Path> files = Files.list(posts)) {
            return files.collect(Collectors.toList());
        }
    }

    /** The body of the one post of this kind that arrives after the files in before. */
    private JSONObject awaitPost(String kind, List<Path> before) throws Exception {
        // A one-element array lets the lambda record the matching path; the condition is true once
        // found[0] is set.
        Path[] found = new Path[1];
        TestSupport.awaitMain("a " + kind + " post", () -> {
            try {
                // A file counts only if it was not in before and ends in -kind.json, such as
                // -store.json for the live snapshot. Checked exceptions are wrapped because the
                // lambda cannot throw them.
                posted().stream().filter(p -> !before.contains(p) && p.toString().endsWith("-" + kind + ".json"))
                        .findFirst().ifPresent(p -> found[0] = p);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            return found[0] != null;
        });
        return new JSONObject(new String(Files.readAllBytes(found[0])));
    }

    @Test
    public void refreshFillsThePickersDownToTheEvent() throws Exception {
        TelemetryActivity activity = Robolectric.buildActivity(TelemetryActivity.class).setup().get();
        activity.findViewById(R.id.checkbox_live).performClick();
        activity.findViewById(R.id.refresh).performClick();
        Spinner group = activity.findViewById(R.id.group);
        // The group spinner has no adapter until the competitions reply has been applied, so that
        // is the condition to wait on. Idling afterwards lets the league, season and event pickers
        // fill from the group selection.
        TestSupport.awaitMain("the competitions", () -> group.getAdapter() != null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("GT3", "Formula"), items(group));
        assertEquals(Arrays.asList("Sprint Cup", "Endurance Cup"), items(activity.findViewById(R.id.league)));
        assertEquals(Arrays.asList("Season 2024", "Season 2025"), items(activity.findViewById(R.id.season)));
        Spinner event = activity.findViewById(R.id.event);
        assertEquals(Arrays.asList("Monza - Qualifying", "Monza - Race"), items(event));
        HomeViewModel home = new ViewModelProvider(activity).get(HomeViewModel.class);
        // The first event's id is set in HomeViewModel without any user choice; selecting index 1
        // then switches the id from 1111 to 1112.
        assertEquals("1111", home.getEvent().getValue());
        event.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1112", home.getEvent().getValue());
        // Refreshing also saves the competitions reply as leagueFile in the app's files directory.
        assertEquals(true, new File(activity.getFilesDir(), "leagueFile").exists());
    }

    @Test
    public void liveSendingPostsTheSessionSnapshot() throws Exception {
        // A real session packet, with byte 29 set to 1 and byte 31 set to 22, is decoded through
        // PacketFactory; the post must carry these values as weatherId and airTemperature.
        PacketSessionData session = (PacketSessionData) PacketFactory.getPacket(
                new Game(987654321L, 0).session(1, 11).u8(29, 1).u8(31, 22).bytes());
        TelemetryData current = new TelemetryData(session.sessionUID);
        current.setSession(session);
        // Every static is set before sendLive is called: the current TelemetryData, the
        // credentials, the event id and the live flag.
        TelemetryController.current = current;
        TelemetryActivity.user = "driver@racing-hub.example";
        TelemetryActivity.psw = "pitlane24";
        SendJobService.idEvent = 1111;
        SendJobService.liveCheck = true;
        // The directory is listed before sending, so posts left by earlier tests are not mistaken
        // for this one.
        List<Path> before = posted();

        SendJobService.sendLive();

        JSONObject live = awaitPost("store", before);
        assertEquals("driver@racing-hub.example", live.getString("user"));
        assertEquals(1111, live.getInt("eventId"));
        // The UID given to Game comes back as a string.
        assertEquals("987654321", live.getString("sessionUID"));
        assertEquals(11, live.getInt("trackId"));
        assertEquals(22, live.getInt("airTemperature"));
        assertEquals(1, live.getInt("weatherId"));
    }

    @Test
    public void theReportGoesToTheLeagueWithItsRows() throws Exception {
        TelemetryActivity.user = "driver@racing-hub.example";
        TelemetryActivity.psw = "pitlane24";
        SendJobService.idEvent = 1112;
        SendJobService.liveCheck = true;
        List<Path> before = posted();

        SendJobService.sendReport(new BigInteger("987654321"), "2026-12-15-10-00-00-000", 11, 15,
                Collections.singletonList(new String[]{"Driver One", "1", "44"}), "Monza", "Race");

        // The row passed as a singleton list must arrive as the first entry of the report's
        // element array.
        JSONObject report = awaitPost("report", before);
        assertEquals(1112, report.getInt("eventId"));
        assertEquals("987654321", report.getString("sessionId"));
        assertEquals("Monza", report.getString("defaultTrack"));
        assertEquals("Driver One", report.getJSONArray("element").getJSONArray(0).getString(0));
    }
}
