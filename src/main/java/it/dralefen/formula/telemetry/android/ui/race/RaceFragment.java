/*
 * Shows the race standings in a list that refreshes once a second while the view exists.
 * onCreateView starts a Handler loop. Its Runnable reposts itself and then calls refreshRace,
 * which reads the shared TelemetryController.current only during a race session. refreshRace pads
 * the drivers to twenty rows and either builds the list adapter or feeds it new data.
 * onDestroyView stops the loop.
 */
package it.dralefen.formula.telemetry.android.ui.race;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import f12024.util.DataCustomUtilities;

import it.dralefen.formula.telemetry.android.databinding.FragmentRaceBinding;
import it.dralefen.formula.telemetry.android.model.StandingRaceAdapter;
import it.dralefen.formula.telemetry.web.controller.TelemetryController;
import it.dralefen.formula.telemetry.web.json.DriverJson;
import it.dralefen.formula.telemetry.web.json.SessionJson;

import java.util.List;

public class RaceFragment extends Fragment {

    private static final String TAG = "RaceFragment";
    private FragmentRaceBinding binding;
    private Handler handler;
    private Runnable runnable;
    /**
     * Built on the first refresh that finds race data and reused on later ticks.
     */
    private StandingRaceAdapter adapter = null;
    private ListView list;

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = FragmentRaceBinding.inflate(inflater, container, false);
        LinearLayout root = binding.getRoot();
        this.list=binding.listview;

        // The Handler posts to the thread that creates it, the main thread here, so refreshRace
        // may touch the ListView directly.
        handler = new Handler();
        handler.postDelayed(runnable = new Runnable() {
            @Override
            public void run() {
                // Rescheduling before the refresh keeps the one-second cadence. The field runnable
                // is assigned in the same expression as the first post, so it already points to
                // this object when run executes.
                handler.postDelayed(runnable, 1000);
                refreshRace();
            }
        }, 1000);
        return root;
    }

    public void refreshRace(){
        if (TelemetryController.current != null) {
            SessionJson sessionRace = null;
            // Any decoded session type other than "R" leaves sessionRace null, so nothing on
            // screen changes.
            if(DataCustomUtilities.decodeSessionTypeTelemetry(TelemetryController.current.getSessionData().getSessionTypeId()).equals("R")){
                sessionRace = TelemetryController.current.getSessionRaceData();
                sessionRace.setDrivers(formatListView(sessionRace.getDrivers()));
            }
            if(sessionRace!=null) {
                if(adapter==null) {
                    adapter = new StandingRaceAdapter(getActivity(), sessionRace);
                    list.setAdapter(adapter);
                }else{
                    adapter.updateData(sessionRace);
                    adapter.notifyDataSetChanged();
                }
            }

        }
    }
    /**
     * Appends drivers with a null name until the list holds twenty, numbering each by its slot.
     * With 18 drivers it adds positions 19 and 20; with 20 or more the list comes back untouched.
     * The argument is changed in place, so it must be modifiable.
     */
    public List<DriverJson> formatListView(List<DriverJson> drivers){
        for(int i=drivers.size();i<20;i++){
            DriverJson driver=new DriverJson();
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
        if(handler!=null) {
            handler.removeCallbacks(runnable);
            runnable=null;
            handler=null;
        }
    }

    public void onResume() {
        super.onResume();
        // A null handler means no loop is live, so this starts one without doubling an existing
        // loop.
        if (handler == null) {
            handler = new Handler();
            handler.postDelayed(runnable = new Runnable() {
                @Override
                public void run() {
                    handler.postDelayed(runnable, 1000);
                    refreshRace();
                }
            }, 1000);
        }


    }


}
