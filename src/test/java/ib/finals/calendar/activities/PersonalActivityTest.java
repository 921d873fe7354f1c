/*
 * Checks the subject settings screen against its saved file, mySubjectsNew.txt, in app storage.
 * Each test clears the static subject list to act like a new process, then opens PersonalActivity
 * and reads rows through the list's adapter. Taps go through performItemClick, so the activity's
 * own click handler changes the level. The last test saves through FileHandler with a context
 * whose file output always throws.
 */
package ib.finals.calendar.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ContextWrapper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ib.finals.calendar.R;

import ib.finals.calendar.backend.Subjects;
import ib.finals.calendar.file.FileHandler;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class PersonalActivityTest {

	private final Application app = RuntimeEnvironment.getApplication();
	/**
	 * Each test gets fresh app storage, so the file is absent at the start of every test whatever
	 * the order.
	 */
	private final File saved = new File(app.getFilesDir(), "mySubjectsNew.txt");
	private ActivityController<PersonalActivity> controller;
	private ListView list;

	@Before
	public void newProcess() {
		// the subject list is static: a new process starts without it
		Subjects.getSubjects().clear();
	}

	private void open() {
		controller = Robolectric.buildActivity(PersonalActivity.class).setup();
		list = (ListView) controller.get().findViewById(R.id.subjectsList);
	}

	private View row(int position) {
		// getView is called without a convertView, so every call builds a row from the adapter's
		// current data, even for positions that are off screen.
		return list.getAdapter().getView(position, null, list);
	}

	private String name(int position) {
		return ((TextView) row(position).findViewById(R.id.subjectName)).getText().toString();
	}

	private String level(int position) {
		return ((TextView) row(position).findViewById(R.id.subjectLevel)).getText().toString();
	}

	private int position(String subject) {
		for (int i = 0; i < list.getCount(); i++)
			if (name(i).equals(subject))
				return i;
		throw new AssertionError(subject + " is not listed");
	}

	private String tap(int position) {
		// The row view, position and id passed together act as a user's tap on that row. The level
		// is then read from a newly built row, so it reflects the change.
		list.performItemClick(row(position), position, position);
		return level(position);
	}

	@Test
	public void firstOpenListsEverySubjectWithoutLevelAndCreatesTheFile() throws Exception {
		assertFalse(saved.exists());
		open();

		List<String> subjects = new ArrayList<>();
		BufferedReader file = new BufferedReader(new InputStreamReader(app.getAssets().open("ib_subjects.txt")));
		for (String line = file.readLine(); line != null; line = file.readLine())
			subjects.add(line.substring(0, line.indexOf('/')));
		assertEquals(subjects.size(), list.getCount());
		assertTrue("rows on screen", list.getChildCount() > 0);
		for (int i = 0; i < subjects.size(); i++) {
			assertEquals(subjects.get(i), name(i));
			assertEquals("-", level(i));
		}
		assertTrue(saved.exists());
		assertEquals(0, saved.length());
	}

	@Test
	public void tapsCycleTheLevelsAndTheChoiceIsKept() throws Exception {
		open();
		int physics = position("Physics");
		assertEquals("SL", tap(physics));
		assertEquals("HL", tap(physics));
		// Levels cycle through -, SL, HL and back to -, so five taps from - end on HL.
		assertEquals("-", tap(physics));
		assertEquals("SL", tap(physics));
		assertEquals("HL", tap(physics));

		int slOnly = position("Mathematical Studies");
		// This subject's cycle has no HL: it goes from - to SL and back.
		assertEquals("SL", tap(slOnly));
		assertEquals("-", tap(slOnly));
		assertEquals("SL", tap(slOnly));

		controller.pause().stop().destroy();
		// The save happens by destroy. It writes one name;s or name;h line per chosen subject and
		// leaves out subjects at -. Mathematical Studies comes first although Physics was set
		// first.
		assertEquals(List.of("Mathematical Studies;s", "Physics;h"), Files.readAllLines(saved.toPath()));

		// With the static list cleared, the levels on reopening can come only from the file.
		newProcess();
		open();
		assertEquals("HL", level(position("Physics")));
		assertEquals("SL", level(position("Mathematical Studies")));
		assertEquals("-", level(position("Biology")));
	}

	@Test
	public void aSaveThatKeepsFailingGivesUp() {
		FileHandler.saveSubjects(new ContextWrapper(app) {
			@Override
			public FileOutputStream openFileOutput(String name, int mode) throws FileNotFoundException {
				throw new FileNotFoundException("No space left on device");
			}
		});
		// A save whose every attempt to open output throws must leave no file at all, not even an
		// empty one.
		assertFalse(saved.exists());
	}
}
