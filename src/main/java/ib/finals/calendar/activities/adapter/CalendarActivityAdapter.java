package ib.finals.calendar.activities.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.ib.finals.calendar.R;

import ib.finals.calendar.backend.Day;

/**
 * Adapter for a calendar of one month. Adapts the traditional calendar view
 */
public class CalendarActivityAdapter extends ArrayAdapter<String> {

	Context context;
	Day[] days;
	int targetMonth;

	/** Constructor
	 * @param context			The current context
	 * @param dayTags			All relevant Day TAGS (e.g. Day Number)
	 * @param days				All relevant Day objects
	 * @param targetMonth		The month shown; days of other months are greyed out
	 */
	public CalendarActivityAdapter(Context context, String[] dayTags, Day[] days, int targetMonth) {
		// The list size comes from dayTags while getView reads days at the same position, so both
		// arrays must match in length and order.
		super(context, R.layout.window_layout_calendar, dayTags);
		this.context = context;
		this.days = days;
		this.targetMonth = targetMonth;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// A fresh cell is inflated on every call, so the grey text and colours set below never
		// carry over to another day.
		View calendarWindow = inflater.inflate(R.layout.window_layout_calendar, parent, false);
		TextView date = (TextView) calendarWindow.findViewById(R.id.date);
		TextView backgroundTop = (TextView) calendarWindow.findViewById(R.id.backgroundTop);
		TextView backgroundBottom = (TextView) calendarWindow.findViewById(R.id.backgroundBottom);

		Day thisDay = days[position];

		// Prepending "" makes a String; setText(int) would treat the number as a resource id.
		date.setText(""+thisDay.getDay());
		if(thisDay.getMonth() != targetMonth)
			date.setTextColor(Color.GRAY);
		// Top half stands for morning, bottom for afternoon; a day without user tests keeps the
		// layout's own background.
		if(thisDay.hasUserMorningTests() && thisDay.hasUserAfternoonTests()){
			backgroundTop.setBackgroundColor(context.getResources().getColor(R.color.ib_blue));
			backgroundBottom.setBackgroundColor(context.getResources().getColor(R.color.ib_blue));
		}else if(thisDay.hasUserMorningTests()){
			backgroundTop.setBackgroundColor(context.getResources().getColor(R.color.ib_blue));
			backgroundBottom.setBackgroundColor(context.getResources().getColor(R.color.white));
		}else if(thisDay.hasUserAfternoonTests()){
			backgroundTop.setBackgroundColor(context.getResources().getColor(R.color.white));
			backgroundBottom.setBackgroundColor(context.getResources().getColor(R.color.ib_blue));
		}
		return calendarWindow;
	}
}
