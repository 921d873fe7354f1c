/*
 * Finds the launcher activity through the package manager rather than by a fixed class, so it
 * follows the manifest. It then walks the window's views depth first and prints what a user would
 * read. Each shown spinner prints its selection in brackets, and each shown text view prints its
 * text.
 */
package ib.finals.calendar;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app in its host, Robolectric: launches the activity that the manifest marks
 * MAIN/LAUNCHER and prints the texts that its screen shows. Run it with the README's start
 * command; the test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// The launch intent's component names the activity. forName and asSubclass turn that name
		// into a class Robolectric can build, and fail at once if the class is not an Activity.
		Class<? extends Activity> main = Class.forName(launcher.getComponent().getClassName())
				.asSubclass(Activity.class);
		// setup takes the activity through create, start and resume and makes it visible, so its
		// views are attached and isShown can be true.
		Activity activity = Robolectric.buildActivity(main, launcher).setup().get();
		System.out.println("Started " + main.getSimpleName() + ":");
		print(activity.getWindow().getDecorView());
	}

	private static void print(View view) {
		// A hidden view is skipped together with all of its children.
		if (!view.isShown())
			return;
		// Spinner is tested first because it is a ViewGroup too, and the last branch would
		// otherwise descend into its selected row.
		if (view instanceof Spinner)
			System.out.println("  [" + ((Spinner) view).getSelectedItem() + "]");
		else if (view instanceof TextView)
			System.out.println("  " + ((TextView) view).getText());
		else if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				print(((ViewGroup) view).getChildAt(i));
	}
}
