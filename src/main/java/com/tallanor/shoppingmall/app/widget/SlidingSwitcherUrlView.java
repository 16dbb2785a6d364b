/*
 * Horizontal banner carousel: child 0 is a LinearLayout of slides, each resized to this view's
 * width, and child 1 is a LinearLayout that gets one dot per slide. Slides move by changing the
 * left margin of the first slide, so that one margin is the scroll position and borders holds the
 * margin that shows each slide. Each slide sends its touches to onTouch, which drags the margin.
 * On release it either opens the current slide's URL from desUrl or runs a ScrollTask and updates
 * currentItemIndex and the dots. setViewPager or a changed layout must run before any touch, since
 * they build borders and firstItemParams, and auto-play timers are cancelled on detach and
 * recreated on attach.
 */
package com.tallanor.shoppingmall.app.widget;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.net.Uri;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.tallanor.shoppingmall.app.R;
import com.tallanor.shoppingmall.app.Styleables;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

public class SlidingSwitcherUrlView extends RelativeLayout implements View.OnTouchListener {
	/**
	 * Lowest allowed margin, set to the last slide's border in initializeItems; rightEdge stays 0,
	 * the first slide's border.
	 */
	private int leftEdge = 0;
	private int rightEdge = 0;
	/**
	 * Release speed in pixels per second above which a drag switches slides whatever its distance.
	 */
	public static final int SNAP_VELOCITY = 200;
	private VelocityTracker mVelocityTracker;
	private ScrollView scrollView;
	View firstItem;
	ViewGroup.MarginLayoutParams firstItemParams;
	private int switcherViewWidth;
	private float xDown;
	private float xUp;
	private float xMove;
	/**
	 * Margin of the first slide that shows each slide: for width 1080 and three slides this is {0,
	 * -1080, -2160}.
	 */
	int[] borders;
	int itemsCount;
	int currentItemIndex;
	/**
	 * Package-visible flag, true from ACTION_DOWN until the finger is released.
	 */
	boolean suspend;
	private LinearLayout itemsLayout;
	private LinearLayout dotsLayout;
    /**
     * URLs in slide order; the entry at currentItemIndex is opened on a tap.
     */
    public List<String> desUrl = new ArrayList<>();
	Handler handler = new Handler();
	private final List<Timer> timers = new ArrayList<>();
	/**
	 * Count of timers cancelled on detach, so attach can recreate the same number.
	 */
	private int pausedTimers;

	public SlidingSwitcherUrlView(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray attributeArray = context.obtainStyledAttributes(attrs,
				Styleables.SlidingSwitcherView);
		// Index 0 of the SlidingSwitcherView styleable is read as an auto-play flag, default
		// false.
		if (attributeArray.getBoolean(0, false)) {
			startAutoPlay();
		}
		attributeArray.recycle();
	}

	/**
	 * The bounds are strict, so a margin of exactly 0 or leftEdge returns false, and onTouch
	 * rejects a drag that would reach or pass either end.
	 */
	private boolean beAbleToScroll() {
		return firstItemParams.leftMargin < rightEdge
				&& firstItemParams.leftMargin > leftEdge;
	}

	private void createVelocityTracker(MotionEvent event) {
		if (mVelocityTracker == null) {
			mVelocityTracker = VelocityTracker.obtain();
		}
		mVelocityTracker.addMovement(event);
	}

