/*
 * Drives the launch screen, which has a date spinner with two exam sessions and three buttons that
 * start other activities. Each test builds the launcher activity afresh. click returns the intent
 * that the click asked to start, which Robolectric records instead of running.
 */
package ib.finals.calendar.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.Spinner;

import com.ib.finals.calendar.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private Activity main;

	@Before
	public void launch() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		// The activity class comes from the manifest's launch intent, so these tests follow
		// whichever class is marked as launcher.
		Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		main = Robolectric.buildActivity(Class.forName(launcher.getComponent().getClassName())
				.asSubclass(Activity.class), launcher).setup().get();
	}

	private Intent click(int button) {
		main.findViewById(button).performClick();
		// getNextStartedActivity removes the intent it returns, so each click's intent is read
		// once. It gives null if the click started nothing.
		return shadowOf(main).getNextStartedActivity();
	}

	@Test
	public void spinnerOffersBothSessionsWithMaySelected() {
		Spinner dates = (Spinner) main.findViewById(R.id.datesSpinner);
		assertEquals(2, dates.getCount());
		assertEquals("November 2012", dates.getItemAtPosition(0));
		// At start the second entry is selected, not position 0.
		assertEquals("May 2013", dates.getSelectedItem());
	}

	@Test
	public void showScheduleOpensTheSelectedSession() {
		Intent intent = click(R.id.submitButton);
		assertEquals(CalendarActivity.class.getName(), intent.getComponent().getClassName());
		// Months travel as 1 to 12, so May is 5 and November, further down, is 11. The default of
		// 0 would show a missing extra.
		assertEquals(5, intent.getIntExtra(MainActivity.MONTH_TAG, 0));
		assertEquals(2013, intent.getIntExtra(MainActivity.YEAR_TAG, 0));

		((Spinner) main.findViewById(R.id.datesSpinner)).setSelection(0);
		intent = click(R.id.submitButton);
		assertEquals(11, intent.getIntExtra(MainActivity.MONTH_TAG, 0));
		assertEquals(2012, intent.getIntExtra(MainActivity.YEAR_TAG, 0));
	}

	@Test
	public void otherButtonsOpenSubjectsAndAbout() {
		assertEquals(PersonalActivity.class.getName(), click(R.id.personalSettings).getComponent().getClassName());
		assertEquals(AboutActivity.class.getName(), click(R.id.aboutButton).getComponent().getClassName());
	}
}
