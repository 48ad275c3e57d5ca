/*
 * Checks TelemetryActivity's shell with a stored account. setUp adds the account before building
 * the activity, which puts it into the static user and psw fields and into the drawer header.
 * Drawer items are triggered through the NavigationView menu, and the main looper is idled so
 * navigation finishes before the NavController's destination and the screen's view are checked.
 * Also covers an empty leagueFile, logout, the live web page and the intent the authenticator
 * service returns when an account is added.
 */
package it.dralefen.formula.telemetry.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.IAccountAuthenticator;
import android.accounts.IAccountAuthenticatorResponse;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.navigation.Navigation;

import com.google.android.material.navigation.NavigationView;

import java.io.OutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TelemetryActivityTest {

    private AccountManager accounts;
    private TelemetryActivity activity;

    @Before
    public void setUp() {
        accounts = AccountManager.get(RuntimeEnvironment.getApplication());
        // Added before the activity is built, because the assertions expect it to be read while
        // the activity is created.
        accounts.addAccountExplicitly(new Account("driver@racing-hub.example", LoginActivity.TYPE_ACCOUNT), "pitlane24", null);
        activity = Robolectric.buildActivity(TelemetryActivity.class).setup().get();
    }

    private void choose(int item) {
        NavigationView nav = activity.findViewById(R.id.nav_view);
        // performIdentifierAction triggers the item as a tap would; idling runs the navigation
        // that follows.
        nav.getMenu().performIdentifierAction(item, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theMainScreenHasTheDrawerAndTheAccountInItsHeader() {
        assertTrue(activity.findViewById(R.id.drawer_layout) instanceof DrawerLayout);
        NavigationView nav = activity.findViewById(R.id.nav_view);
        TextView login = nav.getHeaderView(0).findViewById(R.id.login_label);
        assertEquals("driver@racing-hub.example", login.getText().toString());
        assertEquals("driver@racing-hub.example", TelemetryActivity.user);
        assertEquals("pitlane24", TelemetryActivity.psw);
        // Idled before the toolbar is read, so its options menu is filled in.
        shadowOf(Looper.getMainLooper()).idle();
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertEquals(activity.getString(R.string.action_settings), toolbar.getMenu().getItem(0).getTitle().toString());
    }

    @Test
    public void eachDrawerItemShowsItsScreen() {
        // Each drawer item is paired with a view expected on its screen; lobby, qualify and race
        // all show listview. Home comes last, after the other screens have been visited.
        int[][] screens = {
                {R.id.nav_live, R.id.webviewLive}, {R.id.nav_lobby, R.id.listview},
                {R.id.nav_qualify, R.id.listview}, {R.id.nav_race, R.id.listview},
                {R.id.nav_status, R.id.drivers}, {R.id.nav_stored, R.id.storedSession},
                {R.id.nav_log, R.id.logText}, {R.id.nav_home, R.id.buttonStart},
        };
        for (int[] screen : screens) {
            choose(screen[0]);
            // The destination id must equal the menu item id, which ties each drawer item to a
            // screen of the navigation graph.
            assertEquals(screen[0], Navigation.findNavController(activity, R.id.nav_host_fragment_content_telemetry)
                    .getCurrentDestination().getId());
            assertNotNull(activity.findViewById(screen[1]));
        }
    }

    @Test
    public void anEmptyCompetitionsFileLeavesTheLeaguePickersEmpty() throws Exception {
        // Opening and flushing with nothing written leaves an empty leagueFile. A second activity
        // built afterwards must treat it as no competitions and leave the group spinner without an
        // adapter.
        try (OutputStream league = activity.openFileOutput("leagueFile", 0)) {
            league.flush();
        }
        TelemetryActivity next = Robolectric.buildActivity(TelemetryActivity.class).setup().get();
        assertEquals(null, ((Spinner) next.findViewById(R.id.group)).getAdapter());
    }

    @Test
    public void logoutRemovesTheAccountsAndReturnsToLogin() {
        // The exit item removes every account of TYPE_ACCOUNT and starts LoginActivity.
        choose(R.id.nav_exit);
        assertEquals(0, accounts.getAccountsByType(LoginActivity.TYPE_ACCOUNT).length);
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theLiveScreenLoadsTheLivePageAndOpensItInTheBrowser() {
        choose(R.id.nav_live);
        WebView web = activity.findViewById(R.id.webviewLive);
        // The WebView loads one address, while openLiveSite passes a different one to the browser
        // through ACTION_VIEW.
        assertEquals("https://www.live-timing.example/live", shadowOf(web).getLastLoadedUrl());
        activity.openLiveSite(web);
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://www.telemetry-site.example/live", browser.getDataString());
    }

    @Test
    public void addingAnAccountFromTheSystemOpensTheLoginScreen() throws Exception {
        // The account authenticator checks that its caller holds ACCOUNT_MANAGER before it
        // answers, hence the grant.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCOUNT_MANAGER);
        // The service's binder is wrapped as the authenticator interface, so addAccount is called
        // the way the system would call it.
        IAccountAuthenticator authenticator = IAccountAuthenticator.Stub.asInterface(
                Robolectric.buildService(AuthenticatorService.class).create().get().onBind(new Intent()));
        // A one-element array lets the anonymous response hand the Bundle back. The other
        // callbacks do nothing, so an error would leave result[0] null and fail on the next lines.
        Bundle[] result = new Bundle[1];
        authenticator.addAccount(new IAccountAuthenticatorResponse.Stub() {
            @Override
            public void onResult(Bundle value) {
                result[0] = value;
            }

            @Override
            public void onRequestContinued() {
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
            }
        }, LoginActivity.TYPE_ACCOUNT, null, null, new Bundle());
        // The result carries KEY_INTENT, the intent for the screen that adds the account.
        Intent login = result[0].getParcelable(AccountManager.KEY_INTENT);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
    }
}
