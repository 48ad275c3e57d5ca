/*
 * Binds a race session's driver list to table rows for an Android list view. The constructor and
 * updateData copy the driver list and the idx of the driver with the best lap from a SessionJson.
 * getView highlights that driver's best time and fills the other columns from the driver, its used
 * tyres and its private damage data. Rows are dimmed by result status or a missing name, and the
 * columns are rewritten on each bind because row views are recycled. Several values go through
 * Integer.parseInt or Color.parseColor, which throw on strings they cannot parse.
 */
package it.dralefen.formula.telemetry.android.model;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import it.dralefen.formula.telemetry.android.R;
import it.dralefen.formula.telemetry.web.json.DriverJson;
import it.dralefen.formula.telemetry.web.json.SessionJson;

import java.util.ArrayList;
import java.util.List;

public class StandingRaceAdapter extends ArrayAdapter {
	public Activity context = null;
	public LayoutInflater inflater;
	public List<DriverJson> drivers;
	/**
	 * Idx of the driver holding the best lap; it is compared with each driver's idx to pick the
	 * highlight colour in the best column.
	 */
	public int bestTimeIdx;
	public float tSize = 9;
	
	public StandingRaceAdapter(Activity context, SessionJson data) {
		super(context, 0, data.getDrivers());
		this.context = context;
		this.drivers = data.getDrivers();
		this.bestTimeIdx = data.getBestTimeIdx();
		this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	
	public void updateData(SessionJson data) {
		this.drivers = data.getDrivers();
		this.bestTimeIdx = data.getBestTimeIdx();
		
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
		
				
		if (v == null) {
		    view = LayoutInflater.from(context).inflate(R.layout.race_table_row, null);
		}else {
		    view = v;
		}
		
		//get the row
		DriverJson driver = drivers.get(position);
		
		float a = 1;
		
		// As in the qualifying table, a result status above 3 gives 0.5 opacity, and a missing
		// name then overrides it with 0.3.
		if(driver.getResultStatusId()>3) a = (float)0.5;
		if(driver.getName()==null) a = (float)0.3;

		
		//set table row data
		TextView pos = ((TextView)view.findViewById(R.id.col_POS));
		pos.setTextSize(tSize);
		pos.setTypeface(null, Typeface.NORMAL);
		pos.setAlpha(a);
		
		TextView name = ((TextView)view.findViewById(R.id.col_DRIVER));
		name.setTextSize(tSize);
		name.setTypeface(null, Typeface.NORMAL);
		name.setAlpha(a);
		
		TextView num = ((TextView)view.findViewById(R.id.col_NUM));
		num.setTextSize(tSize);
		// Resetting the typeface here matters: the number may be set bold below, and without this
		// reset a recycled row would keep that bold for another driver.
		num.setTypeface(null, Typeface.NORMAL);
		num.setAlpha(a);
		
		TextView gap = ((TextView)view.findViewById(R.id.col_GAP));
		gap.setTextSize(tSize);
		gap.setTypeface(null, Typeface.NORMAL);
		gap.setAlpha(a);
		
		TextView best = ((TextView)view.findViewById(R.id.col_BEST));
		best.setTextSize(tSize);
		best.setTypeface(null, Typeface.NORMAL);
		best.setAlpha(a);
		
		TextView tyre = ((TextView)view.findViewById(R.id.col_TYRE));
		tyre.setTextSize(tSize);
		tyre.setTypeface(null, Typeface.NORMAL);
		tyre.setAlpha(a);
		
		TextView lap = ((TextView)view.findViewById(R.id.col_STINT));
		lap.setTextSize(tSize);
		lap.setTypeface(null, Typeface.NORMAL);
		lap.setAlpha(a);
		
		TextView war = ((TextView)view.findViewById(R.id.col_WAR));
		war.setTextSize(tSize);
		war.setTypeface(null, Typeface.NORMAL);
		war.setAlpha(a);
		
		TextView pen = ((TextView)view.findViewById(R.id.col_PEN));
		pen.setTextSize(tSize);
		pen.setTypeface(null, Typeface.NORMAL);
		pen.setAlpha(a);
		
		TextView seg = ((TextView)view.findViewById(R.id.col_SEG));
		seg.setTextSize(tSize);
		seg.setTypeface(null, Typeface.NORMAL);
		seg.setAlpha(a);
		
		TextView dt = ((TextView)view.findViewById(R.id.col_DT));
		dt.setTextSize(tSize);
		dt.setTypeface(null, Typeface.NORMAL);
		dt.setAlpha(a);
		
		TextView state = ((TextView)view.findViewById(R.id.col_STATE));
		state.setTextSize(tSize);
		state.setTypeface(null, Typeface.NORMAL);
		state.setAlpha(a);
		
		TextView result = ((TextView)view.findViewById(R.id.col_RES));
		result.setTextSize(tSize);
		result.setTypeface(null, Typeface.NORMAL);
		result.setAlpha(a);
		
		ImageView team = ((ImageView)view.findViewById(R.id.col_TEAM));
		
		ImageView damageUR = ((ImageView)view.findViewById(R.id.col_DAMAGE_UR));
		
		ImageView damageR = ((ImageView)view.findViewById(R.id.col_DAMAGE_R));
		
		
		
		// Unlike the lobby and qualifying tables, the position column shows the driver's own
		// position field, not the list index.
		pos.setText(Integer.toString(driver.getPosition()));

		if(driver.getName()!=null){			
			
			num.setText(Integer.toString(driver.getNumber()));
			
			// The number is highlighted only when telemetry config is 1 and the driver id is 255 (a network human).
			if(driver.getTelemetryConfigId()==1&&driver.getDriverId()==255){
				num.setTextColor(Color.parseColor("#FFB400"));
				num.setTypeface(null, Typeface.BOLD);
			}else{
				num.setTextColor(Color.WHITE);
			}
			
			String isAiControlled = "";
			if(driver.getAiControlledId()==1) isAiControlled = " (AI)";
			
			
			Spannable wordToSpan = new SpannableString(driver.getName()+isAiControlled);     

			wordToSpan.setSpan(null, 0, driver.getName().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

			// The red span runs from the name's end over the " (AI)" suffix; for humans the suffix
			// is empty and the span covers nothing.
			wordToSpan.setSpan(new ForegroundColorSpan(Color.parseColor("#FF0000")), driver.getName().length(), (driver.getName().length()+isAiControlled.length()), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

			name.setText(wordToSpan);
			
			team.setColorFilter(Color.parseColor(driver.getTeamColor()));
			
			if(driver.getRaceLeaderDelta()!=null){
				gap.setText(driver.getRaceLeaderDelta());
				gap.setTextColor(Color.WHITE);
			}else{
				gap.setText("");
			}
			
			if(driver.getBestTime()!=null){
				best.setText(driver.getBestTime());
				if(bestTimeIdx==driver.getIdx())
					best.setTextColor(Color.parseColor("#EE82EE"));
				else
					best.setTextColor(Color.WHITE);
			}else{
				best.setText("");
			}
			
			String lapText = "";
			int startPos = 0;
			
			List<String[]> data = driver.getUsedTyres();
			
			int tyresUsed = 0;
			List<String[]> kept = new ArrayList<>();
			
			if (data!=null){
				for (int k=0; k<data.size(); k++) {
					
					// Entries with an empty field 2 or a negative field 1 are skipped. Field 1
					// must parse as an integer, or parseInt throws and the row fails to bind.
					if(data.get(k)[2].equals("")||Integer.parseInt(data.get(k)[1])<0) continue; 
					
					tyresUsed++;
				// The kept entries are copied so that the span loop below walks the same entries,
				// in the same order, that built lapText.
				kept.add(data.get(k));
					
					if(lapText.length()>0)
						lapText += " - "+data.get(k)[1];
					else 	
						lapText = data.get(k)[1]; 		
				}
			}

			// The tyre column shows the current tyre's age, tinted with its colour; the used-tyre
			// list goes to the stint column.
			tyre.setText(Integer.toString(driver.getTyreAge()));
			tyre.setTextColor(Color.parseColor(driver.getTyreColor()));
			

			Spannable wordToSpan2 = new SpannableString(lapText);

			// entry 0 holds the colour of the text in entry 1; only the kept entries are in lapText
			for (int j=0; j<tyresUsed; j++) {
					
				wordToSpan2.setSpan(new ForegroundColorSpan(Color.parseColor(kept.get(j)[0])), startPos, startPos+kept.get(j)[1].length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					
				// Each span covers one entry's text, then the offset skips that text and the
				// three-character " - " separator: for kept texts "12" and "5", lapText is "12 -
				// 5" and the spans cover 0–2 and 5–6.
				startPos += kept.get(j)[1].length()+3;
			}
				
			lap.setText(wordToSpan2);
			
			if(driver.getNumWarning()!=null){
				war.setText(driver.getNumWarning());
				// One warning uses #00FFFF, two use #FFA500, and any other count is white.
				if(driver.getNumWarning().equals("1"))
					war.setTextColor(Color.parseColor("#00FFFF"));
				else if(driver.getNumWarning().equals("2"))
					war.setTextColor(Color.parseColor("#FFA500"));
				else
					war.setTextColor(Color.WHITE);
			}else{
				war.setText("");
			}
			
			if(driver.getTimePenalty()!=null){
				pen.setText(driver.getTimePenalty());
				pen.setTextColor(Color.parseColor("#FF0000"));
			}else{
				pen.setText("");
			}
			
			if(driver.getNumStopAndGo()!=null){
				seg.setText(driver.getNumStopAndGo());
			}else{
				seg.setText("");
			}
			
			if(driver.getAlertStatus()!=null){
				dt.setText(driver.getAlertStatus());
			}else{
				dt.setText("");
			}
			
			if(driver.getBoxStatus()!=null){
				state.setText(driver.getBoxStatus());
			}else{
				state.setText("");
			}
			
			if(driver.getResultStatus()!=null){
				result.setText(driver.getResultStatus());
			}else{
				result.setText("");
			}	
			
			damageUR.clearColorFilter();
			damageR.clearColorFilter();
			// Each damage array's field 0 is parsed as an integer; a value above zero for the
			// diffuser, sidepod, floor or rear wing tints the first damage icon red. The filters
			// are cleared first, so a recycled row keeps no damage tint from its last driver.
			if(Integer.parseInt(driver.getPrivateData().getDiffuserDamage()[0])>0||
			   Integer.parseInt(driver.getPrivateData().getSidepodDamage()[0])>0||
			   Integer.parseInt(driver.getPrivateData().getFloorDamage()[0])>0||
			   Integer.parseInt(driver.getPrivateData().getRearWingDamage()[0])>0){
				damageUR.setColorFilter(Color.parseColor("#FF0000"));
			}
			
			// Either front wing value above zero tints the second damage icon yellow.
			if(Integer.parseInt(driver.getPrivateData().getFrontLeftWingDamage()[0])>0||
				Integer.parseInt(driver.getPrivateData().getFrontRightWingDamage()[0])>0){
				 damageR.setColorFilter(Color.parseColor("#FFFF00"));
			}
			
		}else{
			// For an empty slot the text columns are cleared and the three icons are tinted black.
			num.setText("");
			name.setText("");
			gap.setText("");
			best.setText("");
			tyre.setText("");
			lap.setText("");
			war.setText("");
			pen.setText("");
			seg.setText("");
			dt.setText("");
			state.setText("");
			result.setText("");
			
			team.setColorFilter(Color.BLACK);
			damageUR.setColorFilter(Color.BLACK);
			damageR.setColorFilter(Color.BLACK);
		}
		return view;
	}			
}
