/*
 * Lists the sessions stored in the local database in a spinner and lets the user delete one,
 * delete all of them, or export one as a CSV report. setStoredSession rebuilds both the spinner
 * adapter and mSession together, so each button can find the session row from the selected spinner
 * position. The list is rebuilt when the view is created, on every resume and after each deletion.
 * One DBHandler is created lazily on first use and then shared by the buttons and the list loader.
 */
package it.dralefen.formula.telemetry.android.ui.stored;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import f12024.util.DataValueUtilities;

import it.dralefen.formula.telemetry.android.databinding.FragmentStoredBinding;
import it.dralefen.formula.telemetry.android.db.DBHandler;
import it.dralefen.formula.telemetry.web.controller.ExportService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class StoredFragment extends Fragment {

    private FragmentStoredBinding binding;
    private Spinner spinnerStoredSession;
    /**
     * Created by whichever path needs it first, then reused for the life of the fragment.
     */
    private DBHandler dbHandler = null;
    /**
     * Key is the spinner position and value is the session row from getListSession: [0] is the uid
     * used for deletes and export, [1] and [2] are decoded into the label, [3] is shown as is, and
     * [4] goes to the export as the game year.
     */
    private HashMap<Integer,String[]> mSession;

    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentStoredBinding.inflate(inflater, container, false);
        spinnerStoredSession = binding.storedSession;
        Button delete = binding.delete;
        Button report = binding.report;
        Button deleteAll = binding.deleteAll;
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getSelectedItemPosition returns -1 when the spinner has no items, for example
                // after everything is deleted, so the click then does nothing.
                if(spinnerStoredSession.getSelectedItemPosition() > -1){
                    try {
                        if (dbHandler == null) {
                            dbHandler = new DBHandler(requireActivity());
                        }
                        // Removes the stints, laps and drivers of the session before the session
                        // row itself, each keyed by the same uid.
                        dbHandler.deleteStint(mSession.get(spinnerStoredSession.getSelectedItemPosition())[0]);
                        dbHandler.deleteLap(mSession.get(spinnerStoredSession.getSelectedItemPosition())[0]);
                        dbHandler.deleteDriver(mSession.get(spinnerStoredSession.getSelectedItemPosition())[0]);
                        dbHandler.deleteSession(mSession.get(spinnerStoredSession.getSelectedItemPosition())[0]);
                        // Reloads the list so spinner positions and mSession keys match the
                        // remaining sessions again; an exception from any delete skips this and
                        // shows the failure toast instead.
                        setStoredSession();
                        Toast.makeText(getActivity(),"Session Deleted",Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        Toast.makeText(getActivity(),"Fail Deleted",Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(spinnerStoredSession.getSelectedItemPosition() > -1){
                    // Runs on the main thread; column [4] is passed as the game year, which
                    // decides whether the report holds decoded names or only raw ids.
                    ExportService.exportDataFromDB(mSession.get(spinnerStoredSession.getSelectedItemPosition())[0],mSession.get(spinnerStoredSession.getSelectedItemPosition())[4]);
                }
            }
        });

        deleteAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if(dbHandler == null){
                        dbHandler = new DBHandler(requireActivity());
                    }
                    // Reads the sessions straight from the database rather than from mSession, so
                    // what gets deleted does not depend on what the spinner currently shows.
                    List<String[]> listSession = dbHandler.getListSession();
                    for(int s = 0; s < listSession.size(); s++){
                        dbHandler.deleteStint(listSession.get(s)[0]);
                        dbHandler.deleteLap(listSession.get(s)[0]);
                        dbHandler.deleteDriver(listSession.get(s)[0]);
                        dbHandler.deleteSession(listSession.get(s)[0]);
                    }
                    setStoredSession();
                    Toast.makeText(getActivity(),"Deleted All data",Toast.LENGTH_SHORT).show();
                }catch(Exception e){
                    Toast.makeText(getActivity(),"Fail Deleted all",Toast.LENGTH_SHORT).show();
                }
            }
        });

        RelativeLayout root = binding.getRoot();

        setStoredSession();

        return root;
    }

    /**
     * If an exception occurs, for example a non-numeric track or session type column, or
     * requireActivity called while detached, it is swallowed and the spinner keeps its previous
     * adapter, while mSession may already have been replaced.
     */
    public void setStoredSession(){
        try{
            if(dbHandler == null){
                dbHandler = new DBHandler(requireActivity());
            }
            List<String[]> m_session = dbHandler.getListSession();
            List<String> list_ses = new ArrayList<>();
            mSession = new HashMap<>();
            if(!m_session.isEmpty()){
                for(int i = 0; i < m_session.size(); i++){
                    // Each label is the decoded track name, " - ", the decoded session type, " ->
                    // " and then column [3] as stored.
                    list_ses.add(DataValueUtilities.decodeTrack(Integer.parseInt(m_session.get(i)[1]))+" - "+DataValueUtilities.decodeSessionType(Integer.parseInt(m_session.get(i)[2]))+" -> "+m_session.get(i)[3]);
                    mSession.put(i,m_session.get(i));
                }
            }
            ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(requireActivity(), android.R.layout.simple_spinner_item, list_ses);
            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_item);
            spinnerStoredSession.setAdapter(dataAdapter);
        }catch(Exception e){}
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropped together with the view; the next onCreateView inflates a new one.
        binding = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the list whenever the fragment comes back to the foreground, so sessions
        // stored in the meantime appear; on first display this runs after the call in
        // onCreateView.
        setStoredSession();
    }

}
