/*
 * Pairs a day number with one Paper; both fields are set only by the constructor.
 */
package ib.finals.calendar.backend.support;

import ib.finals.calendar.backend.Paper;

public class DayPaper {

	int day;
	Paper paper;

	public DayPaper(int day, Paper p){
		this.day = day;
		this.paper = p;
	}
	
	public int getDay(){
		return day;
	}
	
	public Paper getPaper(){
		return paper;
	}

}
