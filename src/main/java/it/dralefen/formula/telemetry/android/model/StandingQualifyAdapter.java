/*
 * Binds a qualifying session's driver list to table rows for an Android list view. The constructor
 * and updateData copy the driver list and the three best-sector driver indexes from a SessionJson.
 * getView compares each driver's idx with those indexes to highlight the best sector times. Each
 * row is dimmed by result status or a missing name, and its columns are filled from the driver or
 * blanked, since row views are recycled. Colours from the driver data go through Color.parseColor,
 * which throws on a string it cannot parse.
 */
package it.dralefen.formula.telemetry.android.model;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import it.dralefen.formula.telemetry.android.R;
import it.dralefen.formula.telemetry.web.json.DriverJson;
import it.dralefen.formula.telemetry.web.json.SessionJson;

import java.util.List;

public class StandingQualifyAdapter extends ArrayAdapter {

	public Activity context = null;
	public LayoutInflater inflater;
	public List<DriverJson> drivers;
	/**
	 * Idx of the driver holding the best first-sector time; a matching driver's sector 1 cell gets
	 * the highlight colour. The next two fields do the same for sectors 2 and 3.
	 */
	public int bestSector1TimeIdx;
	public int bestSector2TimeIdx;
	public int bestSector3TimeIdx;
	
	public float tSize = 9;
	
