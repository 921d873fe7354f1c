/*
 * Holds one day's number and its papers as filled from JSON; toString prints the day, then each
 * paper on its own line.
 */
package ib.finals.calendar.json;

import ib.finals.calendar.backend.Paper;

import java.util.List;

public class DayJSON {
	private int day;
	private List<Paper> papers;

	public int getDay() {
		return day;
	}

	public List<Paper> getPapers() {
		return papers;
	}

	@Override
	public String toString() {
		String pp = "";
		for (Paper p : papers) {
			pp += "-- " + p.toString() + "\n";
		}
		return day + "\n" + pp;
	}

}
