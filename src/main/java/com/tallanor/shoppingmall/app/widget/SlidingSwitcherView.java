/*
 * A carousel that lays its pages side by side in its first child and moves them all together by
 * changing the first page's left margin, with a dot row in its second child marking the current
 * page. A changed layout or setViewPager sizes every page to the switcher's width and computes the
 * borders. Touches on pages drag the margin between the edges, and on release the drag distance or
 * fling speed decides whether currentItemIndex changes and which way ScrollToBorderTask moves. A
 * Timer can run AutoSlideTimerTask every five seconds; it is cancelled on detach.
 */
package com.tallanor.shoppingmall.app.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.tallanor.shoppingmall.app.R;
import com.tallanor.shoppingmall.app.Styleables;

import java.util.Timer;

/**
 * Picture carousel inside a ViewPager page: child 0 is a LinearLayout of pages and child 1 the
 * LinearLayout of dots. Pages move together by changing the first page's left margin, the same
 * way as SlidingSwitcherUrlView, but a tap opens nothing.
 */
public class SlidingSwitcherView extends RelativeLayout implements View.OnTouchListener {
	/**
	 * The margin may only move strictly between leftEdge (the last page's border) and rightEdge,
	 * which stays 0.
	 */
	private int leftEdge = 0;
	private int rightEdge = 0;
	/**
	 * Fling speed in pixels per second above which a release turns the page whatever the drag
	 * distance.
	 */
	public static final int SNAP_VELOCITY = 200;
	private VelocityTracker mVelocityTracker;
	private ViewPager viewPager;
	View firstItem;
	ViewGroup.MarginLayoutParams firstItemParams;
	private int switcherViewWidth;
	private float xDown;
	private float xUp;
	private float xMove;
	/**
	 * One left margin per page; e.g. 3 pages at width 300 give 0, -300, -600.
	 */
	int[] borders;
	int itemsCount;
	/**
	 * Index of the page shown; it also picks the selected dot.
	 */
	int currentItemIndex;
	private LinearLayout itemsLayout;
	private LinearLayout dotsLayout;
	Handler handler = new Handler();
	private Timer autoPlayTimer;

	public SlidingSwitcherView(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray attributeArray = context.obtainStyledAttributes(attrs,
				Styleables.SlidingSwitcherView);
		// Auto play may already start here, before any page is laid out.
		if (attributeArray.getBoolean(Styleables.SlidingSwitcherView_auto_play, false)) {
			startAutoPlay();
		}
		attributeArray.recycle();
	}

	private boolean beAbleToScroll() {
		// Both comparisons are strict, so a margin exactly at 0 or at leftEdge counts as not
		// scrollable.
		return firstItemParams.leftMargin < rightEdge
				&& firstItemParams.leftMargin > leftEdge;
	}

	private void createVelocityTracker(MotionEvent event) {
		if (mVelocityTracker == null) {
			mVelocityTracker = VelocityTracker.obtain();
		}
		mVelocityTracker.addMovement(event);
	}

	final int findClosestBorder(int leftMargin) {
		int border = borders[0];
		// Compares magnitudes; with non-positive borders that is plain distance. Margin -420
		// against 0, -300, -600 gives gaps 420, 120, 180, so -300; ties keep the earlier border.
		int min = Math.abs(Math.abs(border) - Math.abs(leftMargin));
		for (int b : borders) {
			int gap = Math.abs(Math.abs(b) - Math.abs(leftMargin));
			if (gap < min) {
				min = gap;
				border = b;
			}
		}
		return border;
	}

	private int getScrollVelocity() {
		// Units of 1000 give pixels per second; the sign is dropped, so the caller decides the
		// direction.
		mVelocityTracker.computeCurrentVelocity(1000);
		return Math.abs((int) mVelocityTracker.getXVelocity());
	}

	private void initializeDots() {
		dotsLayout = (LinearLayout) getChildAt(1);
		refreshDotsLayout();
	}

