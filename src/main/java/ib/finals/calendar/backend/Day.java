package ib.finals.calendar.backend;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * A class to handle the days of the calendar. It contains all important info and tests
 * for one specific day.
 */
public class Day implements Serializable {

	private static final long serialVersionUID = 1L;
	int day;
	int month;
	int year;
	List<Paper> papers;

	public Day(int day, int month, int year, List<Paper> papers) {
		this.day = day;
		this.month = month;
		this.year = year;
		// A null list becomes an empty one; a given list is stored, not copied, so later changes
		// by the caller show here.
		this.papers = (papers == null) ? new ArrayList<Paper>() : papers;
	}

	public int getDay() {
		return day;
	}

	public int getMonth() {
		return month;
	}

	public int getYear() {
		return year;
	}

	public List<Paper> getPapers() {
		return papers;
	}

	public void setPapers(List<Paper> papers){
		this.papers = papers;
	}

	public void addPaper(Paper paper){
		papers.add(paper);
	}

	/** Provides the day and month of this day	*/
	public String getDayAndMonth(){
		// No padding: day 4 of month 5 gives "4.5".
		return day + "." + month;
	}
	

	/**
	 * Provides the date in a formal format (e.g. st, th, nd)
	 * @return Day
	 */
	public String getFormalDateFormat(){
		String result;
		// 11, 12 and 13 take "th" although they end in 1 to 3; 21 gives "21st", 22 "22nd", 23
		// "23rd".
		if(day == 11 || day == 12 || day == 13)
			result = day + "th "+ Month.getMonthName(month) + " " + year;
		else
			switch (day%10) {
			case 1: result = day + "st "+ Month.getMonthName(month) + " " + year; break;
			case 2: result = day + "nd "+ Month.getMonthName(month) + " " + year; break;
			case 3: result = day + "rd "+ Month.getMonthName(month) + " " + year; break;
			default: result = day + "th "+ Month.getMonthName(month) + " " + year; break;
			}
		return result;
	}

	@Override
	public String toString(){
		// Unpadded day.month.year.
		return day + "." + month+ "." + year;
	}


	/** Compares to Days. Returns true if they represent the same date, else false		*/
	public boolean equals(Day day){
		// This overloads rather than overrides Object.equals, so lists and hash tables still
		// compare Days by identity. A null argument throws.
		return day.getDay() == this.day && day.getMonth() == this.month && day.getYear() == this.year;
	}

	/**	Checks if the day has any tests		*/
	public boolean hasTests(){
		return !papers.isEmpty();
	}


	/**
	 * Checks if the specific user has any morning tests at this day
	 * @return TRUE: has tests, FALSE: does not have Tests
	 */
	public boolean hasUserMorningTests() {
		// A user morning paper needs both isUsers() and isMorning(); every paper not in the
		// morning counts as afternoon.
		for(int i=0; i<papers.size(); i++){
			if(papers.get(i).isUsers() && papers.get(i).isMorning())
				return true;
		}
		return false;
	}



	/**
	 * Checks if the specific user has any afternoon tests at this day
	 * @return TRUE: has tests, FALSE: does not have Tests
	 */
	public boolean hasUserAfternoonTests() {
		for(int i=0; i<papers.size(); i++){
			if(papers.get(i).isUsers() && !papers.get(i).isMorning())
				return true;
		}
		return false;
	}

	/** Returns a list with all the day's test name	*/
	public String[] getPaperNames(){
		String[] temp = new String[papers.size()];
		for(int i=0; i<papers.size(); i++)
			temp[i] = papers.get(i).getSubject();
		return temp;
	}


	/**
	 * Provides all morning papers as a list of paper
	 * @return List with morning paper
	 */
	public List<Paper> getMorningPapers() {
		List<Paper> result = new ArrayList<Paper>();
		for(int i=0; i<papers.size(); i++){
			if(papers.get(i).isMorning())
				result.add(papers.get(i));
		}
		return result;
	}

	/**
	 * Provides all afternoon papers as a list of paper
	 * @return List with afternoon paper
	 */
	public List<Paper> getAfternoonPapers() {
		List<Paper> result = new ArrayList<Paper>();
		for(int i=0; i<papers.size(); i++){
			if(!papers.get(i).isMorning())
				result.add(papers.get(i));
		}
		return result;
	}
	
	/**
	 * Checks is this day has any test for the user
	 * @return TRUE: has user tests, FALSE: has not user test
	 */
	public boolean hasUserPapers(){
		for(Paper p:papers)
			if(p.isUsers())
				return true;
		return false;
	}

	/**
	 * @return All user papers from this day
	 */
	public List<Paper> getUserPapers() {
		// A new list on each call; changing it leaves the day's papers untouched.
		List<Paper> userPapers = new LinkedList<Paper>();
		for(Paper p:papers)
			if(p.isUsers())
				userPapers.add(p);
		return userPapers;
	}
}
