package ib.finals.calendar.backend;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * The CountDown class handles all the time related actions of this application. It has all
 * methods to get calculate the remaining time to an IB test and get the result formatted as
 * a string.
 */
public class CountDown {

	/**
	 * Set by setTestTime and read by every helper, so the helpers see the time from the latest
	 * call.
	 */
	private static long testTime;
	
	/**
	 * Parse the date and time
	 * 
	 * @param day		Day of the test
	 * @param month		Month of the test
	 * @param year		Year of the test
	 * @param hour		Hour of the test
	 * @param min		Minutes of the test (to exact hour)
	 */
	private static void setTestTime(int day, int month, int year, int hour, int min){
		Calendar cal = new GregorianCalendar(year,month-1,day,hour,min);
		testTime = cal.getTimeInMillis();
	}
	
	/**
	 * Calculate the remaining time between now and the test (in ms)
	 * 
	 * @return remaining time as milli seconds as long
	 */
	private static long testIn(){
		// Negative once the test time has passed.
		return testTime - System.currentTimeMillis();
	}
	
	
	/**
	 * Extract the days between now and the test time
	 * 
	 * @return number of days
	 */
	private static int getDaysToTest(){
		// Integer division truncates: 3.9 days shows as 3 days.
		return (int)(testIn() / (60*60*1000*24));
	}
	
	/**
	 * Extract the hours to the test
	 * 
	 * @return number of hours
	 */
	private static int getHoursToTest(){
		// Total hours, not modulo 24: 47.5 hours gives 47.
		return (int)(testIn() / (60*1000*60));
	}
	private static int getMinutesToTest(){
		// Minutes within the current hour: 5,430,000 ms % 3,600,000 = 1,830,000, which is 30 min.
		return (int)(testIn() % (60*1000*60))/(1000*60);
	}

	/**
	 * Extracting the number of seconds between now and the test
	 * 
	 * @return number of seconds
	 */
	private static int getSecondsToTest(){
		return (int)((testIn() % (60*1000*60))%(1000*60))/(1000);
	}

	/** 
	 * Checks if the current time is less then two days away from the time.
	 * 
	 * @return	Time to test is less then two days
	 */
	private static boolean isTestInLessThan48Hours(){
		// Exactly two days still counts; a past test also gives true, so hours and minutes come
		// out negative.
		float testDay = testIn()/(float)(1000*60*60*24);
		if(testDay <= 2)
			return true;
		else
			return false;
	}
	


	/**	 
	 * Calculates the time between now and the test and the it back formated as a string.
	 * If the days are more than 2 it will show days, otherwise hours and minutes
	 * 
	 * 
	 * @param day		Day of the test
	 * @param month		Month of the test
	 * @param year		Year of the test
	 * @param hour		Hour of the test
	 * @param min		Minutes of the test (to exact hour)
	 * @return			The time formated as String
	 */
	public static String getTimeAsString(int day, int month, int year, int hour, int min){
		setTestTime(day,month,year,hour,min);
		String countDown;	
		if(isTestInLessThan48Hours()){
			countDown = getHoursToTest()+"h "+getMinutesToTest()+"min";
		}else{
			countDown = getDaysToTest()+" days";
		}
		return countDown;
	}
}
