/*
 * Shows qualifying standings in a ListView, refreshed once a second by a main-thread Handler loop.
 * The loop is started in onCreateView, stopped in onDestroyView and restarted in onResume if it
 * was cleared. Each tick reads TelemetryController.current and looks up its session type. Only
 * when the type decodes to "Q" does it fetch qualifying data, pad it to 20 rows and push it to the
 * adapter. Any other session type, or a missing current session, leaves the list showing its last
 * data.
 */
package it.dralefen.formula.telemetry.android.ui.qualify;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import f12024.util.DataCustomUtilities;

import it.dralefen.formula.telemetry.android.databinding.FragmentQualifyBinding;
import it.dralefen.formula.telemetry.android.model.StandingQualifyAdapter;
import it.dralefen.formula.telemetry.web.controller.TelemetryController;
import it.dralefen.formula.telemetry.web.json.DriverJson;
import it.dralefen.formula.telemetry.web.json.SessionJson;

import java.util.List;

public class QualifyFragment extends Fragment {

    private FragmentQualifyBinding binding;
    /**
     * Null until the first qualifying data arrives for the current view, then reused and updated
     * on every later tick.
     */
    private StandingQualifyAdapter adapter = null;
    private ListView list;
    private Handler handler;
    private Runnable runnable;
    private static final String TAG = "QualifyFragment";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = FragmentQualifyBinding.inflate(inflater, container, false);
        LinearLayout root = binding.getRoot();
        list = binding.listview;

        // Delay 1 second before refresh data
        handler = new Handler();
        // Posting the next run first keeps the one-second cycle going until onDestroyView removes
        // the callback.
        runnable = new Runnable() {
            public void run() {
                handler.postDelayed(runnable, 1000);
                // Update data here
                refreshQualify();
            }
        };
        handler.postDelayed(runnable, 1000);

        return root;
    }

    public void refreshQualify() {
        SessionJson session = null;

        if (TelemetryController.current != null) {
            // Qualify
            int sessionTypeId = TelemetryController.current.getSessionData().getSessionTypeId();
            // The decoded session type is compared by value with "Q"; every other type leaves
            // session null, so no update happens this tick.
            boolean isQualify = DataCustomUtilities.decodeSessionTypeTelemetry(sessionTypeId).equals("Q");

            // When the type is qualifying, session is assumed non-null, because its driver list is
            // padded before the null check below.
            if (isQualify) {
                session = TelemetryController.current.getSessionQualifyData(null);

                // Pad the ListView rows
                session.setDrivers(formatListView(session.getDrivers()));
            }

            // The first data creates and attaches the adapter; later ticks swap its data and call
            // notifyDataSetChanged so the rows redraw.
            if (session != null) {
                if (adapter == null) {
                    adapter = new StandingQualifyAdapter(this.getActivity(), session);
                    list.setAdapter(adapter);
                } else {
                    adapter.updateData(session);
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Appends placeholder drivers with null names and consecutive positions until the list holds
     * 20. For example, 17 drivers get entries at positions 18, 19 and 20. The same list is mutated
     * and returned, and it must support add.
     */
    public List<DriverJson> formatListView(List<DriverJson> drivers) {
        for (int i = drivers.size(); i < 20; i++) {
            DriverJson driver = new DriverJson();
            driver.setPosition(i+1);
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
        // Removing the pending callback stops the loop; nulling the handler is the signal onResume
        // uses to start a fresh one.
        if (handler != null) {
            handler.removeCallbacks(runnable);
            runnable = null;
            handler = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The handler is non-null right after onCreateView, so this only restarts the loop after
        // it was torn down, never duplicating it.
        if (handler == null) {
            // Delay 1 second before refresh data
            handler = new Handler();
            runnable = new Runnable() {
                public void run() {
                    handler.postDelayed(runnable, 1000);
                    // Update data here
                    refreshQualify();
                }
            };
            handler.postDelayed(runnable, 1000);
        }

    }
}
