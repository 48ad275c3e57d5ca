/*
 * Binds a lobby's driver list to table rows, one row per driver, for an Android list view. The
 * constructor and updateData both take the list from a LobbyJson. getCount and getView read only
 * the drivers field, so after updateData the rows follow the new list once notifyDataSetChanged
 * triggers a redraw. getView dims rows whose driver has no name and fills or blanks each column,
 * overwriting what it sets because row views are recycled.
 */
package it.dralefen.formula.telemetry.android.model;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import it.dralefen.formula.telemetry.android.R;
import it.dralefen.formula.telemetry.web.json.DriverJson;
import it.dralefen.formula.telemetry.web.json.LobbyJson;

import java.util.List;

public class StandingLobbyAdapter extends ArrayAdapter {

	public Activity context = null;
	public LayoutInflater inflater;
	public List<DriverJson> drivers;
	/**
	 * Text size passed to setTextSize for each text column in getView; Android reads this overload
	 * as scaled pixels.
	 */
	public float tSize = 9;
	
	public StandingLobbyAdapter(Activity context, LobbyJson data) {
		// The superclass is given the first list, but getCount and getView use the drivers field
		// instead.
		super(context, 0, data.getDrivers());
		this.context = context;
		this.drivers = data.getDrivers();
		this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	
	public void updateData(LobbyJson data) {
		// Only the list reference is replaced; the new rows appear once notifyDataSetChanged asks
		// the view to rebind them.
		this.drivers = data.getDrivers();
		
		notifyDataSetChanged();
	}
	
	/** The row count follows the list given last, not the one given to the constructor. */
	@Override
	public int getCount() {
		return drivers.size();
	}
	
	@Override
	public View getView(int position, View v, ViewGroup parent) {
		View view = null;
		
		// A non-null v is a recycled row, so the columns below must be overwritten, or values from
		// the driver it last showed would remain.
		if (v == null) {
		    view = LayoutInflater.from(context).inflate(R.layout.lobby_table_row, null);
		}else {
		    view = v;
		}
		
		//get the row
		DriverJson driver = drivers.get(position);
		
		float a = 1;
		
		// A driver without a name marks an empty slot: the whole row is drawn at 0.3 opacity and
		// its columns are blanked below.
		if(driver.getName()==null) a = (float)0.3;
		
		//set table row data
		TextView pos = ((TextView)view.findViewById(R.id.col_POS));
		pos.setTextSize(tSize);
		pos.setTypeface(null, Typeface.NORMAL);
		pos.setAlpha(a);
		
		TextView num = ((TextView)view.findViewById(R.id.col_NUM));
		num.setTextSize(tSize);
		num.setTypeface(null, Typeface.NORMAL);
		num.setAlpha(a);
		
		TextView name = ((TextView)view.findViewById(R.id.col_DRIVER));
		name.setTextSize(tSize);
		name.setTypeface(null, Typeface.NORMAL);
		name.setAlpha(a);
		
		TextView team = ((TextView)view.findViewById(R.id.col_TEAM));
		team.setTextSize(tSize);
		team.setTypeface(null, Typeface.NORMAL);
		team.setAlpha(a);
		
		TextView type = ((TextView)view.findViewById(R.id.col_TYPE));
		type.setTextSize(tSize);
		type.setTypeface(null, Typeface.NORMAL);
		type.setAlpha(a);
		
		ImageView telemetry = ((ImageView)view.findViewById(R.id.col_TELEMETRY));
		telemetry.setAlpha(a);
		
		ImageView state = ((ImageView)view.findViewById(R.id.col_STATE));
		state.setAlpha(a);
		
		if(driver.getName()!=null){
				
			// The position column is the list index plus one, so the list's order is the shown
			// order.
			pos.setText(Integer.toString(position+1));
			
			num.setText(Integer.toString(driver.getNumber()));
			
			name.setText(driver.getName());
			
			team.setText(driver.getTeam());
			team.setTextColor(Color.parseColor(driver.getTeamColor()));
			
			// Telemetry config 1 shows the open lock icon with its filter cleared; any other value
			// removes the image and tints the view black.
			if(driver.getTelemetryConfigId()==1){
				telemetry.clearColorFilter();
				telemetry.setImageResource(R.drawable.ic_lock_open);
			}else{
				telemetry.setColorFilter(Color.BLACK);
				telemetry.setImageResource(0);
			}
			
			// AI rows show "AI" and no state icon. For other rows, status 1 and 2 choose the ready
			// and eye icons and any other value the not-ready icon, tinted with the status colour.
			if(driver.getAiControlledId()==1){
				type.setText("AI");
				state.setImageResource(0);
				type.setTextColor(Color.parseColor(driver.getAiControlledColor()));				
			}else{
				type.setText("");

				if(driver.getStatusId()==1)
					state.setImageResource(R.drawable.ic_icon_ready);
				else if(driver.getStatusId()==2)
					state.setImageResource(R.drawable.ic_icon_eye);
				else
					state.setImageResource(R.drawable.ic_icon_notready);
				state.setColorFilter(Color.parseColor(driver.getStatusColor()));
			}	
		}else{
			pos.setText("");
			num.setText("");
			name.setText("");
			team.setText("");

			type.setText("");

			state.setImageResource(0);
			state.setColorFilter(Color.BLACK);
			telemetry.setColorFilter(Color.BLACK);
			
		}
		return view;
	}			
}
