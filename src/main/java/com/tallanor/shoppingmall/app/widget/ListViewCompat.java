/*
 * A ListView with swipeable rows. On each touch-down it finds the MessageItem under the finger and
 * remembers its slideView, then passes every touch event to that view before the normal list
 * handling.
 */
package com.tallanor.shoppingmall.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.tallanor.shoppingmall.app.bean.MessageItem;

public class ListViewCompat extends ListView {
	private final static String TAG="ListViewCompat";
	/**
	 * Kept across events so move and up events reach the row where the gesture began; a touch-down
	 * that misses every row leaves the previous one in place.
	 */
	private SlideView mFocusedItemView;

	public ListViewCompat(Context context) {
		super(context);
	}

	public ListViewCompat(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ListViewCompat(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN: {
			int x = (int) ev.getX();
			int y = (int) ev.getY();
			int position = pointToPosition(x, y);
			Log.e(TAG, "postion="+position);
			if (position != INVALID_POSITION) {
				// Adapter items must be MessageItem, or this cast throws.
				MessageItem data = (MessageItem) getItemAtPosition(position);
				mFocusedItemView = data.slideView;
				Log.e(TAG, "FocusedItemView="+mFocusedItemView);
			}
		}
		default:
			break;
		}
		
		if (mFocusedItemView != null) {
			mFocusedItemView.onRequireTouchEvent(ev);
		}
		
		return super.onTouchEvent(ev);
	}
	
	/**
	 * position indexes the visible children, not adapter positions; a child that is not a
	 * SlideView only prints the cast failure.
	 */
	public void shrinkListItem(int position) {
		View item = getChildAt(position); 
		if (item != null) {
			try {
				((SlideView)item).shrink();
			} catch (ClassCastException e) {
				e.printStackTrace();
			}
		}
	}
}
