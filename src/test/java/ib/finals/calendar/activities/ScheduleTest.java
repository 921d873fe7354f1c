/*
 * Checks the schedule screens end to end. The main screen's spinner and button lead to
 * CalendarActivity for a month, and a tapped grid cell leads to DayScheduleActivity for that day.
 * Before each test the static subject list is cleared and a saved choice of Physics at HL is
 * written, so only Physics HL papers count as the user's. Helpers rebuild rows through the
 * adapters without a convertView and read texts and background colours. fling sends a down, a move
 * and an up to test swipe detection.
 */
package ib.finals.calendar.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.Spinner;
import android.widget.TextView;

import com.ib.finals.calendar.R;

import ib.finals.calendar.activities.swipe.SwipeDetector;
import ib.finals.calendar.activities.swipe.SwipeListener;
import ib.finals.calendar.backend.Subjects;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;
import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

@RunWith(RobolectricTestRunner.class)
public class ScheduleTest {

	private final Application app = RuntimeEnvironment.getApplication();
	/**
	 * The colours are read from the app's resources, so the asserts compare against the same
	 * values the screens use.
	 */
	private final int blue = app.getColor(R.color.ib_blue);
	private final int white = app.getColor(R.color.white);
	private final int orange = app.getColor(R.color.orange);

	@Before
	public void chooseSubject() throws Exception {
		Subjects.getSubjects().clear();
		// the file as PersonalActivity saves Physics at HL
		FileOutputStream file = app.openFileOutput("mySubjectsNew.txt", 0);
		file.write("Physics;h\n".getBytes());
		file.close();
	}