	public StandingQualifyAdapter(Activity context, SessionJson data) {
		super(context, 0, data.getDrivers());
		this.context = context;
		this.drivers = data.getDrivers();
		this.bestSector1TimeIdx = data.getBestSector1Idx();
		this.bestSector2TimeIdx = data.getBestSector2Idx();
		this.bestSector3TimeIdx = data.getBestSector3Idx();
		this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	
	public void updateData(SessionJson data) {
		// The list and the three sector indexes come from the same session, so they are swapped
		// together before the redraw.
		this.drivers = data.getDrivers();
		this.bestSector1TimeIdx = data.getBestSector1Idx();
		this.bestSector2TimeIdx = data.getBestSector2Idx();
		this.bestSector3TimeIdx = data.getBestSector3Idx();
		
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
		    view = LayoutInflater.from(context).inflate(R.layout.qualify_table_row, null);
		}else {
		    view = v;
		}
		
		//get the row
		DriverJson driver = drivers.get(position);
		
		float a = 1;
		
		// A result status above 3 halves the opacity; the name check runs after it, so an empty
		// slot ends at 0.3 whatever its status.
		if(driver.getResultStatusId()>3) a = (float)0.5;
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
		
		ImageView team = ((ImageView)view.findViewById(R.id.col_TEAM));
		
		TextView name = ((TextView)view.findViewById(R.id.col_DRIVER));
		name.setTextSize(tSize);
		name.setTypeface(null, Typeface.NORMAL);
		name.setAlpha(a);
		
		TextView tyre = ((TextView)view.findViewById(R.id.col_TYRE));
		tyre.setTextSize(tSize);
		tyre.setTypeface(null, Typeface.NORMAL);
		tyre.setAlpha(a);
		
		TextView time = ((TextView)view.findViewById(R.id.col_TIME));
		time.setTextSize(tSize);
		time.setTypeface(null, Typeface.NORMAL);
		time.setAlpha(a);
		
		TextView gap = ((TextView)view.findViewById(R.id.col_GAP));
		gap.setTextSize(tSize);
		gap.setTypeface(null, Typeface.NORMAL);
		gap.setAlpha(a);
		
		TextView sector1 = ((TextView)view.findViewById(R.id.col_S1));
		sector1.setTextSize(tSize);
		sector1.setTypeface(null, Typeface.NORMAL);
		sector1.setAlpha(a);
		
		TextView sector2 = ((TextView)view.findViewById(R.id.col_S2));
		sector2.setTextSize(tSize);
		sector2.setTypeface(null, Typeface.NORMAL);
		sector2.setAlpha(a);
		
		TextView sector3 = ((TextView)view.findViewById(R.id.col_S3));
		sector3.setTextSize(tSize);
		sector3.setTypeface(null, Typeface.NORMAL);
		sector3.setAlpha(a);
		
		TextView lap = ((TextView)view.findViewById(R.id.col_STINT));
		lap.setTextSize(tSize);
		lap.setTypeface(null, Typeface.NORMAL);
		lap.setAlpha(a);
		
		TextView state = ((TextView)view.findViewById(R.id.col_STATE));
		state.setTextSize(tSize);
		state.setTypeface(null, Typeface.NORMAL);
		state.setAlpha(a);
		
		TextView result = ((TextView)view.findViewById(R.id.col_RES));
		result.setTextSize(tSize);
		result.setTypeface(null, Typeface.NORMAL);
		result.setAlpha(a);
		
		// Rows are numbered by list index plus one, and this is set even for empty slots.
		pos.setText(Integer.toString(position+1));

		if(driver.getName()!=null){			
			
			num.setText(Integer.toString(driver.getNumber()));
						
			String isAiControlled = "";
			
			// " (AI)" is appended after the name and coloured red by the span that starts at the
			// name's length; for a human the suffix is empty, so that span covers nothing.
			if(driver.getAiControlledId()==1) isAiControlled = " (AI)";
			
			team.setColorFilter(Color.parseColor(driver.getTeamColor()));
			
			Spannable wordToSpan = new SpannableString(driver.getName()+isAiControlled);     

			wordToSpan.setSpan(null, 0, driver.getName().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

			wordToSpan.setSpan(new ForegroundColorSpan(Color.parseColor("#FF0000")), driver.getName().length(), (driver.getName().length()+isAiControlled.length()), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

			name.setText(wordToSpan);
			
			if(driver.getBestTyreCode()!=null){
				String wear = "";
				// A missing wear value or "N" adds nothing; any other value appends "*" after the
				// tyre code.
				if(driver.getBestTyreWear()==null) {
					wear = "";
				}
				else if(driver.getBestTyreWear()!=null && driver.getBestTyreWear().equals("N")){
					wear = "";
				}else{
					wear = "*";
				}	
				Spannable wordToSpan2 = new SpannableString(driver.getBestTyreCode()+wear);     
	
				// Only the first character of the text is coloured with the tyre colour and made
				// bold; the rest of the text gets no span.
				wordToSpan2.setSpan(new ForegroundColorSpan(Color.parseColor(driver.getBestTyreColor())), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
	
				wordToSpan2.setSpan(new StyleSpan(Typeface.BOLD), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			
				tyre.setText(wordToSpan2);
			}else{
				tyre.setText("");
				tyre.setTextColor(Color.BLACK);
			}
			
			if(driver.getBestTime()!=null){
				time.setText(driver.getBestTime());
				// The best time gets the highlight colour only for the driver whose own position
				// field is 1, which need not be the first list row.
				if(driver.getPosition()==1)
					time.setTextColor(Color.parseColor("#EE82EE"));
				else
					time.setTextColor(Color.WHITE);
			}else{
				time.setText("");
			}
			
			if(driver.getBestDelta()!=null){
				gap.setText(driver.getBestDelta());
				gap.setTextColor(Color.WHITE);
			}else{
				gap.setText("");
			}
			
			if(driver.getBestSector1()!=null){
				sector1.setText(driver.getBestSector1());
				if(bestSector1TimeIdx==driver.getIdx())
					sector1.setTextColor(Color.parseColor("#EE82EE"));
				else
					sector1.setTextColor(Color.WHITE);
			}else{
				sector1.setText("");
			}
			
			if(driver.getBestSector2()!=null){
				sector2.setText(driver.getBestSector2());
				if(bestSector2TimeIdx==driver.getIdx())
					sector2.setTextColor(Color.parseColor("#EE82EE"));
				else
					sector2.setTextColor(Color.WHITE);
			}else{
				sector2.setText("");
			}
			
			if(driver.getBestSector3()!=null){
				sector3.setText(driver.getBestSector3());
				if(bestSector3TimeIdx==driver.getIdx())
					sector3.setTextColor(Color.parseColor("#EE82EE"));
				else
					sector3.setTextColor(Color.WHITE);
			}else{
				sector3.setText("");
			}
			
			String lapText = "";
			int startPos = 0;
			
			// Each used-tyre entry is a string array: field 6 is the shown text, field 2 the wear
			// flag ("N" adds no asterisk), field 4 equal to "X" enlarges and bolds the letter, and
			// field 1 its colour.
			List<String[]> data = driver.getUsedTyres();
			if (data!=null){
				for (int k=0; k<data.size(); k++) {
					
					if(k>0){
						lapText += " - "+data.get(k)[6]; 
					}else{
						lapText = data.get(k)[6]; 	
					}
					lapText += data.get(k)[2].equals("N") ? "" : "*";
				}
			}
			
			Spannable wordToSpan3 = new SpannableString(lapText);

			if (data!=null){
				for (int j=0; j<data.size(); j++) {
					
					if(data.get(j)[4].equals("X")){
						wordToSpan3.setSpan(new StyleSpan(Typeface.BOLD), startPos, startPos+1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
						wordToSpan3.setSpan(new RelativeSizeSpan((float) 1.2), startPos, startPos+1, 0);
					}
					
					wordToSpan3.setSpan(new ForegroundColorSpan(Color.parseColor(data.get(j)[1])), startPos, startPos+1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					// The offsets assume field 6 is one character: "S - M" puts M at 4 when S has
					// no asterisk, and "S* - M" puts it at 5, so startPos steps by 4 or 5 to reach
					// the next entry's letter.
					startPos += (!data.get(j)[2].equals("N")) ? 5 : 4;
				}
			}
			
			lap.setText(wordToSpan3);
			
			if(driver.getStatus()!=null){
				state.setText(driver.getStatus());
				state.setTextColor(Color.parseColor(driver.getStatusColor()));
			}else{
				state.setText("");
			}
			
			if(driver.getResultStatus()!=null){
				result.setText(driver.getResultStatus());
			}else{
				result.setText("");
			}						
		}else{
			// For an empty slot every column is cleared and the team icon tinted black, so a
			// recycled row shows nothing from its last driver.
			num.setText("");
			team.setColorFilter(Color.BLACK);
			name.setText("");
			tyre.setText("");
			time.setText("");
			gap.setText("");
			sector1.setText("");
			sector2.setText("");
			sector3.setText("");
			lap.setText("");
			state.setText("");
			result.setText("");
		}
		return view;
	}			
}