	/**
	 * Picks the border whose absolute value is nearest the margin's: for borders {0,-1080,-2160}
	 * and margin -700 the gaps are 700, 380 and 1460, so -1080 wins; a tie keeps the earlier
	 * border.
	 */
	final int findClosestBorder(int leftMargin) {
		int border = borders[0];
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

	/**
	 * Units of 1000 give pixels per second, and the sign is dropped so both directions compare
	 * against SNAP_VELOCITY.
	 */
	private int getScrollVelocity() {
		mVelocityTracker.computeCurrentVelocity(1000);
		return Math.abs((int) mVelocityTracker.getXVelocity());
	}

	private void initializeDots() {
		dotsLayout = (LinearLayout) getChildAt(1);
		refreshDotsLayout();
	}

	private void initializeItems() {
		// Slide widths and borders all come from this width, so it is 0 until the view is
		// measured.
		switcherViewWidth = getWidth();
		itemsLayout = (LinearLayout) getChildAt(0);
		itemsCount = this.itemsLayout.getChildCount();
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
		leftEdge = borders[(itemsCount - 1)];
		this.firstItem = itemsLayout.getChildAt(0);
		firstItemParams = (ViewGroup.MarginLayoutParams) firstItem
				.getLayoutParams();
	}

	/**
	 * True when moving the margin by -gap steps across a border: with gap 50 and margin -1050 the
	 * next value, -1100, passes -1080. A negative gap checks the other direction, and a start
	 * exactly on a border counts.
	 */
	final boolean isCrossBorder(int leftMargin, int gap) {
		for (int border : borders) {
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

	/**
	 * Rebuilds every dot on each call; the dot at currentItemIndex gets the selected drawable, and
	 * equal weights spread the dots evenly.
	 */
	final void refreshDotsLayout() {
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

	/**
	 * Half the width or a fast release commits: for width 1080, a 600 px leftward drag qualifies.
	 * The velocity test ignores direction, so callers check direction first.
	 */
	private boolean shouldScrollToNext() {
		return xDown - xUp > switcherViewWidth / 2
				|| getScrollVelocity() > SNAP_VELOCITY;
	}

	private boolean shouldScrollToPrevious() {
		return xUp - xDown > switcherViewWidth / 2
				|| getScrollVelocity() > SNAP_VELOCITY;
	}

	/**
	 * An interrupt ends the sleep early and is only printed.
	 */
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

	/**
	 * Slides and borders are rebuilt only when the bounds change, so they follow the view's width.
	 */
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		if(changed) {
			initializeItems();
			initializeDots();
		}
	}

	/**
	 * Returns true only for a tap, so the event is not consumed in any other case.
	 */
	public boolean onTouch(View v, MotionEvent event) {
		createVelocityTracker(event);
		boolean consume = false;
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			this.suspend = true;
			// Stops the enclosing ScrollView from taking the gesture over as a vertical scroll.
			if (this.scrollView != null) {
				this.scrollView.requestDisallowInterceptTouchEvent(true);
			}
			xDown = event.getRawX();
			break;
		case MotionEvent.ACTION_MOVE:
			if (this.scrollView != null) {
				this.scrollView.requestDisallowInterceptTouchEvent(true);
			}
			xMove = event.getRawX();
			int leftMargin = firstItemParams.leftMargin;
			// The new margin is the drag offset from the current slide's border: at index 1, width
			// 1080 and a finger 200 px to the right, it is -880.
			firstItemParams.leftMargin = (int) (xMove - xDown)
					- currentItemIndex * switcherViewWidth;
			if (beAbleToScroll()) {
				firstItem.setLayoutParams(firstItemParams);
			} else {
				// An out-of-range value is undone, so the margin stays strictly between the edges.
				firstItemParams.leftMargin = leftMargin;
			}
			break;
		case MotionEvent.ACTION_UP:
			xUp = event.getRawX();
			// Equal raw X at down and up counts as a tap; any exception from building or starting
			// the intent is caught and dropped.
			if (xDown == xUp) {
				consume=true;
				try {
					if (this.desUrl.size() > 0) {
						Intent intent = new Intent();
						intent.setAction("android.intent.action.VIEW");
						intent.addCategory("android.intent.category.BROWSABLE");
						Log.i("urlitem", this.desUrl.get(this.currentItemIndex));
						intent.setData(Uri.parse(this.desUrl.get(this.currentItemIndex)));
						getContext().startActivity(intent);
					}
				} catch (Exception localException) {
				}
				recycleVelocityTracker();
				this.suspend = false;
				break;
			}
			if (beAbleToScroll()) {
				if (wantScrollToPrevious()) {
					// A short, slow drag runs the opposite ScrollTask and leaves the index
					// unchanged.
					if (shouldScrollToPrevious()) {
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
			// The tracker is recycled on every release, so the next touch obtains a fresh one.
			recycleVelocityTracker();
			this.suspend = false;
		}
		return consume;
	}

	public void scrollToFirstItem() {
		ScrollToFirstTask task = new ScrollToFirstTask(this);
		task.execute(new Integer[] { Integer.valueOf(30) });
	}

	/**
	 * scrollToNext and scrollToPrevious differ only in the sign of the value given to ScrollTask.
	 */
	public void scrollToNext() {
		ScrollTask task = new ScrollTask(this);
		task.execute(new Integer[] { Integer.valueOf(-30) });
	}

	public void scrollToPrevious() {
		ScrollTask task = new ScrollTask(this);
		task.execute(new Integer[] { Integer.valueOf(30) });
	}

	/**
	 * Resets to the first slide and rebuilds the slides and dots. Before layout the width is 0,
	 * and the next changed layout rebuilds them.
	 */
	public void setViewPager(ScrollView scrollview,List<String> desUrls) {
		this.scrollView = scrollview;
		this.desUrl = desUrls;
		currentItemIndex = 0;
		initializeItems();
		initializeDots();
		firstItemParams.leftMargin = 0;
		firstItem.setLayoutParams(firstItemParams);
	}

	public void startAutoPlay() {
		Timer timer = new Timer();
		// First tick after 5 s, then every 5 s; each call adds another timer.
		timer.scheduleAtFixedRate(new SlideshowTimerTask(this), 5000L, 5000L);
		timers.add(timer);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Zeroed before restarting, so a later attach does not recreate the same timers again.
		int count = pausedTimers;
		pausedTimers = 0;
		for (int i = 0; i < count; i++) {
			startAutoPlay();
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		for (Timer t : timers) {
			t.cancel();
		}
		// Cancelled timers can't be rescheduled, so only their count is kept.
		pausedTimers += timers.size();
		timers.clear();
		super.onDetachedFromWindow();
	}
}
