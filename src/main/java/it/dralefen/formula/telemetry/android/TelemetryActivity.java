/*
 * Hosts the drawer-based navigation screens and drives a UDP receiving service, passing the
 * service's messages into the home and log view models. onCreate fills the static user and psw
 * from the first stored account of one type, ties the toolbar and drawer to the navigation
 * controller, and calls DBHandler.getListSession. startUDPServer sets the live-sending fields in
 * SendJobService, starts and binds the service, and schedules a check every five seconds;
 * stopUDPServer and onDestroy unbind and cancel that check. onResume rebuilds the check if the
 * service is still running. The update methods post through runOnUiThread, so the view models
 * change only on the main thread.
 */
package it.dralefen.formula.telemetry.android;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import com.google.android.material.navigation.NavigationView;

import it.dralefen.formula.telemetry.android.databinding.ActivityTelemetryBinding;
import it.dralefen.formula.telemetry.android.db.DBHandler;
import it.dralefen.formula.telemetry.android.ui.home.HomeFragment;
import it.dralefen.formula.telemetry.android.ui.home.HomeViewModel;
import it.dralefen.formula.telemetry.android.ui.log.LogViewModel;
import it.dralefen.formula.telemetry.android.util.DataServiceListener;
import it.dralefen.formula.telemetry.android.util.UdpServerService;
import it.dralefen.formula.telemetry.web.controller.SendJobService;
import it.dralefen.formula.telemetry.web.controller.TelemetryController;

import www.sanju.motiontoast.MotionToast;
import www.sanju.motiontoast.MotionToastStyle;

/**
 * Implements DataServiceListener so the bound service can push messages back through onDataUpdated
 * once serviceConnection registers this instance.
 */
public class TelemetryActivity extends AppCompatActivity implements DataServiceListener {

    private static final String TAG = "TelemetryActivity";
    private AppBarConfiguration mAppBarConfiguration;
    private boolean isServiceBound = false;
    /**
     * Static, so they outlive this instance. They stay null until onCreate finds an account.
     */
    public static String user, psw;
    private LogViewModel logViewModel;
    private HomeViewModel homeViewModel;

