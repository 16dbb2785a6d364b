/*
 * On click, opens the user center screen and finishes the lost-pay-password activity, so that
 * activity does not remain on the back stack.
 */
package com.tallanor.shoppingmall.app.ui;

import android.content.Intent;
import android.view.View;

class LosePayPwdClickListener implements View.OnClickListener {

	final LosepaypwdActivity activity;
	LosePayPwdClickListener(LosepaypwdActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(this.activity, UserControlActivity.class);
		this.activity.startActivity(intent);
		this.activity.finish();
	}
}
