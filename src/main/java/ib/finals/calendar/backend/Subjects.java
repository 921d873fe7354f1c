package ib.finals.calendar.backend;

import java.util.ArrayList;

public class Subjects {

	private static ArrayList<Subject> subjects = new ArrayList<>();

	/**
	 * Each line must hold a '/' and end in one digit. The text before the first '/' becomes the
	 * name. Only the last character is parsed, so a 1 passes true to Subject and any other digit
	 * passes false.
	 */
	public static void processSubjects(ArrayList<String> lines) {
		for (int i = 0; i < lines.size(); i++) {
			String line = lines.get(i);
			// substring parameters say: start in INDEX STRING (Subject name and
			// level) len and move
			// to the index where '/' is located
			String name = line.substring(0, line.indexOf('/'));
			// take only last char
			int levels = Integer.parseInt("" + line.charAt(line.length() - 1));
			if (levels == 1)
				subjects.add(new Subject(name, true));
			else
				subjects.add(new Subject(name, false));
		}
	}

	public static boolean hasProcessedSubjects() {
		return subjects.size() != 0;
	}

	/**
	 * Each line is the name up to the first ';', with its last character as the user level. Names
	 * must match exactly, so processSubjects must have filled the list first.
	 */
	public static void addUserLevels(ArrayList<String> preset) {
		for (int i = 0; i < preset.size(); i++) {
			String line = preset.get(i);
			String name = line.substring(0, line.indexOf(';'));
			search(name).setUserLevel(line.charAt(line.length() - 1));
		}
	}

	private static Subject search(String name) {
		for (int i = 0; i < subjects.size(); i++) {
			if (subjects.get(i).getName().equals(name)) {
				return subjects.get(i);
			}
		}
		return null;
	}

	/**
	 * Subjects whose user level is still "-" are left out of the saved lines.
	 */
	public static ArrayList<String> saveSubjects() {
		ArrayList<String> save = new ArrayList<>();
		for (int i = 0; i < subjects.size(); i++) {
			if (!subjects.get(i).getUserLevel().equals("-"))
				save.add(subjects.get(i).toSaveFormat());
		}
		return save;
	}

	public static ArrayList<Subject> getSubjects() {
		return subjects;
	}

	public static Subject[] getSubjectsArray() {
		Subject[] temp = new Subject[subjects.size()];
		for (int i = 0; i < subjects.size(); i++) {
			temp[i] = subjects.get(i);
		}
		return temp;
	}

	/**
	 * @return true if given subject and level matches subject the the user has
	 */
	public static boolean isUsersSubject(String name, String level) {
		// Names match ignoring case here, and the first selected match alone decides the result.
		for (int i = 0; i < subjects.size(); i++) {
			// subject user has and name equals
			if (subjects.get(i).isSelected() && name.equalsIgnoreCase(subjects.get(i).getName()))
				return subjects.get(i).getUserLevel().equals(level);
		}
		return false;
	}
}
