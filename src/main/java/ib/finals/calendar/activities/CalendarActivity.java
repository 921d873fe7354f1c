package ib.finals.calendar.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.ib.finals.calendar.R;

import ib.finals.calendar.activities.adapter.CalendarActivityAdapter;
import ib.finals.calendar.activities.adapter.PaperOverviewListAdapter;
import ib.finals.calendar.backend.Month;
import ib.finals.calendar.backend.Subjects;
import ib.finals.calendar.file.FileHandler;
import ib.finals.calendar.json.FromJSONFactory;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/**
 * Class responsible for generating the user's main schedule
 */
public class CalendarActivity extends Activity {
	
	/*
	 * Used for determining whether the calendar and the user's exams are shown
	 * together, or whether a switch is shown to display one of them at a time.
	 * If the device has enough space, both are shown
	 */
	private static int spaceLAND = -1;
	/**
	 * -1 means "not measured yet". The fields are static, so a height measured once for an
	 * orientation is reused by later instances of this activity in the same process.
	 */
	private static int spacePORT = -1; 
	
	private Month month; //the month that this calendar represents
	private StickyListHeadersListView listView; //the list view that shows the users tests
	private Context context = this;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_calendar);
		loadAd();
		
		//get information about the intent that created this activity
		int monthReceived = getIntent().getExtras().getInt("month");
		// The keys "month" and "year" must match MainActivity.MONTH_TAG and YEAR_TAG. getExtras()
		// is null if the activity is started without extras.
		int yearReceived = getIntent().getExtras().getInt("year");
		
		//ensure subjects are read in as they will be used by the list view
		if (!Subjects.hasProcessedSubjects()){
			// Subjects must be loaded before the user's subjects and the schedule are read,
			// because the adapters below rely on them.
			FileHandler.readSubjectsFile(this);
		}
		
		//read in the user's subjects and build the month from the schedule
		FileHandler.readCurrentSubjects(this);
		// The user's subjects are re-read on every creation, so level changes made in
		// PersonalActivity show up in the next schedule.
		month = FromJSONFactory.convert(FileHandler.readSchedule(this, monthReceived, yearReceived));
		
		//generate title of the month
		TextView header = (TextView) findViewById(R.id.headerCA);
		header.setText(Month.getMonthName(month.getMonth())+ " " + month.getYear());
		
		//this radio group allows for the switching of views
		final RadioGroup radioGroup = (RadioGroup) findViewById(R.id.overviewCalendarSwitch);
		
		//deselect the present calendar as nothing is switched on yet
		radioGroup.setSelected(false);
		
		//adapter for the days of the month
		final CalendarActivityAdapter adapter = 
			new CalendarActivityAdapter(this, month.getDayTags(), month.getDays(),month.getMonth());
		
		//present the calendar and its days
		findViewById(R.id.LL).setVisibility(View.VISIBLE);
		final GridView gridView = (GridView) findViewById(R.id.gridView1);
		gridView.setVisibility(View.VISIBLE);
		gridView.setAdapter(adapter);
		
		//what to do when a day is tapped
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener(){
			
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				
				//start the activity that will show the user's tests for the day
				Intent start = new Intent(CalendarActivity.this, DayScheduleActivity.class);
				// The grid adapter is built from the same month, so a grid position indexes
				// month's days directly. The Day goes to DayScheduleActivity as a serializable
				// extra under "day".
				start.putExtra("day", month.getDay(position));
				startActivity(start);
			}
		});
		
		//add the sticky list headers list_view, which lists the user's tests
		listView = (StickyListHeadersListView) findViewById(R.id.paperOverviewList);
		final PaperOverviewListAdapter paperOverviewAdapter = 
				new PaperOverviewListAdapter(this, month.getAllUserPapers(), month.getMonth());
		
		listView.setAdapter(paperOverviewAdapter);
		listView.setVisibility(View.VISIBLE);

		//determine the space available in a portrait view for other items
		if (spacePORT == -1 && getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT){
			// post runs after layout, so getHeight returns the measured height rather than 0. Each
			// orientation is measured only while its static value is still -1.
			listView.post(new Runnable() {
				@Override
				public void run() {
					spacePORT = listView.getHeight();
				}
			});
			
		//determine the space available in a landscape view for other items
		} else if (spaceLAND == -1 && getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE){
			listView.post(new Runnable() {
				@Override
				public void run() {
					spaceLAND = listView.getHeight();
				}
			});
		}
		
		//configure views to switch views depending on the space available in the view
		listView.post(new Runnable() {
			@Override
			public void run() {
				// Runnables posted to the same view run in order, so the measurement posted above
				// has already set spacePORT or spaceLAND. If it was never measured, the value is
				// -1 and the switch layout is used.
				final int spaceAvailable;
				if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT){
					spaceAvailable = spacePORT;
				} else {
					spaceAvailable = spaceLAND;
				}
				
				final DisplayMetrics dm = new DisplayMetrics();
				
				CalendarActivity.this.getWindowManager().getDefaultDisplay().getMetrics(dm);
			    // Both views are shown only when the list gets more than a quarter of the screen
			    // height. For example, a 1920 px tall display needs more than 480 px.
			    if (spaceAvailable > 0.25 * dm.heightPixels){
			    
			    	//if there is space, just display both items
			    	radioGroup.setVisibility(View.GONE);
			    	findViewById(R.id.LL).setVisibility(View.VISIBLE);
					gridView.setVisibility(View.VISIBLE);
					listView.setVisibility(View.VISIBLE);
			    	
			    } else {
			    	
				    //if there is not enough space, present the two views in an independent fashion but under a different header
					radioGroup.setVisibility(View.VISIBLE);
					((RadioButton) findViewById(R.id.calendarSwitch)).setChecked(true);
					// This runs after onCreate, so the change listener is already registered and
					// setChecked fires it if the state changes. The explicit calls cover the case
					// where the button was already checked.
					findViewById(R.id.LL).setVisibility(View.VISIBLE);
					gridView.setVisibility(View.VISIBLE);
					listView.setVisibility(View.GONE);
				}		  
			}
		});
		
		//linked to tabs on the header of the calendar view
		radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// Any checked id other than calendarSwitch shows only the exam list.
				if (checkedId == R.id.calendarSwitch){
					
					//show only calendar
					gridView.setVisibility(View.VISIBLE);
					findViewById(R.id.LL).setVisibility(View.VISIBLE);
					listView.setVisibility(View.GONE);
					
				} else {
				
					//show only users exams underneath
					gridView.setVisibility(View.GONE);
					findViewById(R.id.LL).setVisibility(View.GONE);
					listView.setVisibility(View.VISIBLE);		
				}
			}
		});
	}
	
	private void loadAd() {    
		AdView adView = (AdView) this.findViewById(R.id.adViewCalendar);
		AdRequest adRequest = new AdRequest.Builder().build();
		// Initiate a generic request to load it with an ad
		adView.loadAd(adRequest);
	}
}
