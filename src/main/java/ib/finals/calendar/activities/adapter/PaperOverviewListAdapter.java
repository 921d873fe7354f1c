/*
 * Lists one month's papers as rows showing each paper's name and duration. Each entry is a
 * DayPaper that pairs a day of the month with a Paper. Rows are grouped under sticky headers keyed
 * by that day number. Each header reads the day followed by the month name taken from string
 * resources. The latest row built by getView is kept in row and handed out by getRow.
 */
package ib.finals.calendar.activities.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ib.finals.calendar.R;

import ib.finals.calendar.backend.Paper;
import ib.finals.calendar.backend.support.DayPaper;

import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

/**
 * Custom ListAdapter for the ListView in the paperOverviewList screen. This version uses the
 * StickyListHeaders library so each section has is own section header
 */
public class PaperOverviewListAdapter extends BaseAdapter implements StickyListHeadersAdapter {
	
	private int month;
	private Context context;
	/**
	 * Set on every getView call, so it holds whichever row the list built last, not the row at a
	 * particular position.
	 */
	private View row;
	private List<DayPaper> papers;
	
	public PaperOverviewListAdapter(Context context, List<DayPaper> papers, int month) {
		this.context = context;
		this.papers = papers;
		this.month = month;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View rowView = inflater.inflate(R.layout.row_layout_day_schedule, parent, false);
		TextView testName = (TextView) rowView.findViewById(R.id.testName);
		TextView testDuration = (TextView) rowView.findViewById(R.id.testDuration);
		
		Paper thisPaper = papers.get(position).getPaper();
		
		testName.setText(thisPaper.toString());
		testDuration.setText(thisPaper.getDuration());
		
		this.row = rowView;
		return rowView;
	}

	public View getRow() {
		return row;
	}
	
	@Override
	public View getHeaderView(int position, View convertView, ViewGroup parent) {
		TextView text;
		if(convertView == null){
			convertView = LayoutInflater.from(context).inflate(R.layout.row_layout_list_header, parent, false);
			text = (TextView) convertView.findViewById(R.id.examination);
			convertView.setTag(text);
		}else{
			text = (TextView) convertView.getTag();
		}
		
		// For a DayPaper on day 12 with month 5, this shows "12 " followed by the may string.
		text.setText(""+papers.get(position).getDay() + " "+getMonthString());
		
		return convertView;
	}

	@Override
	public long getHeaderId(int position) {
		// Items on the same day share a header id and so one header; for example, two papers on
		// day 12 both return 12.
		return papers.get(position).getDay();
	}

	@Override
	public int getCount() {
		return papers.size();
	}

	@Override
	public Object getItem(int position) {
		return papers.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	private String getMonthString(){
		// Only 5 selects the may string; every other value, 11 or not, falls through to november.
		return (month==5) ? context.getResources().getString(R.string.may) : context.getResources().getString(R.string.november);
	}
}
