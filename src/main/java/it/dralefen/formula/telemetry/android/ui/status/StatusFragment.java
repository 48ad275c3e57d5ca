/*
 * Shows car status for one chosen driver: tyre age and compound, warnings, fuel in laps, plus two
 * panels for damage and for tyre and brake temperatures. refreshDriverList fills a spinner and the
 * mdrivers map from the race or qualifying session in the shared TelemetryController.current. It
 * runs on view creation and when the refresh button is pressed. A Handler loop calls
 * refreshCarStatus once a second, and that method uses the spinner position and mdrivers to find
 * the driver and paint both panels. Two buttons work as tabs that swap tempView and damageView
 * inside binding.graph. onDestroyView stops the loop; onResume starts one if none is live.
 */
package it.dralefen.formula.telemetry.android.ui.status;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import f12024.util.DataCustomUtilities;

import it.dralefen.formula.telemetry.android.R;
import it.dralefen.formula.telemetry.android.databinding.FragmentStatusBinding;
import it.dralefen.formula.telemetry.web.controller.TelemetryController;
import it.dralefen.formula.telemetry.web.json.DriverJson;
import it.dralefen.formula.telemetry.web.json.SessionJson;
import it.dralefen.formula.telemetry.web.json.StrategyJson;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class StatusFragment extends Fragment {

    private static final String TAG = "StatusFragment";
    private FragmentStatusBinding binding;
    private Spinner spinnerDrivers;
    /**
     * Maps a spinner position to a two-element array: the driver's idx as a decimal string, then
     * the label shown in the spinner. refreshDriverList writes it and refreshCarStatus reads it,
     * so both must agree on that order.
     */
    private HashMap<Integer, String[]> mdrivers;

    /**
     * Inflated once per view and kept in fields so that refreshCarStatus can write into both
     * panels every tick, whether or not the panel is attached to binding.graph at that moment.
     */
    private View tempView;
    private View damageView;
    private Button damageBtn;
    private Button tempBtn;
    private Handler handler;
    private Runnable runnable;
    private ImageView test;

    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        binding = FragmentStatusBinding.inflate(inflater, container, false);

        spinnerDrivers = binding.drivers;

        ImageButton refresh = binding.refresh;
        this.damageBtn = binding.damageBtn;
        this.tempBtn = binding.tempBtn;

        // A null root means the layout params of the panel's XML root are not applied at
        // inflation. The panel gets its params when it is added to binding.graph.
        this.tempView =  LayoutInflater.from(getContext()).inflate(R.layout.temp_status,  null);
        this.damageView =  LayoutInflater.from(getContext()).inflate(R.layout.damage_status,  null);

        damageBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            // The opened tab's button is disabled and dimmed to half opacity while the other is
            // re-enabled, so only the hidden panel's button can be pressed.
            tempBtn.setClickable(true);
            tempBtn.setAlpha(1);
            damageBtn.setClickable(false);
            damageBtn.setAlpha((float) 0.5);


            // removeAllViews must come first: addView throws if the panel still has a parent, and
            // graph is meant to hold one panel at a time.
            binding.graph.removeAllViews();
            binding.graph.addView(damageView);

            }
        });
        tempBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                damageBtn.setClickable(true);
                damageBtn.setAlpha(1);
                tempBtn.setClickable(false);
                tempBtn.setAlpha((float) 0.5);

                binding.graph.removeAllViews();
                binding.graph.addView(tempView);
            }
        });

        // The spinner is filled here and again only by the refresh button. The car data below is
        // polled every second and reads whatever selection the spinner holds.
        refreshDriverList();
        handler = new Handler();
        // Same self-rescheduling pattern as in onResume. The Runnable reposts itself before
        // refreshing, and the field holds it so that onDestroyView can cancel the pending post.
        handler.postDelayed(runnable = new Runnable() {
            @Override
            public void run() {
                handler.postDelayed(runnable, 1000);
                refreshCarStatus();
            }
        }, 1000);

        final ScrollView root = binding.getRoot();

        refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                refreshDriverList();
            }
        });
        // The starting state matches a click on the temperature tab: the temperature panel is
        // shown and its button starts disabled and dimmed.
        damageBtn.setClickable(true);
        tempBtn.setClickable(false);
        damageBtn.setAlpha(1);
        tempBtn.setAlpha((float) 0.5);
        binding.graph.removeAllViews();
        binding.graph.addView(tempView);

        return root;
    }

    /**
     * Picks the race session when the decoded type is "R" and the qualifying session, fetched with
     * a null argument, when it is "Q". Any other type, or an empty driver list, leaves mdrivers
     * empty while the spinner keeps its old adapter, so refreshCarStatus then finds no selection.
     * Nothing changes at all while TelemetryController.current is null.
     */
    public void refreshDriverList() {
        if (TelemetryController.current != null) {
            SessionJson sessionRW = null;
            if (DataCustomUtilities.decodeSessionTypeTelemetry(TelemetryController.current.getSessionData().getSessionTypeId()).equals("R")) {
                sessionRW = TelemetryController.current.getSessionRaceData();
            }
            else if (DataCustomUtilities.decodeSessionTypeTelemetry(TelemetryController.current.getSessionData().getSessionTypeId()).equals("Q")){
                sessionRW = TelemetryController.current.getSessionQualifyData(null);

            }
            if (sessionRW != null) {
                if(!(sessionRW.getDrivers().isEmpty())) {
                    List<String> listDrivers = new ArrayList<>();
                    mdrivers = new HashMap<>();
                    // Separate from the loop index. If only list entries 3 and 7 pass the filter,
                    // spinner position 0 maps to entry 3 and position 1 to entry 7.
                    int idx = 0;
                    for (int index = 0; index < sessionRW.getDrivers().size(); index++) {
                        // Label is the name, " #", the number, then the team in parentheses. It is
                        // built for every driver but kept only when the filter below passes.
                        String driverTxt = sessionRW.getDrivers().get(index).getName() + " #" + sessionRW.getDrivers().get(index).getNumber() + " (" + sessionRW.getDrivers().get(index).getTeam() + ")";

                        // Lists only drivers with telemetryConfigId 1 and driverId 255 (network humans), plus the
                        // player's own entry. idx advances only for listed drivers, so map keys
                        // stay contiguous with spinner positions.
                        if ((sessionRW.getDrivers().get(index).getTelemetryConfigId()==1 && sessionRW.getDrivers().get(index).getDriverId()==255) || sessionRW.getDrivers().get(index).getIdx()==sessionRW.getPlayerIdx() ) {
                            listDrivers.add(driverTxt);
                            // The value stores the driver's own idx rather than the list index,
                            // because refreshCarStatus matches drivers by getIdx.
                            mdrivers.put(idx, new String []{Integer.toString(sessionRW.getDrivers().get(index).getIdx()),driverTxt});
                            idx++;
                        }
                    }
                    // requireActivity throws if the fragment is not attached, so this must run
                    // while the fragment has an activity.
                    ArrayAdapter<String> adapterDrivers = new ArrayAdapter<String>(requireActivity(), android.R.layout.simple_spinner_item, listDrivers);
                    // The opened drop-down reuses the same simple row layout as the closed
                    // spinner.
                    adapterDrivers.setDropDownViewResource(android.R.layout.simple_spinner_item);
                    spinnerDrivers.setAdapter(adapterDrivers);
                }else{
                    mdrivers = new HashMap<>();
                }
            }else{
                mdrivers = new HashMap<>();
            }


        }


    }

    /**
     * Runs on every tick of the handler loop and picks the session by the same "R" / "Q" rule as
     * refreshDriverList. It looks up the selected spinner position in mdrivers, then scans the
     * session's drivers for the one whose idx equals the stored string parsed as an int. With no
     * selection, getSelectedItemPosition returns -1, which has no key in mdrivers, so nothing is
     * drawn. A matching driver with null private data is skipped as well.
     */
    public void refreshCarStatus(){
        if (TelemetryController.current != null) {
            SessionJson sessionRW = null;
            if (DataCustomUtilities.decodeSessionTypeTelemetry(TelemetryController.current.getSessionData().getSessionTypeId()).equals("R")) {
                sessionRW = TelemetryController.current.getSessionRaceData();
            }
            else if (DataCustomUtilities.decodeSessionTypeTelemetry(TelemetryController.current.getSessionData().getSessionTypeId()).equals("Q")){
                sessionRW = TelemetryController.current.getSessionQualifyData(null);

            }
            if(sessionRW!=null) {
                if (mdrivers!=null && mdrivers.get(spinnerDrivers.getSelectedItemPosition()) != null) {
                    String selectedDriverIdx = mdrivers.get(spinnerDrivers.getSelectedItemPosition())[0];
                    // The scan covers the whole list even after a match, and every driver sharing
                    // that idx is painted in turn.
                    for(int index=0; index< sessionRW.getDrivers().size();index++){
                        if(selectedDriverIdx!=null && sessionRW.getDrivers().get(index).getIdx()==Integer.parseInt(selectedDriverIdx)){
                            StrategyJson selectedDriverData = sessionRW.getDrivers().get(index).getPrivateData();
                            if(selectedDriverData!=null){
                                // Each string-array field below is read the same way: element 0 is
                                // shown as text, and element 2 is a colour string handed to
                                // Color.parseColor, which throws on a string it cannot parse.
                                binding.tyreAge.setText(selectedDriverData.getTyreAge() + " Laps");
                                binding.tyreType.setColorFilter(Color.parseColor(selectedDriverData.getTyreColor()));

                                binding.warning.setText(Integer.toString(selectedDriverData.getWarning()));

                                // UP rounds away from zero at two decimals, so 2.341 laps shows as
                                // 2.35 rather than 2.34.
                                DecimalFormat df = new DecimalFormat("0.00");
                                df.setRoundingMode(RoundingMode.UP);
                                binding.fuel.setText(df.format(selectedDriverData.getFuelLapRemaining()) + " Laps");

                                // Damage panel: each part's value is shown with a percent sign and
                                // its colour tints the matching icon. Views are looked up inside
                                // damageView rather than through binding, because the panel is not
                                // part of the binding's layout.
                                TextView wingLeft = damageView.findViewById(R.id.damageWingFL);
                                wingLeft.setText(selectedDriverData.getFrontLeftWingDamage()[0] + " %");
                                ImageView wingIconLeft = damageView.findViewById(R.id.wingFL);
                                wingIconLeft.setColorFilter(Color.parseColor(selectedDriverData.getFrontLeftWingDamage()[2]));

                                TextView wingRight = damageView.findViewById(R.id.damageWingFR);
                                wingRight.setText(selectedDriverData.getFrontRightWingDamage()[0] + " %");
                                ImageView wingIconRight = damageView.findViewById(R.id.wingFR);
                                wingIconRight.setColorFilter(Color.parseColor(selectedDriverData.getFrontRightWingDamage()[2]));

                                TextView wingRear = damageView.findViewById(R.id.damageWingRear);
                                wingRear.setText(selectedDriverData.getRearWingDamage()[0] + " %");
                                ImageView wingIconRear = damageView.findViewById(R.id.wingRear);
                                wingIconRear.setColorFilter(Color.parseColor(selectedDriverData.getRearWingDamage()[2]));

                                TextView sidePod = damageView.findViewById(R.id.damageSidePod);
                                sidePod.setText(selectedDriverData.getSidepodDamage()[0] + " %");
                                ImageView sidePodIcon = damageView.findViewById(R.id.sidepod);
                                sidePodIcon.setColorFilter(Color.parseColor(selectedDriverData.getSidepodDamage()[2]));

                                TextView diffusor = damageView.findViewById(R.id.damageDiffusor);
                                diffusor.setText(selectedDriverData.getDiffuserDamage()[0] + " %");
                                ImageView diffusorIcon = damageView.findViewById(R.id.diffusor);
                                diffusorIcon.setColorFilter(Color.parseColor(selectedDriverData.getDiffuserDamage()[2]));

                                // The floor has one text field, but its colour tints all four
                                // floor pieces.
                                TextView floor = damageView.findViewById(R.id.damageFloor);
                                floor.setText(selectedDriverData.getFloorDamage()[0] + " %");
                                ImageView floorIcon = damageView.findViewById(R.id.floorTop);
                                floorIcon.setColorFilter(Color.parseColor(selectedDriverData.getFloorDamage()[2]));

                                ImageView floorIconBottom = damageView.findViewById(R.id.floorBottom);
                                floorIconBottom.setColorFilter(Color.parseColor(selectedDriverData.getFloorDamage()[2]));

                                ImageView floorIconMiddleTop = damageView.findViewById(R.id.floorMiddleTop);
                                floorIconMiddleTop.setColorFilter(Color.parseColor(selectedDriverData.getFloorDamage()[2]));

                                ImageView floorIconMiddleBottom = damageView.findViewById(R.id.floorMiddleBottom);
                                floorIconMiddleBottom.setColorFilter(Color.parseColor(selectedDriverData.getFloorDamage()[2]));

                                // In the damage panel the inner and outer icon of each wheel both
                                // take that tyre's damage colour. The temperature panel below
                                // colours them separately.
                                TextView damageWheelFL = damageView.findViewById(R.id.damageWheelFL);
                                damageWheelFL.setText(selectedDriverData.getTyreFLDamage()[0] + " %");
                                ImageView wheelFL = damageView.findViewById(R.id.wheelFLExt);
                                wheelFL.setColorFilter(Color.parseColor(selectedDriverData.getTyreFLDamage()[2]));
                                ImageView wheelFLInt = damageView.findViewById(R.id.wheelFLInt);
                                wheelFLInt.setColorFilter(Color.parseColor(selectedDriverData.getTyreFLDamage()[2]));

                                TextView damageWheelFR = damageView.findViewById(R.id.damageWheelFR);
                                damageWheelFR.setText(selectedDriverData.getTyreFRDamage()[0] + " %");
                                ImageView wheelFR = damageView.findViewById(R.id.wheelFRExt);
                                wheelFR.setColorFilter(Color.parseColor(selectedDriverData.getTyreFRDamage()[2]));
                                ImageView wheelFRInt = damageView.findViewById(R.id.wheelFRInt);
                                wheelFRInt.setColorFilter(Color.parseColor(selectedDriverData.getTyreFRDamage()[2]));

                                TextView damageWheelRL = damageView.findViewById(R.id.damageWheelRL);
                                damageWheelRL.setText(selectedDriverData.getTyreRLDamage()[0] + " %");
                                ImageView wheelRL = damageView.findViewById(R.id.wheelRLExt);
                                wheelRL.setColorFilter(Color.parseColor(selectedDriverData.getTyreRLDamage()[2]));
                                ImageView wheelRLInt = damageView.findViewById(R.id.wheelRLInt);
                                wheelRLInt.setColorFilter(Color.parseColor(selectedDriverData.getTyreRLDamage()[2]));

                                TextView damageWheelRR = damageView.findViewById(R.id.damageWheelRR);
                                damageWheelRR.setText(selectedDriverData.getTyreRRDamage()[0] + " %");
                                ImageView wheelRR = damageView.findViewById(R.id.wheelRRExt);
                                wheelRR.setColorFilter(Color.parseColor(selectedDriverData.getTyreRRDamage()[2]));
                                ImageView wheelRRInt = damageView.findViewById(R.id.wheelRRInt);
                                wheelRRInt.setColorFilter(Color.parseColor(selectedDriverData.getTyreRRDamage()[2]));

                                // Temperature panel: inner temperatures tint the wheel icons with
                                // Int ids and surface temperatures the ones with Ext ids, each
                                // shown in °C. These ids also exist in damageView, so the lookup
                                // must stay on tempView.
                                TextView tempWheelIntFR = tempView.findViewById(R.id.tempWheelIntFR);
                                tempWheelIntFR.setText(selectedDriverData.getTyresFRInnerTemperature()[0] + " °C");
                                ImageView wheelIntFR = tempView.findViewById(R.id.wheelFRInt);
                                wheelIntFR.setColorFilter(Color.parseColor(selectedDriverData.getTyresFRInnerTemperature()[2]));

                                TextView tempWheelIntFL = tempView.findViewById(R.id.tempWheelIntFL);
                                tempWheelIntFL.setText(selectedDriverData.getTyresFLInnerTemperature()[0] + " °C");
                                ImageView wheelIntFL = tempView.findViewById(R.id.wheelFLInt);
                                wheelIntFL.setColorFilter(Color.parseColor(selectedDriverData.getTyresFLInnerTemperature()[2]));

                                TextView tempWheelIntRR = tempView.findViewById(R.id.tempWheelIntRR);
                                tempWheelIntRR.setText(selectedDriverData.getTyresRRInnerTemperature()[0] + " °C");
                                ImageView wheelIntRR = tempView.findViewById(R.id.wheelRRInt);
                                wheelIntRR.setColorFilter(Color.parseColor(selectedDriverData.getTyresRRInnerTemperature()[2]));

                                TextView tempWheelIntRL = tempView.findViewById(R.id.tempWheelIntRL);
                                tempWheelIntRL.setText(selectedDriverData.getTyresRLInnerTemperature()[0] + " °C");
                                ImageView wheelIntRL = tempView.findViewById(R.id.wheelRLInt);
                                wheelIntRL.setColorFilter(Color.parseColor(selectedDriverData.getTyresRLInnerTemperature()[2]));

                                TextView tempWheelExtFR = tempView.findViewById(R.id.tempWheelExtFR);
                                tempWheelExtFR.setText(selectedDriverData.getTyresFRSurfaceTemperature()[0] + " °C");
                                ImageView wheelExtFR = tempView.findViewById(R.id.wheelFRExt);
                                wheelExtFR.setColorFilter(Color.parseColor(selectedDriverData.getTyresFRSurfaceTemperature()[2]));

                                TextView tempWheelExtFL = tempView.findViewById(R.id.tempWheelExtFL);
                                tempWheelExtFL.setText(selectedDriverData.getTyresFLSurfaceTemperature()[0] + " °C");
                                ImageView wheelExtFL = tempView.findViewById(R.id.wheelFLExt);
                                wheelExtFL.setColorFilter(Color.parseColor(selectedDriverData.getTyresFLSurfaceTemperature()[2]));

                                TextView tempWheelExtRR = tempView.findViewById(R.id.tempWheelExtRR);
                                tempWheelExtRR.setText(selectedDriverData.getTyresRRSurfaceTemperature()[0] + " °C");
                                ImageView wheelExtRR = tempView.findViewById(R.id.wheelRRExt);
                                wheelExtRR.setColorFilter(Color.parseColor(selectedDriverData.getTyresRRSurfaceTemperature()[2]));

                                TextView tempWheelExtRL = tempView.findViewById(R.id.tempWheelExtRL);
                                tempWheelExtRL.setText(selectedDriverData.getTyresRLSurfaceTemperature()[0] + " °C");
                                ImageView wheelExtRL = tempView.findViewById(R.id.wheelRLExt);
                                wheelExtRL.setColorFilter(Color.parseColor(selectedDriverData.getTyresRLSurfaceTemperature()[2]));

                                // Each brake temperature colour tints both the brake view and its
                                // separate icon.
                                TextView tempBrakeFL = tempView.findViewById(R.id.tempBrakeFL);
                                tempBrakeFL.setText(selectedDriverData.getBrakesFLTemperature()[0] + " °C");
                                ImageView brakeFL = tempView.findViewById(R.id.brakeFL);
                                brakeFL.setColorFilter(Color.parseColor(selectedDriverData.getBrakesFLTemperature()[2]));
                                ImageView brakeFLIcon = tempView.findViewById(R.id.brakeFLIcon);
                                brakeFLIcon.setColorFilter(Color.parseColor(selectedDriverData.getBrakesFLTemperature()[2]));

                                TextView tempBrakeFR = tempView.findViewById(R.id.tempBrakeFR);
                                tempBrakeFR.setText(selectedDriverData.getBrakesFRTemperature()[0] + " °C");
                                ImageView brakeFR = tempView.findViewById(R.id.brakeFR);
                                brakeFR.setColorFilter(Color.parseColor(selectedDriverData.getBrakesFRTemperature()[2]));
                                ImageView brakeFRIcon = tempView.findViewById(R.id.brakeFRIcon);
                                brakeFRIcon.setColorFilter(Color.parseColor(selectedDriverData.getBrakesFRTemperature()[2]));

                                TextView tempBrakeRL = tempView.findViewById(R.id.tempBrakeRL);
                                tempBrakeRL.setText(selectedDriverData.getBrakesRLTemperature()[0] + " °C");
                                ImageView brakeRL = tempView.findViewById(R.id.brakeRL);
                                brakeRL.setColorFilter(Color.parseColor(selectedDriverData.getBrakesRLTemperature()[2]));
                                ImageView brakeRLIcon = tempView.findViewById(R.id.brakeRLIcon);
                                brakeRLIcon.setColorFilter(Color.parseColor(selectedDriverData.getBrakesRLTemperature()[2]));

                                TextView tempBrakeRR = tempView.findViewById(R.id.tempBrakeRR);
                                tempBrakeRR.setText(selectedDriverData.getBrakesRRTemperature()[0] + " °C");
                                ImageView brakeRR = tempView.findViewById(R.id.brakeRR);
                                brakeRR.setColorFilter(Color.parseColor(selectedDriverData.getBrakesRRTemperature()[2]));
                                ImageView brakeRRIcon = tempView.findViewById(R.id.brakeRRIcon);
                                brakeRRIcon.setColorFilter(Color.parseColor(selectedDriverData.getBrakesRRTemperature()[2]));





                            }
                        }
                    }
                }
            }


        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
        // binding is cleared just above, so removing the pending callback is what keeps
        // refreshCarStatus from reaching binding after this point. Both steps run on the main
        // thread, so no tick can fall between them.
        if(handler!=null) {
            handler.removeCallbacks(runnable);
            runnable=null;
            handler=null;
        }

    }

    @Override
    public void onResume(){
        super.onResume();
        // Starts a loop only when none is live, so a view that onCreateView just set up does not
        // get a second loop posting in parallel.
        if(handler==null){
            handler = new Handler();
            handler.postDelayed(runnable = new Runnable() {
                @Override
                public void run() {
                    handler.postDelayed(runnable, 1000);
                    refreshCarStatus();
                }
            }, 1000);
        }

    }
}
