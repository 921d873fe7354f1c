/*
 * Moves subject data and monthly schedules between storage and the backend. readSubjectsFile reads
 * the bundled ib_subjects.txt asset into Subjects. readCurrentSubjects then applies the user's
 * saved levels from a private file; this order matters because each saved line is matched by name
 * against the list already loaded. saveSubjects rewrites that private file from
 * Subjects.saveSubjects. readSchedule loads one month's JSON asset through Gson as a MonthJSON.
 */
package ib.finals.calendar.file;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;

import ib.finals.calendar.backend.Subjects;
import ib.finals.calendar.json.MonthJSON;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class FileHandler {

	private static final String subjectsFile = "mySubjectsNew.txt";
	/** Set while saveSubjects makes its one retry, so a save that keeps failing gives up. */
	private static boolean retryingSave = false;

	

	/**
	 * Any IOException, including a missing file on first run, leaves the levels unset and replaces
	 * the file with an empty one.
	 */
	public static void readCurrentSubjects(Context c) {

		BufferedReader br;
		try {
			br = new BufferedReader(new InputStreamReader(c.openFileInput(subjectsFile)));

			ArrayList<String> lines = new ArrayList<>();
			while (true) {
				String line = br.readLine();
				if (line != null) {
					lines.add(line);
				} else {
					break;
				}
			}
			Subjects.addUserLevels(lines);
			br.close();
		} catch (IOException e) {
			// file could be corrupted or no have unsaved data
			// create empty file so saving wont cause any problems
			constructEmptyFile(c, subjectsFile);
		}

	}

	public static void readSubjectsFile(Context c) {
		try {
			ArrayList<String> lines = new ArrayList<>();

			BufferedReader br = new BufferedReader(new InputStreamReader(c
					.getResources().getAssets().open("ib_subjects.txt")));

			while (true) {
				String line = br.readLine();
				if (line != null) {
					lines.add(line);
				} else {
					break;
				}
			}
			Subjects.processSubjects(lines);

			br.close();
		} catch (IOException e) {
			// This should not happen
			Log.e("DEBUG", "Fatal problem, could not locate predmety_ib.txt");
		}
	}

	private static void constructEmptyFile(Context c, String fileName) {
		try {
			FileOutputStream fos = c.openFileOutput(fileName,
					Context.MODE_PRIVATE);
			fos.close();
		} catch (IOException e) {
			Log.e("DEBUG", "neviem najst FileOUTputStream");
		}

	}

	public static void saveSubjects(Context c) {
		FileOutputStream fos = null;
		try {
			// delete old file so there wont be duplicities
			c.deleteFile(subjectsFile);

			// Each saved string is written as raw bytes with nothing added between them, so any
			// line separators must already be in toSaveFormat's output.
			fos = c.openFileOutput(subjectsFile,
					Context.MODE_PRIVATE);
			ArrayList<String> toSave = Subjects.saveSubjects();
			for (int i = 0; i < toSave.size(); i++) {
				fos.write(toSave.get(i).getBytes());
			}
			fos.close();
		} catch (IOException e) {
			// close the failed file, construct new file and attempt to save once more
			if (fos != null)
				try { fos.close(); } catch (IOException ignored) { }
			constructEmptyFile(c, subjectsFile);
			// The flag is true only during the nested call, so the retry cannot start another
			// retry: at most two attempts per outer call.
			if (!retryingSave) {
				retryingSave = true;
				saveSubjects(c);
				retryingSave = false;
			}
			return;
		}
	}
	
	private static String getFileName(int month, int year) {
		// For example, month 5 and year 2015 give 5_2015.json, with no zero padding.
		return month + "_" + year + ".json";
	}
	
	public static MonthJSON readSchedule(Context c, int month, int year) {
		MonthJSON result = null;
		try {
			BufferedReader reader = new BufferedReader(new InputStreamReader(c
					.getResources().getAssets().open(getFileName(month, year))));
			Gson gson = new Gson();
			// Only the first line is parsed, so a month's JSON must be on one line; an IOException
			// makes this return null.
			result = gson.fromJson(reader.readLine(), MonthJSON.class);
			
			reader.close();
		} catch (IOException ioe) {
			ioe.printStackTrace();
		}
		return result;
	}

}
