/*
 * Shows the papers of one day as list rows, each with the paper's name and its duration, coloured
 * orange when Paper.isUsers reports it as one of the user's papers. Rows are grouped under sticky
 * headers: getHeaderId gives morning papers id 1 and afternoon papers id 0, and getHeaderView
 * labels each group. Every count and lookup reads day.getPapers() live, so the order of that list
 * decides the row order.
 */
package ib.finals.calendar.activities.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ib.finals.calendar.R;

import ib.finals.calendar.backend.Day;
import ib.finals.calendar.backend.Paper;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

/**
 * Adapter for the SimpleListView in the DayScheduleActivity View.
 * Has to implement a StickyListHeadersAdapter to use the StickyListHeaders.
 */
public class DayScheduleActivityAdapter extends BaseAdapter implements StickyListHeadersAdapter {
	
	private Context context;
	private Day day;
	/**
	 * Holds the paper of the most recently built row; getView overwrites it on each call.
	 */
	private Paper paper;
	
	public DayScheduleActivityAdapter(Context context, Day day, String[] tests) {
		this.context = context;
		this.day = day;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new row is inflated on every call; convertView is not reused for rows.
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View rowView = inflater.inflate(R.layout.row_layout_day_schedule, parent, false);
		TextView testName = (TextView) rowView.findViewById(R.id.testName);
		TextView testDuration = (TextView) rowView.findViewById(R.id.testDuration);
		
		paper = day.getPapers().get(position);
		
		testName.setText(paper.toString());
		testDuration.setText(paper.getDuration());
		
		if(paper.isUsers()){
			testName.setTextColor(context.getResources().getColor(R.color.orange));
			testDuration.setTextColor(context.getResources().getColor(R.color.orange));
		}
		
		return rowView;
	}

	/* MAIN METHOD OF THE STICKY HEADER ADAPTER */
	@Override
	public View getHeaderView(int position, View convertView, ViewGroup parent) {
		TextView text;
		// Recycled header views keep their TextView in the view tag, so findViewById runs only
		// when a header is first inflated.
		if(convertView == null){
			convertView = LayoutInflater.from(context).inflate(R.layout.row_layout_list_header, parent, false);
			text = (TextView) convertView.findViewById(R.id.examination);
			convertView.setTag(text);
		}else{
			text = (TextView) convertView.getTag();
		}
		
		if(!day.hasTests())
			text.setText(context.getResources().getString(R.string.no_papers));
		else if(day.getPapers().get(position).isMorning())
			text.setText(context.getResources().getString(R.string.morning_papers));
		else
			text.setText(context.getResources().getString(R.string.afternoon_papers));
		
		
		return convertView;
	}

	@Override
	public long getHeaderId(int position) {
		// Consecutive rows with the same id share one header. Morning and afternoon papers appear
		// under a single heading each only when each group sits together in the list.
		return day.getPapers().get(position).isMorning() ? 1 : 0;
	}

	@Override
	public int getCount() {
		return day.getPapers().size();
	}

	@Override
	public Object getItem(int position) {
		return day.getPapers().get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are plain positions, so they change if the day's paper list is reordered.
		return position;
	}
}
