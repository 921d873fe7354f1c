package ib.finals.calendar.backend;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract.Events;
import android.provider.CalendarContract.Reminders;

import java.sql.Date;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.TimeZone;

public class CalendarExport {

	Context context;
	/**
	 * Read once at construction; the duplicate check never sees events this object inserts later.
	 */
	ArrayList<String> IBevents;


	public CalendarExport(Context context){
		this.context = context;
		IBevents = readCalendar();
	}


	private ArrayList<String> readCalendar(){
		ContentResolver cr = context.getContentResolver();
		// Only events described as "IB Final Exam" are read; this must match the description
		// written in addCalendarEvent.
		Cursor cursor = cr.query(Uri.parse("content://com.android.calendar/events"), new String[] { "calendar_id", "title", "description", "dtstart","dtend", "eventLocation" },"description=?", new String[]{"IB Final Exam"}, null);
		cursor.moveToFirst();


		ArrayList<String> IBevents = new ArrayList<String>();


		for (int i = 0; i < cursor.getCount(); i++) {
			// Each entry is "calendar_id;title;description;start;end;location", dates in
			// java.sql.Date's yyyy-mm-dd form. An empty cursor adds nothing.
			IBevents.add(cursor.getInt(0)+ ";" +cursor.getString(1)+";"+cursor.getString(2)+";"+new Date(cursor.getLong(3))+";"+new Date(cursor.getLong(4))+";"+cursor.getString(5));
			cursor.moveToNext();
		}
		cursor.close();
		return IBevents;
	}
	/*
	 * adds event to android calender
	 */
	public void addCalendarEvent(String title,int year, int month, int day, int hour, int duration){
		if(!checkIfEventExists(title,year,month,day)){
			Calendar cal = Calendar.getInstance();
			// Calendar months start at 0, so the 1-based month is shifted down.
			cal.set(year,month-1,day,hour,0);
			long startDate = cal.getTimeInMillis();


			//insert event in calendar
			String eventUriString = "content://com.android.calendar/events";
			ContentValues eventValues = new ContentValues();

			eventValues.put("calendar_id", 1); // id, We need to choose from
			// our mobile for primary
			// its 1
			eventValues.put("title", title);
			eventValues.put("description", "IB Final Exam");
			eventValues.put("dtstart", startDate);
			// duration is in minutes: 90 ends 5,400,000 ms after the start.
			eventValues.put("dtend", startDate+(duration*60*1000));
			// The calendar store refuses an event without a time zone; the start is in the default one.
			eventValues.put("eventTimezone", TimeZone.getDefault().getID());


			eventValues.put("eventStatus", Events.STATUS_CONFIRMED); // This information is
			// sufficient for most
			// entries tentative (0),
			// confirmed (1) or canceled
			// (2):


			eventValues.put("visibility", Events.ACCESS_PUBLIC); // visibility to default (0),
			// confidential (1), private
			// (2), or public (3):
			eventValues.put("transparency", 0); // You can control whether
			// an event consumes time
			// opaque (0) or transparent
			// (1).
			eventValues.put("hasAlarm", 1); // 0 for false, 1 for true


			Uri eventUri = context.getApplicationContext().getContentResolver()
					.insert(Uri.parse(eventUriString), eventValues);
			// The new event's id is the last segment of the returned URI; the reminder needs it,
			// so it is inserted after the event.
			long eventID = Long.parseLong(eventUri.getLastPathSegment());


			String reminderUriString = "content://com.android.calendar/reminders";


			ContentValues reminderValues = new ContentValues();


			reminderValues.put("event_id", eventID);
			reminderValues.put("minutes", 15); // Default value of the
			// system. Minutes is a integer
			reminderValues.put("method", Reminders.METHOD_ALERT); // Alert Methods: Default(0),
			// Alert(1), Email(2),
			// SMS(3)


			context.getApplicationContext().getContentResolver()
					.insert(Uri.parse(reminderUriString), reminderValues);
		}
	}

	private boolean checkIfEventExists(String subject, int year, int month, int day){
		for(int i=0;i<IBevents.size();i++){
			String temp=IBevents.get(i);
			// The subject is the title, the text between the first and second ';'.
			String subjectTemp=temp.substring(temp.indexOf(';',0)+1, temp.indexOf(';',temp.indexOf(';',0)+1));
			// The start date is the first field beginning with '2', up to the next ';'.
			String dateTemp=temp.substring(temp.indexOf(";2")+1, temp.indexOf(';',temp.indexOf(";2")+1));

			if(subject.equals(subjectTemp) &&(getAdjustedDate(year,month,day).equals(dateTemp))){
				return true;

			}
		}
		return false;

	}

	/** returns correctly formated date for calender
	 * 
	 * @param year
	 * @param month
	 * @param day
	 * @return The correctly formated date
	 */
	private String getAdjustedDate(int year, int month, int day){
		String temp = "" + year;

		// Month and day get two digits to match the stored text: year Y, month 5, day 4 gives
		// "Y-05-04".
		if(month < 10)
			temp = temp + "-0" + month;
		else
			temp = temp + "-" + month;
		
		if(day < 10)
			temp = temp + "-0" + day;
		else
			temp = temp + "-" + day;
		return temp;
	}
}
