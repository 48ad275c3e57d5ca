/*
 * Covers LoginActivity's paths under Robolectric. A stored account goes straight on to
 * TelemetryActivity, and an empty field stops at a warning toast. A sign-in against LeagueServer
 * either stores one account and the reply in leagueFile, or shows a failure and stores nothing.
 * Started activities are read through next(), which takes the next started intent, so one call
 * throws away an earlier navigation.
 */
package it.dralefen.formula.telemetry.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import leagueserver.LeagueServer;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /**
     * Same AccountManager instance the activity uses, taken from the Robolectric application.
     */
    private AccountManager accounts;

    @Before
    public void setUp() {
        accounts = AccountManager.get(RuntimeEnvironment.getApplication());
    }

    private LoginActivity open() {
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /**
     * getNextStartedActivity removes the intent it returns, so each started activity can be seen
     * only once; null means nothing was started.
     */
    private static String next(LoginActivity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    private void signIn(LoginActivity activity, String mail, String psw) {
        ((EditText) activity.findViewById(R.id.email_input)).setText(mail);
        ((EditText) activity.findViewById(R.id.password_input)).setText(psw);
        activity.findViewById(R.id.login_btn).performClick();
    }

    @Test
    public void openingShowsTheLoginForm() {
        LoginActivity activity = open();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.email_input).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.password_input).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.login_btn).getVisibility());
        assertNull(next(activity));
    }

    @Test
    public void withAStoredAccountOpeningGoesOnToTheMainScreen() {
        accounts.addAccountExplicitly(new Account("driver@racing-hub.example", LoginActivity.TYPE_ACCOUNT), "pitlane24", null);
        // Just building the activity is enough to start TelemetryActivity once an account of
        // TYPE_ACCOUNT exists.
        assertEquals(TelemetryActivity.class.getName(), next(open()));
    }

    @Test
    public void anEmptyFieldWarnsAndSendsNothing() {
        LoginActivity activity = open();
        signIn(activity, "driver@racing-hub.example", "");
        // A missing password alone triggers the warning, even when the email is filled in.
        assertEquals("WARNING\nEmail and Password needed", ShadowToast.getTextOfLatestToast());
        // icon_spn must not be visible, in addition to no activity being started.
        assertFalse(activity.findViewById(R.id.icon_spn).getVisibility() == View.VISIBLE);
        assertNull(next(activity));
    }

    @Test
    public void goingOnWithoutLoginRemovesAccountsAndTheLeagueFile() throws Exception {
        accounts.addAccountExplicitly(new Account("driver@racing-hub.example", LoginActivity.TYPE_ACCOUNT), "pitlane24", null);
        LoginActivity activity = open();
        // Throws away the redirect caused by the stored account, so the later next() sees only the
        // intent started by no_login.
        next(activity);
        // Mode 0 is MODE_PRIVATE; the file is written first to show that no_login deletes it.
        try (FileOutputStream out = activity.openFileOutput("leagueFile", 0)) {
            out.write("{\"code\":0}".getBytes());
        }
        activity.findViewById(R.id.no_login).performClick();
        assertEquals(0, accounts.getAccountsByType(LoginActivity.TYPE_ACCOUNT).length);
        assertFalse(new File(activity.getFilesDir(), "leagueFile").exists());
        assertEquals(TelemetryActivity.class.getName(), next(activity));
    }

    @Test
    public void signingInSavesTheReplyAndOneAccount() throws Exception {
        LeagueServer.start();
        // A stale account of the same type exists before sign-in; afterwards exactly one account
        // remains, the new one, so sign-in replaces accounts rather than adding to them.
        accounts.addAccountExplicitly(new Account("old@racing-hub.example", LoginActivity.TYPE_ACCOUNT), "x", null);
        LoginActivity activity = open();
        next(activity);
        signIn(activity, "driver@racing-hub.example", "pitlane24");
        String[] started = new String[1];
        // Sign-in completes later, so the test waits for a started activity, keeping the intent in
        // started because next() removes it.
        TestSupport.awaitMain("the main screen", () -> (started[0] = next(activity)) != null);
        assertEquals(TelemetryActivity.class.getName(), started[0]);
        JSONObject saved = new JSONObject(new String(Files.readAllBytes(new File(activity.getFilesDir(), "leagueFile").toPath())));
        assertEquals(0, saved.getInt("code"));
        // The saved file is the server's reply, with code 0 and a non-empty data array.
        assertTrue(saved.getJSONArray("data").length() > 0);
        Account[] stored = accounts.getAccountsByType(LoginActivity.TYPE_ACCOUNT);
        assertEquals(1, stored.length);
        assertEquals("driver@racing-hub.example", stored[0].name);
        assertEquals("pitlane24", accounts.getPassword(stored[0]));
    }

    @Test
    public void aRefusedLoginShowsLoginFailedAndStoresNothing() throws Exception {
        LeagueServer.start();
        LoginActivity activity = open();
        // The server refuses this password, so the only sign of the reply is the failure toast.
        signIn(activity, "driver@racing-hub.example", "wrong");
        TestSupport.awaitMain("the reply", () -> "ERROR\nLogin Failed".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, accounts.getAccountsByType(LoginActivity.TYPE_ACCOUNT).length);
        assertFalse(new File(activity.getFilesDir(), "leagueFile").exists());
        assertNull(next(activity));
    }
}
