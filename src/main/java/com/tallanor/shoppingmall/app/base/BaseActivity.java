package com.tallanor.shoppingmall.app.base;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

/**
 * Activity whose handler passes messages to onHandleMessage.
 */
public abstract class BaseActivity extends Activity {

	protected Handler getDefaultHandler() {
		return new ActivityHandler(this);
	}

	protected abstract void onHandleMessage(Message msg);

	public static int dip2px(Context context, float dpValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		return (int) (dpValue * scale + 0.5f);
	}
}
