/*
 * Checks that CalendarExport stores an exam as a calendar event with one reminder, using an
 * in-process provider registered under the com.android.calendar authority. events reads the event
 * rows in id order with the columns the asserts need. The test adds one paper and reads it back.
 * It then repeats the add with a new instance, and varies it, to see that an identical paper is
 * stored only once.
 */
package ib.finals.calendar.backend;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import com.android.calendar.CalendarProvider;

import java.util.Calendar;
import java.util.TimeZone;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CalendarExportTest {

	private final Application app = RuntimeEnvironment.getApplication();
	private final ContentResolver resolver = app.getContentResolver();

	@Before
	public void registerCalendarProvider() {
		// The provider is registered before each test so the resolver's calendar URIs reach it.
		Robolectric.setupContentProvider(CalendarProvider.class, "com.android.calendar");
	}

	private Cursor events() {
		return resolver.query(Uri.parse("content://com.android.calendar/events"),
				new String[] {"_id", "title", "description", "dtstart", "dtend", "eventTimezone"}, null, null, "_id");
	}

	private int eventCount() {
		Cursor events = events();
		int count = events.getCount();
		events.close();
		return count;
	}

	@Test
	public void addsAnEventWithItsReminderOnce() {
		// Month 5 is May, 9 is the start hour, and 90 is the length in minutes.
		new CalendarExport(app).addCalendarEvent("Physics HL p.1", 2013, 5, 6, 9, 90);

		Cursor event = events();
		assertEquals(1, event.getCount());
		event.moveToFirst();
		assertEquals("Physics HL p.1", event.getString(1));
		assertEquals("IB Final Exam", event.getString(2));
		Calendar start = Calendar.getInstance();
		start.setTimeInMillis(event.getLong(3));
		assertEquals(2013, start.get(Calendar.YEAR));
		assertEquals(Calendar.MAY, start.get(Calendar.MONTH));
		assertEquals(6, start.get(Calendar.DAY_OF_MONTH));
		assertEquals(9, start.get(Calendar.HOUR_OF_DAY));
		assertEquals(0, start.get(Calendar.MINUTE));
		// 90 minutes is 5,400,000 ms between dtstart and dtend.
		assertEquals(90 * 60 * 1000, event.getLong(4) - event.getLong(3));
		assertEquals(TimeZone.getDefault().getID(), event.getString(5));

		Cursor reminder = resolver.query(Uri.parse("content://com.android.calendar/reminders"),
				new String[] {"event_id", "minutes"}, null, null, null);
		assertEquals(1, reminder.getCount());
		reminder.moveToFirst();
		// The reminder refers to the event by its id and is set 15 minutes ahead.
		assertEquals(event.getLong(0), reminder.getLong(0));
		assertEquals(15, reminder.getInt(1));
		reminder.close();
		event.close();

		CalendarExport again = new CalendarExport(app);
		again.addCalendarEvent("Physics HL p.1", 2013, 5, 6, 9, 90);
		// A second instance adding the same title at the same time adds nothing, so the duplicate
		// check cannot rest on state kept in one instance. A different title or another month does
		// add a row.
		assertEquals(1, eventCount());
		again.addCalendarEvent("Physics HL p.2", 2013, 5, 6, 14, 135);
		again.addCalendarEvent("Physics HL p.1", 2013, 11, 6, 9, 90);
		assertEquals(3, eventCount());
	}
}