	/**
	 * Gives every page the switcher's width; borders[i] is the left margin that shows page i.
	 */
	private void initializeItems() {
		switcherViewWidth = getWidth();
		itemsLayout = (LinearLayout) getChildAt(0);
		itemsCount = itemsLayout.getChildCount();
		borders = new int[itemsCount];
		for (int i = 0; i < itemsCount; i++) {
			borders[i] = -i * switcherViewWidth;
			View item = itemsLayout.getChildAt(i);
			ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) item
					.getLayoutParams();
			params.width = switcherViewWidth;
			item.setLayoutParams(params);
			item.setOnTouchListener(this);
		}
		// Precondition: at least one page, or borders[itemsCount - 1] is out of range.
		leftEdge = borders[itemsCount - 1];
		firstItem = itemsLayout.getChildAt(0);
		firstItemParams = (ViewGroup.MarginLayoutParams) firstItem.getLayoutParams();
	}

	final boolean isCrossBorder(int leftMargin, int gap) {
		for (int border : borders) {
			// Tells whether moving the margin by -gap passes a border, e.g. margin -290 with gap
			// 30 reaches -320 and passes -300.
			if ((gap > 0 ? leftMargin >= border && leftMargin - gap < border
					: leftMargin <= border && leftMargin - gap > border))
				return true;
		}
		return false;
	}

	private void recycleVelocityTracker() {
		mVelocityTracker.recycle();
		mVelocityTracker = null;
	}

	final void refreshDotsLayout() {
		// The dots are rebuilt from scratch on each call, one equal-weight cell per page.
		dotsLayout.removeAllViews();
		for (int i = 0; i < itemsCount; i++) {
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0,
					LayoutParams.MATCH_PARENT);
			params.weight = 1.0f;
			RelativeLayout dotContainer = new RelativeLayout(getContext());
			ImageView dot = new ImageView(getContext());
			if (i == currentItemIndex) {
				dot.setBackgroundResource(R.drawable.dot_selected);
			} else {
				dot.setBackgroundResource(R.drawable.dot_unselected);
			}
			RelativeLayout.LayoutParams dotParams = new RelativeLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			dotParams.addRule(RelativeLayout.CENTER_IN_PARENT);
			dotParams.setMargins(2, 2, 2, 2);
			dotContainer.addView(dot, dotParams);
			dotsLayout.addView(dotContainer, params);
		}
	}

	private boolean shouldScrollToNext() {
		// A release turns the page after more than half the width or a fast fling, e.g. width 300:
		// a 160px drag left moves on.
		return xDown - xUp > switcherViewWidth / 2
				|| getScrollVelocity() > SNAP_VELOCITY;
	}

	private boolean shouldScrollToPrevious() {
		return xUp - xDown > switcherViewWidth / 2
				|| getScrollVelocity() > SNAP_VELOCITY;
	}

	final void sleep(long millis) {
		try {
			Thread.sleep(millis);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}

	private boolean wantScrollToNext() {
		return xUp - xDown < 0;
	}

	private boolean wantScrollToPrevious() {
		return xUp - xDown > 0;
	}

	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		// Borders and page widths are recomputed only when the bounds change.
		if (changed) {
			initializeItems();
			initializeDots();
		}
	}

	public boolean onTouch(View v, MotionEvent event) {
		createVelocityTracker(event);
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			if (viewPager != null) {
				// Keeps the ViewPager from taking a horizontal drag meant for the pictures.
				viewPager.requestDisallowInterceptTouchEvent(true);
			}
			xDown = event.getRawX();
			break;
		case MotionEvent.ACTION_MOVE:
			if (viewPager != null) {
				viewPager.requestDisallowInterceptTouchEvent(true);
			}
			xMove = event.getRawX();
			int leftMargin = firstItemParams.leftMargin;
			// The margin is the finger's offset minus the current page's border, e.g. index 1,
			// width 300, drag 50 right gives -250.
			firstItemParams.leftMargin = (int) (xMove - xDown)
					- currentItemIndex * switcherViewWidth;
			if (beAbleToScroll()) {
				firstItem.setLayoutParams(firstItemParams);
			} else {
				// A move that would leave the edges restores the old margin, so dragging stops at
				// the first and last page.
				firstItemParams.leftMargin = leftMargin;
			}
			break;
		case MotionEvent.ACTION_UP:
			xUp = event.getRawX();
			if (beAbleToScroll()) {
				if (wantScrollToPrevious()) {
					if (shouldScrollToPrevious()) {
						// The index and dots change before the slide runs; a drag that does not
						// qualify slides the opposite way, back to the page it started from.
						currentItemIndex -= 1;
						scrollToPrevious();
						refreshDotsLayout();
					} else {
						scrollToNext();
					}
				} else if (wantScrollToNext()) {
					if (shouldScrollToNext()) {
						currentItemIndex += 1;
						scrollToNext();
						refreshDotsLayout();
					} else {
						scrollToPrevious();
					}
				}
			}
			// Recycled after each release; the next event obtains a new tracker.
			recycleVelocityTracker();
			break;
		}
		// Returning true consumes every touch on the pages.
		return true;
	}

	public void scrollToFirstItem() {
		new ResetScrollTask(this).execute(Integer.valueOf(30));
	}

	public void scrollToNext() {
		// scrollToNext and scrollToPrevious differ only in the sign of the step given to
		// ScrollToBorderTask.
		new ScrollToBorderTask(this).execute(Integer.valueOf(-30));
	}

	public void scrollToPrevious() {
		new ScrollToBorderTask(this).execute(Integer.valueOf(30));
	}

	/**
	 * Binds the pictures now in the items layout and shows the first one. The pager is asked not
	 * to intercept drags on the pictures.
	 */
	public void setViewPager(ViewPager viewPager) {
		this.viewPager = viewPager;
		currentItemIndex = 0;
		// Widths come from getWidth(), so before the first layout the pages get width 0 until
		// onLayout recomputes them.
		initializeItems();
		initializeDots();
		// Resets the pager to the first page along with the index set above.
		firstItemParams.leftMargin = 0;
		firstItem.setLayoutParams(firstItemParams);
	}

	public void startAutoPlay() {
		// Cancelling the old timer keeps only one auto-play timer running.
		if (autoPlayTimer != null) {
			autoPlayTimer.cancel();
		}
		autoPlayTimer = new Timer();
		// First slide after 5 seconds, then every 5 seconds.
		autoPlayTimer.scheduleAtFixedRate(new AutoSlideTimerTask(this), 5000L, 5000L);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Auto play restarts on reattach only if it was ever started, since detaching cancels the
		// timer but keeps the reference.
		if (autoPlayTimer != null) {
			startAutoPlay();
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		if (autoPlayTimer != null) {
			autoPlayTimer.cancel();
		}
		super.onDetachedFromWindow();
	}
}
