package ib.finals.calendar.backend;

/**
 * A subject represents one IB class (e.g. Physics). It contains it's name and the level
 * the user is on for that subject (or no level).
 */
public class Subject {

	private String name;
	private char userLevel;
	private boolean SLOnly;

	public Subject(String name, boolean SLOnly) {
		this.name = name;
		// 'n' is the only flag isSelected treats as unselected.
		this.userLevel = 'n';		//'n' = none <- no level selected by user
		this.SLOnly	= SLOnly;
	}

	public String getName() {
		return name;
	}

	public void setUserLevel(char userLevel){
		this.userLevel = userLevel;
	}

	/**	
	 * @return 	Returns the level the user selected for	this subject
	 */
	public String getUserLevel(){
		String level;
		// Only 'h' and 's' are levels; any other flag shows "-".
		switch (userLevel) {
		case('h'): level = "HL"; break;
		case('s'): level = "SL"; break;
		default: level = "-"; break;
		}
		return level;
	}

	public char getUserLevelFlag(){
		return userLevel;
	}
	
	public boolean isSLOnly(){
		return SLOnly;
	}

	public String[] getLevels(){
		// Both levels are always offered, whatever SLOnly says.
		return new String[]{"SL","HL"};
	}

	/** @return Returns the subject in save format (name; level)	*/
	public String toSaveFormat(){
		// Stores the raw flag, not "HL" or "SL": Physics at 'h' saves as "Physics;h" plus a
		// newline.
		return name+";"+userLevel+"\n";
	}
	
	@Override
	public String toString() {
		return name;
	}
	

	/** Returns whether a user has selected this subject	*/
	public boolean isSelected() {
		return userLevel!='n';
	}
}
