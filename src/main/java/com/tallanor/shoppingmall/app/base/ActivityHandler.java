package com.tallanor.shoppingmall.app.base;

import android.os.Handler;
import android.os.Message;

/**
 * Passes received messages on to the owning BaseActivity.
 */
class ActivityHandler extends Handler {

	final BaseActivity activity;
	
	/**
	 * The implicit super() binds this Handler to the Looper of the thread that constructs it.
	 */
	ActivityHandler(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message message) {
		activity.onHandleMessage(message);
	}
}