    /**
     * Casting to LocalBinder works only when the service runs in this process. isServiceBound
     * records a live binding, so unbindService is called only when there is one.
     */
    private final ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            UdpServerService.LocalBinder binder = (UdpServerService.LocalBinder) service;
            udpService = binder.getService();
            // Registers this activity, and onDataUpdated starts receiving messages from here on.
            udpService.setDataUpdateListener(TelemetryActivity.this);
            isServiceBound = true;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Android calls this only when the connection is lost unexpectedly, not after this
            // activity's own unbindService, so the stop and destroy paths clear the flag
            // themselves.
            udpService = null;
            isServiceBound = false;
        }
    };

    private UdpServerService udpService;

    /**
     * A null handlerCheck means no check is scheduled. The start, stop, resume and destroy paths
     * all use this to avoid scheduling a second loop.
     */
    private Handler handlerCheck;
    /**
     * Period of the received-data check, in milliseconds.
     */
    int handlerDelay = 5000;
    private Runnable runnable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityTelemetryBinding binding = ActivityTelemetryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setSupportActionBar(binding.appBarTelemetry.toolbar);

        DrawerLayout drawer = binding.drawerLayout;
        NavigationView navigationView = binding.navView;

        View headerView = navigationView.getHeaderView(0);
        TextView loginLbl = headerView.findViewById(R.id.login_label);

        logViewModel = new ViewModelProvider(this).get(LogViewModel.class);
        homeViewModel = new ViewModelProvider(this).get(HomeViewModel.class);

        AccountManager accountManager = AccountManager.get(this);
        // Only the first matching account is used. With none, the header label keeps its layout
        // text and user and psw keep whatever value they already had.
        Account[] accounts = accountManager.getAccountsByType("formula_league.eu");

        if (accounts.length > 0) {
            loginLbl.setText(accounts[0].name);
            user = accounts[0].name;
            psw = accountManager.getPassword(accounts[0]);
        }

        // Passing each menu ID as a set of Ids because each
        // menu should be considered as top level destinations.
        mAppBarConfiguration = new AppBarConfiguration.Builder(
                R.id.nav_home, R.id.nav_live, R.id.nav_lobby, R.id.nav_qualify, R.id.nav_race, R.id.nav_status, R.id.nav_stored, R.id.nav_log)
                .setOpenableLayout(drawer)
                .build();
        // Looks up the controller of the host fragment so that the action bar and the drawer both
        // follow the same back stack.
        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment_content_telemetry);
        NavigationUI.setupActionBarWithNavController(this, navController, mAppBarConfiguration);
        NavigationUI.setupWithNavController(navigationView, navController);

        DBHandler dbHandler = new DBHandler(this);
        dbHandler.getListSession();
    }

    /**
     * Opens the live page in whichever app handles ACTION_VIEW for that URI.
     */
    public void openLiveSite(View view){
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.telemetry-site.example/live"));
        startActivity(browserIntent);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.telemetry, menu);
        return true;
    }

    @Override
    public boolean onSupportNavigateUp() {
        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment_content_telemetry);
        // At a top-level destination this opens the drawer; otherwise it pops the back stack. If
        // neither applies, it falls back to the default behaviour.
        return NavigationUI.navigateUp(navController, mAppBarConfiguration)
                || super.onSupportNavigateUp();
    }

    /**
     * Removes every account of the type read in onCreate, then shows the login screen.
     */
    public void logout(MenuItem item){
        AccountManager accountManager = AccountManager.get(this);
        Account[] accounts = accountManager.getAccountsByType("formula_league.eu");

        for (Account account : accounts) {
            accountManager.removeAccountExplicitly(account);
        }

        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
    }

    /**
     * updateState goes to the home state text, updateLog to the log view model, and
     * updateLogPacket to the home packet text.
     */
    public void updateState(String msg) {
        runOnUiThread(() -> homeViewModel.setState(msg));
    }

    public void updateLog(String data) {
        runOnUiThread(() -> logViewModel.setLog(data));
    }

    public void updateLogPacket(String log) {
        runOnUiThread(() -> homeViewModel.setPacket(log));
    }

    // stop the server when button Stop clicked
    public void stopUDPServer(View view){
        // This relies on the service's static isActive flag; when it is false the click does
        // nothing. A service that is both started and bound ends only once stopService has been
        // called and no binding remains, so both steps are needed.
        if(UdpServerService.isActive) {
            Intent serviceIntent = new Intent(this, UdpServerService.class);
            stopService(serviceIntent);

            // unbind from the service
            if (isServiceBound) {
                unbindService(serviceConnection);
                isServiceBound = false;
            }

            // change the messages and log
            updateState("OFFLINE");
            updateLog("Receiving Data Stopped");
            updateLog("----------------------------------------");

            // reset the parameter if the sending is interrupted
            SendJobService.idEvent = null;
            SendJobService.liveCheck = false;

            // update the UI
            HomeFragment.homelistener.UpdateStopButton();

            // remove the check
            if(handlerCheck != null) {
                handlerCheck.removeCallbacks(runnable);
                handlerCheck = null;
            }
        }
    }

    // start the server when the button Start clicked
    public void startUDPServer(View view){
        // check if live sending is enabled without a selected event
        if (Boolean.TRUE.equals(homeViewModel.getCheck().getValue()) && (homeViewModel.getEvent().getValue() == null)) {
            // Shows the error and starts nothing; the user must pick an event or clear the live
            // option first.
            MotionToast.Companion.darkToast(this,
                    "ERROR",
                    "For Send Live Data Select Event",
                    MotionToastStyle.ERROR,
                    MotionToast.GRAVITY_BOTTOM,
                    MotionToast.LONG_DURATION,
                    ResourcesCompat.getFont(this, www.sanju.motiontoast.R.font.helvetica_regular));
        } else {
            // check if the service is active
            if(!UdpServerService.isActive){
                if (Boolean.TRUE.equals(homeViewModel.getCheck().getValue())) {
                    // The selected event must be numeric. Non-digits fail parseInt before the
                    // service starts.
                    SendJobService.idEvent = Integer.parseInt(homeViewModel.getEvent().getValue());
                    // These fields are set before the service starts, so its sending side sees the
                    // choice from the first packet.
                    SendJobService.liveCheck = true;
                } else {
                    SendJobService.idEvent = null;
                    SendJobService.liveCheck = false;
                }
                // Clears the previous session's log before new data arrives.
                logViewModel.resetLog();
                updateState("Starting UDP Server");
                Intent serviceIntent = new Intent(TelemetryActivity.this, UdpServerService.class);
                // The port comes from HomeFragment's static field, and the game tag is fixed.
                serviceIntent.putExtra("port", HomeFragment.UdpServerPORT);
                serviceIntent.putExtra("game", "F12024");
                // startService keeps the service alive after this activity unbinds, while
                // bindService is what gets the listener attached through serviceConnection.
                startService(serviceIntent);

                // bind to UDP service
                bindService(serviceIntent, serviceConnection, Context.BIND_AUTO_CREATE);
                // The state is set straight away, without waiting for onServiceConnected.
                updateState("UDP Server is Listening");
                updateLog("Waiting Data...");
                HomeFragment.homelistener.UpdateStartButton();

                // The no-argument Handler uses the current thread's looper, which here is the main
                // thread, so the listener calls run on the UI thread.
                handlerCheck = new Handler();
                runnable = new Runnable() {
                    @Override
                    public void run() {
                        // Reposting first keeps the loop going every five seconds whichever branch
                        // runs. For example, a lastSend 300 ms ago reports true; 1500 ms ago, or a
                        // lastSend of 0 meaning nothing has been sent, reports false.
                        handlerCheck.postDelayed(runnable, handlerDelay);
                        if (UdpServerService.isActive &&
                                TelemetryController.current != null &&
                                TelemetryController.lastSend != 0 &&
                                (System.currentTimeMillis() - TelemetryController.lastSend) < 1000) {
                            HomeFragment.homelistener.checkDataTelemetryReceived(true);
                        } else {
                            HomeFragment.homelistener.checkDataTelemetryReceived(false);
                        }
                    }
                };
                // The first check runs five seconds after the start.
                handlerCheck.postDelayed(runnable, handlerDelay);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The service may have stopped or kept running while this activity was away, so the
        // buttons and the check are brought back in line with isActive.
        if(!UdpServerService.isActive){
            HomeFragment.homelistener.UpdateStopButton();
            // remove the check
            if(handlerCheck != null) {
                handlerCheck.removeCallbacks(runnable);
                handlerCheck = null;
            }
        } else {
            HomeFragment.homelistener.UpdateStartButton();
            // A check is created only if none exists, so repeated resumes do not stack loops.
            if(handlerCheck == null){
                handlerCheck = new Handler();
                runnable = new Runnable() {
                    @Override
                    public void run() {
                        handlerCheck.postDelayed(runnable, handlerDelay);
                        if (UdpServerService.isActive &&
                                TelemetryController.current != null &&
                                TelemetryController.lastSend != 0 &&
                                (System.currentTimeMillis() - TelemetryController.lastSend) < 1000) {
                            HomeFragment.homelistener.checkDataTelemetryReceived(true);
                        } else {
                            HomeFragment.homelistener.checkDataTelemetryReceived(false);
                        }
                    }
                };
                handlerCheck.postDelayed(runnable, handlerDelay);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The service keeps running; this activity lets go of it and of its check. A new
        // instance starts its check again in onResume.
        if (isServiceBound) {
            // Unregisters this instance before unbinding.
            udpService.setDataUpdateListener(null);
            unbindService(serviceConnection);
            isServiceBound = false;
        }
        if(handlerCheck != null) {
            handlerCheck.removeCallbacks(runnable);
            handlerCheck = null;
        }
    }

    @Override
    public void onDataUpdated(int phase, String message) {
        // Only phase 0 messages reach the log; other phases are ignored here.
        if (phase == 0) {
            updateLog(message);
        }
    }
}
