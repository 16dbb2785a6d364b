/*
 * The app's main screen. It sets up push, the network clients' handler, the update check and the
 * screen width. It then wires the title, middle and bottom view managers and picks the first
 * middle view. Later navigation goes through MiddleManager, with the title and bottom managers
 * observing it. The back key walks MiddleManager's history and, when that is exhausted, exits on a
 * second press within two seconds. Message code -100 clears the login session and switches to the
 * login view.
 */
package com.tallanor.shoppingmall.app;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;
import android.widget.Toast;

import cn.passguard.PassGuardEdit;

import com.tallanor.shoppingmall.app.ssl.ApiClient;
import com.tallanor.shoppingmall.app.ssl.SoapClient;
import com.tallanor.shoppingmall.app.api.LoginApi;
import com.tallanor.shoppingmall.app.base.BaseActivity;
import com.tallanor.shoppingmall.app.util.DialogUtil;
import com.tallanor.shoppingmall.app.util.UpdateCheckTask;
import com.tallanor.shoppingmall.app.view.LoginView;
import com.tallanor.shoppingmall.app.view.StartPageView;
import com.tallanor.shoppingmall.app.view.WelcomeView;
import com.tallanor.shoppingmall.app.view.manager.BottomManager;
import com.tallanor.shoppingmall.app.view.manager.MiddleManager;
import com.tallanor.shoppingmall.app.view.manager.TitleManager;
import com.igexin.sdk.PushManager;

public class HomeActivity extends BaseActivity
{

	private RelativeLayout middleLayout;
	private Handler handler = getDefaultHandler();
	private long lastBackPressTime;
	private static int launchCount = 1;

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.bnm_main);
		PushManager.getInstance().initialize(this.getApplicationContext());
		// Both network clients get this activity's handler, so the messages they send go to the
		// same handler that onHandleMessage serves.
		SoapClient.setHandler(handler);
		ApiClient.setHandler(handler);
		PassGuardEdit.setLicense("PASSGUARD_LICENSE_PLACEHOLDER");
		DisplayMetrics metrics = new DisplayMetrics();
		// The thread pool executor lets the update check run alongside other AsyncTasks instead of
		// waiting in the default serial queue.
		new UpdateCheckTask(this, false).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);		
		this.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		AppGlobals.screenWidth = metrics.widthPixels;
		// Must follow setContentView, because setupMiddleView looks up bnm_middle in the inflated
		// layout.
		this.setupMiddleView();
	}

	void setupMiddleView()
	{
		middleLayout = (RelativeLayout) findViewById(R.id.bnm_middle);
		MiddleManager.getInstance().setMiddle(middleLayout);
		TitleManager.getInstance().init(this);
		BottomManager.getInstrance().init(this);
		// Registers the title and bottom managers as observers, so each middle view change can
		// update them.
		MiddleManager.getInstance().addObserver(TitleManager.getInstance());
		MiddleManager.getInstance().addObserver(BottomManager.getInstrance());

		SharedPreferences preconf = HomeActivity.this.getSharedPreferences("setting.ini", Context.MODE_PRIVATE);
		Boolean isFirst = preconf.getBoolean("FIRST", true);

		// 8 is the value of View.GONE, so the title and bottom bars start hidden whichever first
		// view is chosen.
		TitleManager.getInstance().changeTitleVisiblity(8);
		BottomManager.getInstrance().changeBottomVisiblity(8);
		// FIRST defaults to true, so only the very first launch shows StartPageView. The flag is
		// written false before the view change, and every later launch opens WelcomeView.
		if (isFirst)
		{
			preconf.edit().putBoolean("FIRST", false).commit();
			MiddleManager.getInstance().changeView(StartPageView.class);
		}
		else
		{
			MiddleManager.getInstance().changeView(WelcomeView.class);
		}
	}

	@Override
	protected void onPause()
	{
		super.onPause();
	}

	@Override
	protected void onDestroy()
	{
        // Removes the WebView storage files each time this activity is destroyed, before the
        // superclass teardown.
        this.deleteDatabase("WebView.db"); 
        this.deleteDatabase("WebViewCache.db"); 
        super.onDestroy();
	}

	@Override
	protected void onHandleMessage(Message msg)
	{
		switch (msg.what)
		{
			// session no longer valid: clear it and return to the login view
			case -100:
				DialogUtil.dismissProgress();
				
				LoginApi.clearSession();
				MiddleManager.getInstance().changeView(LoginView.class);
				break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		boolean ret = false;
		if (KeyEvent.KEYCODE_BACK == keyCode)
		{
			// Only when MiddleManager has no earlier view to return to does the two-press exit
			// apply.
			if (!MiddleManager.getInstance().goBack())
			{
				long now = System.currentTimeMillis();
				// lastBackPressTime starts at 0, so the first press always shows the toast.
				// Example: a press at t and another at t+1500 ms exits; a second press at t+2500
				// ms shows the toast again and resets the time.
				if (now - lastBackPressTime > 2000)
				{
					Toast.makeText(this, "再按一次退出", Toast.LENGTH_SHORT).show();
					lastBackPressTime = now;
				}
				else
				{
					android.os.Process.killProcess(android.os.Process.myPid());
					System.exit(0);
				}
			}
		}
		else
		{
			// Only non-back keys reach the superclass; the back key always returns false without
			// calling it.
			ret = super.onKeyDown(keyCode, event);
		}
		return ret;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		try
		{
			InputMethodManager manager = ((InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE));
			// Hides the soft keyboard on any touch. If no view has focus, getCurrentFocus returns
			// null and the resulting exception is swallowed by the empty catch.
			manager.hideSoftInputFromWindow(this.getCurrentFocus().getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		}
		catch (Exception e)
		{

		}
		return super.onTouchEvent(event);
	}

}
