/*
 * Checks CountDown's text for the time left until a moment built from now plus an offset. At 49
 * hours ahead it shows whole days, and at 45h 30min it still shows hours and minutes.
 */
package ib.finals.calendar.backend;

import static org.junit.Assert.assertEquals;

import java.util.Calendar;

import org.junit.Test;

public class CountDownTest {

	private static String timeTo(Calendar test) {
		// Calendar months count from 0, so 1 is added.
		return CountDown.getTimeAsString(test.get(Calendar.DAY_OF_MONTH), test.get(Calendar.MONTH) + 1,
				test.get(Calendar.YEAR), test.get(Calendar.HOUR_OF_DAY), test.get(Calendar.MINUTE));
	}

	@Test
	public void daysWhenMoreThanTwoDaysAhead() {
		Calendar test = Calendar.getInstance();
		// The extra hour keeps the offset above a whole number of days: 241 hours reads as 10
		// days, and 49 hours reads as 2.
		test.add(Calendar.HOUR_OF_DAY, 10 * 24 + 1);
		assertEquals("10 days", timeTo(test));
		test.add(Calendar.HOUR_OF_DAY, -8 * 24);
		assertEquals("2 days", timeTo(test));
	}

	@Test
	public void hoursAndMinutesWithinTwoDays() throws InterruptedException {
		// the seconds of now are dropped from the test time: keep clear of a minute's edges
		while (Calendar.getInstance().get(Calendar.SECOND) < 1 || Calendar.getInstance().get(Calendar.SECOND) > 55)
			Thread.sleep(500);
		Calendar test = Calendar.getInstance();
		// 331 minutes ahead shows 5h 30min because the target loses the current part-minute, which
		// leaves 330 full minutes.
		test.add(Calendar.MINUTE, 5 * 60 + 31);
		assertEquals("5h 30min", timeTo(test));
		test.add(Calendar.MINUTE, 40 * 60);
		assertEquals("45h 30min", timeTo(test));
	}
}
