/*
 * Checks the About screen. Five buttons each open an alert dialog whose body text is compared with
 * a string resource, and the rate button starts a view intent for the market page. dialogText
 * clicks one button and then reads the dialog Robolectric recorded most recently, so each call
 * sees the dialog that its own click opened.
 */
package ib.finals.calendar.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ib.finals.calendar.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

	/**
	 * JUnit builds a new instance for each test, so every test gets a freshly set-up activity
	 * whose buttons are attached and clickable.
	 */
	private final Activity about = Robolectric.buildActivity(AboutActivity.class).setup().get();

	/** Clicks the button and returns the first text under the heading of the dialog it opens */
	private String dialogText(int button, int dialogLayout) {
		about.findViewById(button).performClick();
		// The latest dialog is the one just shown, so the click must open its dialog synchronously
		// for this to find it.
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		ViewGroup content = (ViewGroup) dialog.findViewById(dialogLayout);
		// Child 0 is taken as the heading and child 1 as the text. A layout in another order makes
		// the cast or the comparison fail.
		return ((TextView) content.getChildAt(1)).getText().toString();
	}

	@Test
	public void eachButtonOpensItsDialogOrTheMarketPage() {
		assertEquals(about.getString(R.string.about_general), dialogText(R.id.aboutButtonAS, R.id.aboutLayoutAbout));
		assertEquals(about.getString(R.string.first_steps), dialogText(R.id.howToUseButton, R.id.aboutLayoutHowToUse));
		assertEquals(about.getString(R.string.morningPaper), dialogText(R.id.legend, R.id.aboutLayoutKey));
		assertEquals(about.getString(R.string.term1), dialogText(R.id.termsAndConditions, R.id.aboutLayoutTerms));
		assertEquals(about.getString(R.string.author), dialogText(R.id.creditsButton, R.id.aboutLayoutCredits));

		about.findViewById(R.id.rateButton).performClick();
		Intent market = shadowOf(about).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, market.getAction());
		assertEquals("http://market.android.com/details?id=com.ib.finals.calendar", market.getDataString());
	}
}
