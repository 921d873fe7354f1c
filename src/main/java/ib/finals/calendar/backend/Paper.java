package ib.finals.calendar.backend;

import java.io.Serializable;

/**
 * A Paper represents one test. It has a subject, a number, a level, duration and whether
 * it is a morning or afternoon exam
 */
public class Paper implements Serializable{

	private static final long serialVersionUID = 1L;
	String subject;
	String level;
	int number;
	int duration;
	boolean morning;

	public Paper(String subject, String level, int number, boolean morning, int duration) {
		this.subject = subject;
		this.level = level;
		this.number = number;
		this.morning = morning;
		this.duration = duration;
	}

	public String getSubject() {
		return subject;
	}

	public String getLevel() {
		return level;
	}

	public int getNumber() {
		return number;
	}
	
	public String getDuration(){
		// duration is in minutes: 90 gives "1:30h", 120 gives "2:00h".
		int min = (duration % 60);
		if(min == 0)
			return (duration / 60) + ":00h";
		else
			return (duration / 60) + ":" + min + "h";
	}
	
	public boolean isUsers(){
		// Looked up from subject and level on every call, not stored.
		return Subjects.isUsersSubject(subject, level);
	}

	@Override
	public String toString(){
		return subject + " " + level + " p." + number;
	}
	
	/**
	 * @return Returns true if this paper will be held in the morning, else false
	 */
	public boolean isMorning() {
		return morning;
	}
}
