package ib.finals.calendar.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.ib.finals.calendar.R;

/**
 * Shows information about the app in dialogs and links to the market page
 */
public class AboutActivity extends Activity implements View.OnClickListener {

	final Context context = this; 	//context of this activity
    AlertDialog alertDialog; 		//the alert dialog currently shown
    AlertDialog.Builder builder;	//creates the alert dialog

	/**
	 * Sets up the buttons that open the different information dialogs
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Every button is wired to this activity as its listener, and onClick tells them apart by
		// view id. Each id here needs a matching case there, or the button does nothing.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about);

		Button about = (Button) findViewById(R.id.aboutButtonAS); 			// gets button by id
		about.setOnClickListener(this);  // adds listener to button

		Button howToUse = (Button) findViewById(R.id.howToUseButton); 			// gets button by id
		howToUse.setOnClickListener(this);  // adds listener to button

		Button legend = (Button) findViewById(R.id.legend); 			// gets button by id
		legend.setOnClickListener(this);  // adds listener to button

		Button termsAndConditions = (Button) findViewById(R.id.termsAndConditions); 			// gets button by id
		termsAndConditions.setOnClickListener(this);  // adds listener to button

		Button rateApp= (Button) findViewById(R.id.rateButton); 			// gets button by id
		rateApp.setOnClickListener(this);  // adds listener to button

		Button credits= (Button) findViewById(R.id.creditsButton); 			// gets button by id
		credits.setOnClickListener(this);  // adds listener to button

		loadAd();
	}

	/**
	 * Every call builds a new builder and dialog and overwrites both fields, so only the most
	 * recent dialog stays referenced.
	 */
	private void showAboutDialog(final int layoutContent, final int mainLayout){
		LayoutInflater layoutInflater = (LayoutInflater) 		// instantiate the layout inflater
				context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// mainLayout is looked up in this activity's content view, not in the inflated layout. If
		// it is not found, the root is null and inflate returns the new view without a parent.
		View layout = layoutInflater.inflate(layoutContent, 	// assign the main layout with the appropriate content
				(ViewGroup) findViewById(mainLayout));

		builder = new AlertDialog.Builder(context);  	// instantiate the builder for the dialog that displays the layout
		builder.setView(layout);						// assign layout to be loaded by this dialog

		alertDialog = builder.create(); 		// keep a reference to the created dialog
		alertDialog.show(); 						// display alertDialog
	}

	/**
	 * Handles click events from the children
	 */
	@Override
	public void onClick(View v){
		switch(v.getId()){
			case R.id.aboutButtonAS:
				showAboutDialog(R.layout.dialog_about, R.id.aboutLayoutAbout); 
				break;
			case R.id.howToUseButton:
				showAboutDialog(R.layout.dialog_how_to_use, R.id.aboutLayoutHowToUse); 
				break;
			case R.id.legend:
				showAboutDialog(R.layout.dialog_legend, R.id.aboutLayoutKey); 
				break;
			case R.id.termsAndConditions:
				showAboutDialog(R.layout.dialog_terms_and_conditions, R.id.aboutLayoutTerms); 
				break;
			case R.id.rateButton:
				// startActivity throws ActivityNotFoundException if no installed app can handle a
				// VIEW intent for this URI.
				Uri uri = Uri.parse("http://market.android.com/details?id=com.ib.finals.calendar");
				Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
				startActivity(goToMarket);
				break;
			case R.id.creditsButton:
				showAboutDialog(R.layout.dialog_credits, R.id.aboutLayoutCredits); 
				break;
			default:
				break;
		}
	}

	/**
	 * Needs R.id.adView in activity_about; without it the loadAd call fails with a
	 * NullPointerException.
	 */
	private void loadAd() {    
		AdView adView = (AdView) this.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		// Initiate a generic request to load it with an ad
		adView.loadAd(adRequest);
	}
}
