package ib.finals.calendar.activities;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.ib.finals.calendar.R;

import ib.finals.calendar.activities.adapter.PersonalActivityAdapter;
import ib.finals.calendar.backend.Subject;
import ib.finals.calendar.backend.Subjects;
import ib.finals.calendar.file.FileHandler;

/**
 * 
 * Simple class to show subjects and let the user choose the level of each.
 * 
 *
 */

public class PersonalActivity extends Activity {
	
	final Context context = this; //the context of this activity

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_subjects);
		
		//read in the subjects file if the subjects have not been processed yet
		if (!Subjects.hasProcessedSubjects()){
			// The full subject list is read only once per process, guarded by the flag. The user's
			// own subjects are re-read on every creation.
			FileHandler.readSubjectsFile(this);
		}
		
		//read the user's subjects to allow them to configure their subjects
		FileHandler.readCurrentSubjects(this);
		
		//add the subjects to the list view to allow the user to configure those subjects
		addListView();
		
		//display the ads at the bottom of the activity
		loadAd();
		
	}
	
	@Override
	public void onDestroy(){
		// Level changes from the click handler are written to file only here, so they persist only
		// once this activity is destroyed.
		super.onDestroy();
		
		//save the subjects to allow them to be used in other activities
		FileHandler.saveSubjects(context);
	}
	
	/**
	 * Used to load an ad into the ad space at the bottom of the screen
	 */
	private void loadAd() {    
		final AdView adView = (AdView) findViewById(R.id.adViewSubjects);
		final AdRequest adRequest = new AdRequest.Builder().build();
		// Initiate a generic request to load it with an ad
		adView.loadAd(adRequest);
	}
	
	//configure the subjects list view
	private void addListView() {
		
		//define the adapter to be used with the list_view
		final PersonalActivityAdapter adapter = new PersonalActivityAdapter(this,Subjects.getSubjectsArray() );
		final ListView listView = (ListView)findViewById(R.id.subjectsList);
		
		//set the adapter for the list view of subjects
		listView.setAdapter(adapter);
		
		//add onitemclicklistener to the list view
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener(){
			
			// position indexes Subjects.getSubjects() directly, so that list must keep the same
			// order as getSubjectsArray, which feeds the adapter.
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				//based on the position and the level, select the correct subject and change
				//it's level to that of the new user selected level for that subject
				final Subject subject = Subjects.getSubjects().get(position);
				
				//the current level of the subject
				final char userLevel = subject.getUserLevelFlag();

				//cycle the user level: none -> SL -> HL -> none, skipping HL for SL-only subjects
				switch (userLevel){
				case 'h':
					subject.setUserLevel('n');
					break;
				case 's':
					if (subject.isSLOnly()){
						subject.setUserLevel('n');
					} else {
						subject.setUserLevel('h');
					}
					break;
				// Any flag other than 'h' or 's', such as 'n', moves to 's'.
				default:
					subject.setUserLevel('s');
				}
				// Redraws the rows so the new level is visible at once.
				adapter.notifyDataSetChanged();
			}
		});
	}
}
