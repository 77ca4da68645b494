/*
 * Records where a touch started in screen coordinates and, on each move, compares vertical travel
 * with horizontal travel from that point. Both the branch and the fall-through end in ScrollView's
 * own onTouchEvent, so scrolling behaves as in a plain ScrollView.
 */
package com.garviro.plus.project_base_config.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class VerticalScrollview extends ScrollView{

	/**
	 * Raw screen coordinates of the last ACTION_DOWN; they keep their values until the next down.
	 */
	private int downX;
	private int downY;

	public VerticalScrollview(Context context) {
		super(context);
	}
	public VerticalScrollview(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public VerticalScrollview(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}


	@Override
	public boolean onTouchEvent(MotionEvent ev) {

		switch (ev.getAction()) {
			case MotionEvent.ACTION_DOWN:
				downX = (int) ev.getRawX();
				downY = (int) ev.getRawY();
				break;
			case MotionEvent.ACTION_MOVE:
				int moveY = (int) ev.getRawY();
				int moveX = (int) ev.getRawX();
				//判断是否上下滑动需要截获
				if (Math.abs(moveY - downY) > Math.abs(moveX - downX)) {
					// Mostly vertical moves are passed to ScrollView's own handling here.
					// Ties and mostly horizontal moves go to super.
					return super.onTouchEvent(ev);
				}
				break;
		}
		return super.onTouchEvent(ev);
	}

}
