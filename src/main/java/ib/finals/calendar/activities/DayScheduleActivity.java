package ib.finals.calendar.activities;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.ib.finals.calendar.R;

import ib.finals.calendar.activities.adapter.DayScheduleActivityAdapter;
import ib.finals.calendar.activities.swipe.SwipeDetector;
import ib.finals.calendar.activities.swipe.SwipeListener;
import ib.finals.calendar.backend.Day;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/**
 * Shows the tests of one Day, received from CalendarActivity as the serializable extra "day".
 */
public class DayScheduleActivity extends Activity {
	
	final Context context = this; 	//context of this activity
	
	private Day day; 				// day object 
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_day_schedule);
		loadAd();
		
		//get extras sent from calendar view
		day = (Day) getIntent().getSerializableExtra("day");
		
		//show the date of the day in the header
		TextView header = (TextView) findViewById(R.id.headerDS);
		// day is null if the activity is started without the "day" extra, and this call then
		// throws.
		header.setText(day.getFormalDateFormat());
		
		//get list from layout
		final StickyListHeadersListView listView = (StickyListHeadersListView) findViewById(R.id.dayScheduleList);
		
		//check to see whether day has tests or not
		if (!day.hasTests()){
		
			//if no tests are present, then make the list view invisible
			listView.setVisibility(View.GONE);
			// No adapter is set in this branch; the hidden list stays empty and the noExams view
			// takes its place.
			findViewById(R.id.noExams).setVisibility(View.VISIBLE);
			
		} else {
			
			//otherwise prepare and set adapter for the list view
			final String[] papers = day.getPaperNames();
			// The adapter gets both the day and its paper names, so papers must come from this
			// same day.
			final DayScheduleActivityAdapter adapter = new DayScheduleActivityAdapter(context, day, papers);
			listView.setAdapter(adapter);
		}
		
		//swipe detection on the layout; swipes are not handled
		findViewById(R.id.dayScheduleLayout).setOnTouchListener(new SwipeDetector(this, new SwipeListener() {
			
			@Override
			public boolean onTopToBottomSwipe() {
				// Each callback returns false, so no swipe direction triggers any action here.
				return false;
			}
			
			@Override
			public boolean onRightToLeftSwipe() {
				return false;
			}
			
			@Override
			public boolean onLeftToRightSwipe() {
				return false;
			}
			
			@Override
			public boolean onBottomToTopSwipe() {
				return false;
			}
		}));
	}
	
	private void loadAd() {    
		AdView adView = (AdView) this.findViewById(R.id.adViewDay);
		AdRequest adRequest = new AdRequest.Builder().build();
		// Initiate a generic request to load it with an ad
		adView.loadAd(adRequest);
	}
}
