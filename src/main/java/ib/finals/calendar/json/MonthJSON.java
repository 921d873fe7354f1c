/*
 * Holds one month's schedule as read by Gson: month, year and a list of days, which
 * FromJSONFactory turns into a Month.
 */
package ib.finals.calendar.json;

import java.util.LinkedList;
import java.util.List;

public class MonthJSON {

	int month;
	int year;
	List<DayJSON> days;

	public MonthJSON(int m, int y) {
		month = m;
		year = y;
		days = new LinkedList<>();
	}

	public void addDay(DayJSON d) {
		days.add(d);
	}

	public void print() {
		System.out.println(month + " " + year);
		for (DayJSON d : days) {
			System.out.println("- " + d.toString());
		}
	}

	public int getMonth() {
		return month;
	}

	public int getYear() {
		return year;
	}

	public List<DayJSON> getDays() {
		return days;
	}

}
