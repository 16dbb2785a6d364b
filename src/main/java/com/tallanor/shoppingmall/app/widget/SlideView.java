package com.tallanor.shoppingmall.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Scroller;

import com.tallanor.shoppingmall.app.R;

/**
 * List row that slides left to show a delete holder (id holder) on its right. ListViewCompat
 * hands the row the touch events; the listener hears when the row opens or closes.
 */
public class SlideView extends LinearLayout {

	public interface OnSlideListener {
		int SLIDE_STATUS_OFF = 0;
		int SLIDE_STATUS_START_SCROLL = 1;
		int SLIDE_STATUS_ON = 2;

		void onSlide(View view, int status);
	}

	private static final int TAN = 2;

	private final FrameLayout viewContent;
	private final Scroller scroller;
	private final int holderWidth;
	private OnSlideListener onSlideListener;
	private int lastX;
	private int lastY;

	public SlideView(Context context) {
		this(context, null);
	}

	public SlideView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(HORIZONTAL);
		scroller = new Scroller(context);
		View.inflate(context, R.layout.slide_view_merge, this);
		viewContent = (FrameLayout) findViewById(R.id.view_content);
		// The content takes the full screen width; the holder waits off screen to the right.
		viewContent.getLayoutParams().width = getResources().getDisplayMetrics().widthPixels;
		holderWidth = findViewById(R.id.holder).getLayoutParams().width;
	}

	public void setContentView(View view) {
		viewContent.addView(view);
	}

	public void setOnSlideListener(OnSlideListener onSlideListener) {
		this.onSlideListener = onSlideListener;
	}

	/**
	 * Closes the row if it is open.
	 */
	public void shrink() {
		if (getScrollX() != 0) {
			smoothScrollTo(0);
		}
	}

	public void onRequireTouchEvent(MotionEvent event) {
		int x = (int) event.getX();
		int y = (int) event.getY();
		int scrollX = getScrollX();
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			if (!scroller.isFinished()) {
				scroller.abortAnimation();
			}
			if (onSlideListener != null) {
				onSlideListener.onSlide(this, OnSlideListener.SLIDE_STATUS_START_SCROLL);
			}
			break;
		case MotionEvent.ACTION_MOVE:
			int deltaX = x - lastX;
			int deltaY = y - lastY;
			// Mostly vertical moves belong to the list.
			if (Math.abs(deltaX) < Math.abs(deltaY) * TAN) {
				break;
			}
			int newScrollX = Math.max(0, Math.min(scrollX - deltaX, holderWidth));
			scrollTo(newScrollX, 0);
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			boolean open = scrollX - holderWidth * 0.75 > 0;
			smoothScrollTo(open ? holderWidth : 0);
			if (onSlideListener != null) {
				onSlideListener.onSlide(this, open ? OnSlideListener.SLIDE_STATUS_ON
						: OnSlideListener.SLIDE_STATUS_OFF);
			}
			break;
		default:
			break;
		}
		lastX = x;
		lastY = y;
	}

	private void smoothScrollTo(int destX) {
		int scrollX = getScrollX();
		int delta = destX - scrollX;
		scroller.startScroll(scrollX, 0, delta, 0, Math.abs(delta) * 3);
		invalidate();
	}

	@Override
	public void computeScroll() {
		if (scroller.computeScrollOffset()) {
			scrollTo(scroller.getCurrX(), scroller.getCurrY());
			postInvalidate();
		}
	}
}
