/*
 * Splash screen that shows the welcome layout and, on each resume, schedules WelcomeJumpRunnable
 * to run three seconds later.
 */
package com.tallanor.shoppingmall.app.view;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import com.tallanor.shoppingmall.app.R;
import com.tallanor.shoppingmall.app.view.manager.BaseView;

import net.tsz.afinal.FinalActivity;

public class WelcomeView extends BaseView {

	public WelcomeView(Context context) {
		super(context);
	}

	@Override
	protected void init() {
		showInMiddle = (ViewGroup) View.inflate(context, R.layout.welcome, null);
		FinalActivity.initInjectedView(this, showInMiddle);
	}

	@Override
	protected void setListener() {
		
	}

	@Override
	public int getId() {
		return 25;
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// The Handler binds to the calling thread's looper. Each resume posts another delayed run,
		// since nothing here cancels the previous one.
		new Handler().postDelayed(new WelcomeJumpRunnable(this), 3000);
	}
}
