package ib.finals.calendar.activities.swipe;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Class responsible for detecting swipes left and right. This class handles all Swipe listeners.
 */
public class SwipeDetector implements View.OnTouchListener {
	private GestureDetector gd;
	
	public SwipeDetector(Context context, SwipeListener swipeListener){
		gd = new GestureDetector(context, swipeListener);
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Every touch goes to the GestureDetector, which calls the SwipeListener; its result tells
		// the view whether the event was consumed.
		return gd.onTouchEvent(event);
	}
}
