/*
 * An on/off switch built from a dark square mask on a light track. Each tap flips checked and
 * slides the mask across with a 200 ms animation, and taps are ignored while one is running. The
 * animation listener for the new direction is handed this view.
 */
package com.tallanor.shoppingmall.app.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * On/off switch: a tap slides the mask to the other end; once the animation ends the mask rests
 * there by gravity (left = off, right = on).
 */
public class SwitchView extends LinearLayout implements View.OnClickListener {

	ImageView maskImage;
	/**
	 * Set false when a tap starts an animation; taps are ignored until it is true again.
	 */
	boolean isAninFinish = true;
	private boolean checked;

	public SwitchView(Context context) {
		this(context, null);
	}

	public SwitchView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setGravity(Gravity.LEFT);
		setBackgroundColor(Color.LTGRAY);
		maskImage = new ImageView(context);
		maskImage.setBackgroundColor(Color.DKGRAY);
		// The mask is a 24dp square, and the track is at least two masks wide.
		int size = Math.round(24 * context.getResources().getDisplayMetrics().density);
		addView(maskImage, new LinearLayout.LayoutParams(size, size));
		setMinimumWidth(size * 2);
		setOnClickListener(this);
	}

	public boolean isChecked() {
		return checked;
	}

	@Override
	public void onClick(View v) {
		// A tap during an animation neither flips the state nor starts another animation.
		if (!isAninFinish) {
			return;
		}
		isAninFinish = false;
		checked = !checked;
		// The free travel of the mask, e.g. a 144px track with a 72px mask gives 72px.
		int distance = getWidth() - maskImage.getWidth();
		// Moves right when switching on and left when switching off.
		TranslateAnimation animation = new TranslateAnimation(0, checked ? distance : -distance, 0, 0);
		animation.setDuration(200);
		animation.setAnimationListener(checked ? new RightGravityAnimationListener(this)
				: new LeftGravityAnimationListener(this));
		maskImage.startAnimation(animation);
	}
}
