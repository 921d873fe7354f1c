package ib.finals.calendar.backend;

import android.util.MonthDisplayHelper;

import ib.finals.calendar.backend.support.DayPaper;

import java.util.Calendar;
import java.util.LinkedList;
import java.util.List;

/**
 * Class to represent a single month. It contains a list of days, the corresponding month and year.
 */
public class Month {

	Day[] days;
	int month;
	int year;
	
	public Month(int month, int year) {
		this.month = month;
		this.year = year;
		// 42 cells are six weeks of seven days.
		days = new Day[42];
		fillMonth();
	}
	
	/**	
	 * @return 	Return month as number (e.g. 5 = May) */
	public int getMonth(){
		return month;
	}

	/**		
	 * @return		Return year of the month	*/
	public int getYear(){
		return year;
	}
	
	/**	   
	 * @return		Returns the month as an array of days*/
	public Day[] getDays() {
		return days;
	}
	
	/**
	 * @param 		Expects position of the day to return
	 * @return 		Return specific day of this calendar	*/
	public Day getDay(int position){
		return days[position];
	}
	

	/** Adds the papers of this day to the internal list of days	*/
	public void addPapersToDay(Day d){
		// The first cell with the same date takes the given day's list itself, not a copy; a date
		// outside the grid is ignored.
		for(Day thisDay:days)
			if(thisDay.equals(d)){
				thisDay.setPapers(d.getPapers());
				break;
			}
	}
	
	/** @return All TAGS of all the days as String	*/
	public String[] getDayTags(){
		String[] temp = new String[42];
		for(int i=0; i<42; i++){
			temp[i] = ""+days[i].getDay();
		}
		return temp;
	}
	
	/** Generates an array with up to 42 dates for the calendar	*/
	private void fillMonth(){
		// MonthDisplayHelper takes a 0-based month; rows begin on Monday.
		MonthDisplayHelper monthHelper = new MonthDisplayHelper(year, month-1, Calendar.MONDAY);
		boolean wasCurrentMonth = false;

		for(int i=0; i<42; i++){			//6 weeks for displaying calendar
			// Cell i is row i/7, column i%7: cell 9 is row 1, column 2.
			if(monthHelper.isWithinCurrentMonth(i/7, i%7)){
				days[i] = new Day(monthHelper.getDayAt(i/7, i%7), month, year, null);
				wasCurrentMonth = true;
			}else{
				// Cells after the month's last day get the next month, those before its first day
				// the previous one; December is followed by January of the next year.
				if(wasCurrentMonth)
					days[i]=new Day(monthHelper.getDayAt(i/7, i%7), month%12+1, month==12 ? year+1 : year, null);
				else	
					days[i]=new Day(monthHelper.getDayAt(i/7, i%7), (month+10)%12+1, month==1 ? year-1 : year, null);
			}
		}
	}
	
	/** @return All papers of this month of the user. UNSORTED! */
	public List<DayPaper> getAllUserPapers(){
		List<DayPaper> dps = new LinkedList<DayPaper>();
		// Neighbouring-month cells are included too; only the day number is kept with each paper.
		for(Day day:days){
			if(day.hasUserPapers())
				for(Paper p:day.getUserPapers())
					dps.add(new DayPaper(day.getDay(), p));
		}
		return dps;
	}
	
	public static String getMonthName(int month){
		String monthName;
		switch (month) {
		case(4): monthName = "April"; break;
		case(5): monthName = "May"; break;
		case(6): monthName = "June"; break;
		case(10): monthName = "October"; break;
		case(11): monthName = "November"; break;
		case(12): monthName = "December"; break;
		default: monthName=""; break;
		}
		return monthName;
	}

}
