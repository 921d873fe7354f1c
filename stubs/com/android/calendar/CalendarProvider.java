// Stand-in for the device's calendar provider (authority com.android.calendar), which the host
// has not got: it keeps the rows of the tables "events" and "reminders" in an in-memory SQLite
// database, returns each new row's URI with its id, and answers a query by its projection,
// selection and arguments. Like the device's store, it refuses an event without eventTimezone.
// Tests and runs register it, e.g. with Robolectric.setupContentProvider.
package com.android.calendar;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

public class CalendarProvider extends ContentProvider {

	private SQLiteDatabase db;

	@Override
	public boolean onCreate() {
		db = SQLiteDatabase.create(null);
		db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY AUTOINCREMENT, calendar_id INTEGER,"
				+ " title TEXT, description TEXT, dtstart INTEGER, dtend INTEGER, eventLocation TEXT,"
				+ " eventTimezone TEXT, eventStatus INTEGER, visibility INTEGER, transparency INTEGER, hasAlarm INTEGER)");
		db.execSQL("CREATE TABLE reminders (_id INTEGER PRIMARY KEY AUTOINCREMENT, event_id INTEGER,"
				+ " minutes INTEGER, method INTEGER)");
		return true;
	}

	/** The table is the first path segment: content://com.android.calendar/events */
	private static String table(Uri uri) {
		return uri.getPathSegments().get(0);
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		return db.query(table(uri), projection, selection, selectionArgs, null, null, sortOrder);
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		// Only eventTimezone is checked here. The device's provider also refuses a new event
		// without dtstart or calendar_id.
		if (table(uri).equals("events") && values.getAsString("eventTimezone") == null)
			throw new IllegalArgumentException("Event values must include an eventTimezone");
		return ContentUris.withAppendedId(uri, db.insertOrThrow(table(uri), null, values));
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		return db.update(table(uri), values, selection, selectionArgs);
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		return db.delete(table(uri), selection, selectionArgs);
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}
}