	/** Opens the schedule of the spinner's entry through the main screen */
	private Activity schedule(int session) {
		Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		((Spinner) main.findViewById(R.id.datesSpinner)).setSelection(session);
		main.findViewById(R.id.submitButton).performClick();
		// The intent recorded from the button is passed into buildActivity, so the calendar
		// receives the same month and year extras it would on a device.
		return Robolectric.buildActivity(CalendarActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
	}

	private static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	private static int background(View cell, int id) {
		// This throws ClassCastException if the background is not a plain colour drawable.
		return ((ColorDrawable) cell.findViewById(id).getBackground()).getColor();
	}

	/** The texts of a sticky list's rows and headers: "[header]" starts each section */
	private static List<String> rows(StickyListHeadersListView list) {
		StickyListHeadersAdapter adapter = (StickyListHeadersAdapter) list.getAdapter();
		List<String> rows = new ArrayList<>();
		for (int i = 0; i < adapter.getCount(); i++) {
			// A header is added at the first row and wherever the header id differs from the row
			// before. For example, ids a, a, b give [header], row, row, [header], row.
			if (i == 0 || adapter.getHeaderId(i) != adapter.getHeaderId(i - 1))
				rows.add("[" + ((TextView) adapter.getHeaderView(i, null, list)).getText() + "]");
			View row = adapter.getView(i, null, list);
			rows.add(text(row, R.id.testName) + " " + text(row, R.id.testDuration));
		}
		return rows;
	}

	@Test
	public void mayShowsTheGridTheUsersPapersAndTheSwitch() {
		// Entry 1 of the spinner is May 2013.
		Activity calendar = schedule(1);
		assertEquals("May 2013", text(calendar.getWindow().getDecorView(), R.id.headerCA));

		GridView grid = (GridView) calendar.findViewById(R.id.gridView1);
		// Six weeks of seven days always fill the grid.
		assertEquals(42, grid.getCount());
		String[] expected = {"29", "30", "1", "2", "3", "4", "5", "6", "7"};
		for (int i = 0; i < 42; i++) {
			View cell = grid.getAdapter().getView(i, null, grid);
			// The grid starts on a Monday, and May 2013 starts on a Wednesday. So cells 0 and 1
			// are 29 and 30 April, cells 2 to 32 are 1 to 31 May, and June begins at cell 33. Only
			// the days outside May are grey.
			boolean may = i >= 2 && i < 33;
			if (i < expected.length)
				assertEquals(expected[i], text(cell, R.id.date));
			assertEquals("cell " + i, !may, ((TextView) cell.findViewById(R.id.date)).getCurrentTextColor() == Color.GRAY);
		}
		assertEquals("1", text(grid.getAdapter().getView(33, null, grid), R.id.date));
		// Cell 7 is Monday 6 May, whose morning paper colours the top half blue. Cell 8, 7 May,
		// has an afternoon paper, so its bottom half is blue.
		View morning = grid.getAdapter().getView(7, null, grid);
		assertEquals(blue, background(morning, R.id.backgroundTop));
		assertEquals(white, background(morning, R.id.backgroundBottom));
		View afternoon = grid.getAdapter().getView(8, null, grid);
		assertEquals(white, background(afternoon, R.id.backgroundTop));
		assertEquals(blue, background(afternoon, R.id.backgroundBottom));

		StickyListHeadersListView list = (StickyListHeadersListView) calendar.findViewById(R.id.paperOverviewList);
		// The overview lists only the user's papers, grouped under one header per day. Durations
		// are hours:minutes.
		assertEquals(List.of("[6 May]", "Physics HL p.1 1:00h", "[7 May]", "Physics HL p.2 2:15h"), rows(list));

		calendar.findViewById(R.id.overviewSwitch).performClick();
		assertEquals(View.GONE, grid.getVisibility());
		assertEquals(View.GONE, calendar.findViewById(R.id.LL).getVisibility());
		assertEquals(View.VISIBLE, list.getVisibility());
		calendar.findViewById(R.id.calendarSwitch).performClick();
		assertEquals(View.VISIBLE, grid.getVisibility());
		assertEquals(View.GONE, list.getVisibility());
	}

	@Test
	public void novemberOpensItsMonth() {
		// Entry 0 of the spinner is November 2012.
		Activity calendar = schedule(0);
		assertEquals("November 2012", text(calendar.getWindow().getDecorView(), R.id.headerCA));
		GridView grid = (GridView) calendar.findViewById(R.id.gridView1);
		// 1 November 2012 is a Thursday: the grid starts on Monday 29 October
		assertEquals("29", text(grid.getAdapter().getView(0, null, grid), R.id.date));
		// Cell 0 is Monday 29 October, so cell 10 is Thursday 8 November. Blue in both halves
		// means Physics has papers in that morning and that afternoon.
		View physics = grid.getAdapter().getView(10, null, grid);
		assertEquals("8", text(physics, R.id.date));
		assertEquals(blue, background(physics, R.id.backgroundTop));
		assertEquals(blue, background(physics, R.id.backgroundBottom));
		assertEquals("[8 November]", rows((StickyListHeadersListView) calendar.findViewById(R.id.paperOverviewList)).get(0));
	}

	/** Taps a cell of May's grid and opens the day it starts */
	private Activity day(int cell) {
		Activity calendar = schedule(1);
		GridView grid = (GridView) calendar.findViewById(R.id.gridView1);
		// This runs the grid's item click listener, which should record an intent for the tapped
		// cell's date.
		grid.performItemClick(grid.getAdapter().getView(cell, null, grid), cell, cell);
		Intent start = shadowOf(calendar).getNextStartedActivity();
		assertEquals(DayScheduleActivity.class.getName(), start.getComponent().getClassName());
		return Robolectric.buildActivity(DayScheduleActivity.class, start).setup().get();
	}

	@Test
	public void aTappedDayShowsItsPapersWithTheUsersInOrange() {
		// Cell 7 is 6 May 2013.
		Activity day = day(7);
		assertEquals("6th May 2013", text(day.getWindow().getDecorView(), R.id.headerDS));
		StickyListHeadersListView list = (StickyListHeadersListView) day.findViewById(R.id.dayScheduleList);
		// Every paper of the day is listed, not only the user's, under Morning and Afternoon
		// headers.
		assertEquals(List.of("[Morning]", "Physics HL p.1 1:00h", "Physics SL p.1 0:45h",
				"[Afternoon]", "Economics HL p.1 1:30h", "Economics SL p.1 1:30h"), rows(list));
		assertEquals(View.GONE, day.findViewById(R.id.noExams).getVisibility());
		assertTrue("rows on screen", list.getWrappedList().getChildCount() > 0);
		// Only row 0, Physics HL, is orange, in both name and duration. Physics SL has the same
		// subject at another level, so it keeps the default colour.
		for (int i = 0; i < 4; i++) {
			View row = list.getAdapter().getView(i, null, list);
			int color = ((TextView) row.findViewById(R.id.testName)).getCurrentTextColor();
			if (i == 0) {
				assertEquals(orange, color);
				assertEquals(orange, ((TextView) row.findViewById(R.id.testDuration)).getCurrentTextColor());
			} else {
				assertNotEquals(orange, color);
			}
		}

		// Cells 14 and 22 are 13 and 21 May, which check the th and st suffixes.
		assertEquals("13th May 2013", text(day(14).getWindow().getDecorView(), R.id.headerDS));
		assertEquals("21st May 2013", text(day(22).getWindow().getDecorView(), R.id.headerDS));
	}

	@Test
	public void aDayWithoutPapersShowsNoExamsAndSwipesReachTheirListener() {
		// Cell 2 is 1 May, which has no papers.
		Activity day = day(2);
		assertEquals("1st May 2013", text(day.getWindow().getDecorView(), R.id.headerDS));
		assertEquals(View.VISIBLE, day.findViewById(R.id.noExams).getVisibility());
		assertEquals(View.GONE, day.findViewById(R.id.dayScheduleList).getVisibility());

		ViewGroup layout = (ViewGroup) day.findViewById(R.id.dayScheduleLayout);
		// The activity must install a SwipeDetector on the layout. It is then replaced by one
		// whose listener records each direction.
		assertTrue(shadowOf(layout).getOnTouchListener() instanceof SwipeDetector);
		final List<String> swipes = new ArrayList<>();
		layout.setOnTouchListener(new SwipeDetector(day, new SwipeListener() {
			@Override public boolean onLeftToRightSwipe() { return swipes.add("left to right"); }
			@Override public boolean onRightToLeftSwipe() { return swipes.add("right to left"); }
			@Override public boolean onTopToBottomSwipe() { return swipes.add("top to bottom"); }
			@Override public boolean onBottomToTopSwipe() { return swipes.add("bottom to top"); }
		}));
		// The first fling moves x -200 and y +10, which is right to left. The second moves x +200
		// and y -10, which is left to right. The third moves x +10 and y +200, which is top to
		// bottom.
		fling(layout, 250, 150, 50, 160);
		fling(layout, 50, 150, 250, 140);
		fling(layout, 150, 100, 160, 300);
		assertEquals(List.of("right to left", "left to right", "top to bottom"), swipes);
	}

	private static void fling(View view, float x1, float y1, float x2, float y2) {
		long t = SystemClock.uptimeMillis();
		// All three events share down time t. The 10 ms steps make each gesture last 20 ms, so the
		// movement is fast enough to count as a fling.
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x1, y1, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, (x1 + x2) / 2, (y1 + y2) / 2, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x2, y2, 0));
	}
}
