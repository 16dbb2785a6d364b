package com.tallanor.shoppingmall.app.base;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;

/**
 * Activity whose handler passes messages to onHandleMessage; a support FragmentActivity, as the
 * screens that show support fragments (MyOrder) need.
 */
public abstract class BaseActivity extends FragmentActivity {

	protected Handler getDefaultHandler() {
		return new ActivityHandler(this);
	}

	protected abstract void onHandleMessage(Message msg);

	public static int dip2px(Context context, float dpValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		return (int) (dpValue * scale + 0.5f);
	}
}
