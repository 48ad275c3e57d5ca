/*
 * Shows the lobby standings in a ListView, refreshed once a second by a Handler loop on the main
 * thread. Each tick reads TelemetryController.lobby, pads the driver list to 22 rows and either
 * creates the adapter or feeds it the new data. The loop starts in onCreateView and stops in
 * onDestroyView. onResume restarts it only when the handler was cleared, so only one loop runs per
 * view.
 */
package it.dralefen.formula.telemetry.android.ui.lobby;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import it.dralefen.formula.telemetry.android.databinding.FragmentLobbyBinding;
import it.dralefen.formula.telemetry.android.model.StandingLobbyAdapter;
import it.dralefen.formula.telemetry.web.controller.TelemetryController;
import it.dralefen.formula.telemetry.web.json.DriverJson;
import it.dralefen.formula.telemetry.web.json.LobbyJson;

import java.util.List;

public class LobbyFragment extends Fragment {

    private FragmentLobbyBinding binding;
    /**
     * Null means no adapter exists for the current view yet; refreshLobby creates it on the first
     * tick that has data.
     */
    private StandingLobbyAdapter adapter = null;
    private ListView list;
    private Handler handler;
    private Runnable runnable;
    private static final String TAG = "LobbyFragment";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = FragmentLobbyBinding.inflate(inflater, container, false);
        LinearLayout root = binding.getRoot();
        list = binding.listview;

        // Delay 1 second before refresh data
        handler = new Handler();
        // The runnable posts its next run before refreshing, so the one-second loop keeps going
        // until removeCallbacks is called.
        runnable = new Runnable() {
            public void run() {
                handler.postDelayed(runnable, 1000);
                // Update data here
                refreshLobby();
            }
        };
        handler.postDelayed(runnable, 1000);

        return root;
    }

    /**
     * Does nothing when the controller's lobby or its data is null, so the list keeps whatever it
     * last showed.
     */
    public void refreshLobby() {
        LobbyJson lobby = null;

        if (TelemetryController.lobby != null) {
            lobby = TelemetryController.lobby.getLobbyData();

            if (lobby != null) {
                // Pad the ListView rows
                lobby.setDrivers(formatListView(lobby.getDrivers()));

                if (adapter == null) {
                    adapter = new StandingLobbyAdapter(this.getActivity(), lobby);
                    list.setAdapter(adapter);
                } else {
                    adapter.updateData(lobby);
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Mutates and returns the same list, appending blank entries with null names until it holds
     * 22. For example, 18 drivers get 4 blanks; a list of 22 or more is left unchanged. The list
     * must be non-null and support add.
     */
    public List<DriverJson> formatListView(List<DriverJson> drivers) {
        for (int i = drivers.size(); i < 22; i++) {
            DriverJson driver = new DriverJson();
            driver.setName(null);
            drivers.add(driver);
        }

        return drivers;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
        // The next view gets an adapter of its own.
        adapter = null;
        // Cancelling the pending run and nulling the handler stops the loop; a null handler is
        // also what tells onResume to start a new one.
        if (handler != null) {
            handler.removeCallbacks(runnable);
            runnable = null;
            handler = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // onCreateView has already started a loop whenever handler is non-null, so this check
        // prevents a second, parallel loop.
        if (handler == null) {
            // Delay 1 second before refresh data
            handler = new Handler();
            runnable = new Runnable() {
                public void run() {
                    handler.postDelayed(runnable, 1000);
                    // Update data here
                    refreshLobby();
                }
            };
            handler.postDelayed(runnable, 1000);
        }
    }
}
