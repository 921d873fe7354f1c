/*
 * Turns a fling into one of four direction callbacks. The axis along which the finger moved
 * further, between the down and up events, decides the direction, and the sign of that movement
 * picks the side. Subclasses supply the four callbacks, and their return value becomes the fling's
 * result.
 */
package ib.finals.calendar.activities.swipe;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Receives the swipes that SwipeDetector recognises: a fling calls the callback of its
 * main direction.
 */
public abstract class SwipeListener extends GestureDetector.SimpleOnGestureListener {

	public abstract boolean onLeftToRightSwipe();

	public abstract boolean onRightToLeftSwipe();

	public abstract boolean onTopToBottomSwipe();

	public abstract boolean onBottomToTopSwipe();

	@Override
	public boolean onDown(MotionEvent e) {
		// take the first touch so that the rest of the gesture, and its fling, arrive
		return true;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		// Without a start event no distance can be measured, so the fling is left unhandled.
		if (e1 == null)
			return false;
		float dx = e2.getX() - e1.getX();
		float dy = e2.getY() - e1.getY();
		// A tie goes to the vertical branch. For example, dx -200 and dy 10 gives
		// onRightToLeftSwipe.
		if (Math.abs(dx) > Math.abs(dy))
			return (dx > 0) ? onLeftToRightSwipe() : onRightToLeftSwipe();
		return (dy > 0) ? onTopToBottomSwipe() : onBottomToTopSwipe();
	}
}
