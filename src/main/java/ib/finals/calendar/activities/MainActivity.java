package ib.finals.calendar.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.ib.finals.calendar.R;

/**
 * 
 * A simple main activity which allows the user to go to the personal settings
 * activity, go to the about screen and generate the user's schedule in a format that will be 
 * displayed in a calendar-like view
 *
 */
public class MainActivity extends Activity implements View.OnClickListener {
	
	//used to pass information to the calendar activity using extras on forming an intent
	public static final String DAY_TAG = "day";
	/**
	 * These keys must match the literal strings CalendarActivity reads ("month", "year") and the
	 * one DayScheduleActivity reads ("day").
	 */
	public static final String MONTH_TAG = "month";
	public static final String YEAR_TAG = "year";
	
	private TextView countDown; //countdown display, currently hidden
	private Spinner dates; //used for selecing dates in the spinner
	
	/**
	 * Sets up the spinner and the buttons
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		
		//get and prepare spinner for dates
		dates = (Spinner) findViewById(R.id.datesSpinner);
		dates.setAdapter(new ArrayAdapter<String>(this, 
				R.layout.row_layout_spinner, this.getResources().getStringArray(R.array.datesFinals)));
		// Selects the second entry of datesFinals by default, so the array needs at least two
		// entries.
		dates.setSelection(1); //set the default selected item
		
		//configure onclick events for the selection buttons
		Button subjects = (Button) findViewById(R.id.personalSettings); 			// gets subjects button by id
		subjects.setOnClickListener(this);  // adds listener to subjects button
		
		Button submit = (Button) findViewById(R.id.submitButton); 				// gets submit button by id
		submit.setOnClickListener(this);  		// adds listener to submit button

		Button about = (Button) findViewById(R.id.aboutButton); 				// gets about button by id
		about.setOnClickListener(this);  		// adds listener to about button
		
		//hide the countdown to the finals
		countDown = (TextView) findViewById(R.id.countDown);
		countDown.setVisibility(View.INVISIBLE);
		
		TextView countDownText = (TextView) findViewById(R.id.countDownText);
		countDownText.setVisibility(View.INVISIBLE);
		
		//display the ads at the bottom of the screen
		loadAd();
	}
	
	/**
	 * Used to load an ad into the ad space at the bottom of the screen
	 */
	private void loadAd() {    
		AdView adView = (AdView) this.findViewById(R.id.adViewMain);
		AdRequest adRequest = new AdRequest.Builder().build();
		// Initiate a generic request to load it with an ad
		adView.loadAd(adRequest);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	/**
	 * Switch structure used to determine which activity button was selected
	 * on main screen
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		
		case R.id.submitButton: 		// assign action to different buttons
			setAndOpenCalendar();
			break;
		case R.id.personalSettings: 	//for subjects
			startActivity(new Intent(this, PersonalActivity.class));
			break;
		case R.id.aboutButton: 	//for about
			startActivity(new Intent(this, AboutActivity.class));
			break;
		default:
			break;
		}
	}

	//generates an intent to load the calendar which will show the schedule
	private void setAndOpenCalendar() {
		Intent intent = new Intent(this, CalendarActivity.class);
		intent.putExtra(MONTH_TAG, getMonthFromText());
		intent.putExtra(YEAR_TAG, getYearFromText());
		startActivity(intent);
	}
	
	//based on the selected spinner item, the month number is returned
	private int getMonthFromText() {
		// Only the prefix decides the month: "May 2014" gives 5, and any entry not starting with
		// "May" gives 11.
		final int MAY = 5;
		final int NOVEMBER = 11;
		// getSelectedItem returns null when nothing is selected, and toString would then throw.
		final String date = dates.getSelectedItem().toString();
		return (date.startsWith("May")) ? MAY : NOVEMBER;
	}

	//extract the year from selected spinner item text
	private int getYearFromText() {
		final String date = dates.getSelectedItem().toString();
		// The year is the last four characters, e.g. "November 2013" gives 2013. Shorter text
		// throws StringIndexOutOfBoundsException, and a non-digit ending throws
		// NumberFormatException.
		return Integer.parseInt(date.substring(date.length()-4));
	}
}
