/*
 * When the switch view's mask animation ends, clears that animation, sets the view's gravity to
 * left and sets isAninFinish to true.
 */
package com.tallanor.shoppingmall.app.widget;

import android.view.Gravity;
import android.view.animation.Animation;

class LeftGravityAnimationListener implements Animation.AnimationListener {

	final SwitchView switchView;

	LeftGravityAnimationListener(SwitchView switchView) {
		this.switchView = switchView;
	}

	@Override
	public void onAnimationStart(Animation animation) {

	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		switchView.maskImage.clearAnimation();
		switchView.setGravity(Gravity.LEFT);
		switchView.isAninFinish = true;
	}
}
