/*
 * Builds a Month from a parsed MonthJSON, creating one Day per DayJSON with the month's own month
 * and year passed along.
 */
package ib.finals.calendar.json;

import ib.finals.calendar.backend.Day;
import ib.finals.calendar.backend.Month;

public class FromJSONFactory {
	
	public static Month convert(MonthJSON month) {
		Month m = new Month(month.getMonth(), month.getYear());

		for (DayJSON d : month.getDays()) {
			m.addPapersToDay(new Day(d.getDay(), month.getMonth(),
					month.getYear(), d.getPapers()));
		}

		return m;
	}

}
