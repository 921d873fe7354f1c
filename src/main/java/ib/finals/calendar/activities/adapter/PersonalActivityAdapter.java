/*
 * Fills each row of the subjects list from the array it was given, by position. Each row shows the
 * subject's name and the level returned by getUserLevel.
 */
package ib.finals.calendar.activities.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.ib.finals.calendar.R;

import ib.finals.calendar.backend.Subject;

/**
 * Adapter for the subjects list of the PersonalActivity. Shows each subject with the level
 * the user chose for it
 */
public class PersonalActivityAdapter extends ArrayAdapter<Subject> {

	Context context;
	Subject[] subjects;

	/** Constructor
	 * @param context			The current context
	 * @param subjects			All subjects, in the order of Subjects.getSubjects()
	 */
	public PersonalActivityAdapter(Context context, Subject[] subjects) {
		super(context, R.layout.row_layout_subjects, subjects);
		this.context = context;
		this.subjects = subjects;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Every call inflates a new row from row_layout_subjects and ignores convertView. Because
		// of this, callers can pass null for it.
		View rowView = inflater.inflate(R.layout.row_layout_subjects, parent, false);
		TextView subjectName = (TextView) rowView.findViewById(R.id.subjectName);
		TextView subjectLevel = (TextView) rowView.findViewById(R.id.subjectLevel);

		subjectName.setText(subjects[position].getName());
		// The tests read this level back as "-", "SL" or "HL".
		subjectLevel.setText(subjects[position].getUserLevel());
		return rowView;
	}
}
