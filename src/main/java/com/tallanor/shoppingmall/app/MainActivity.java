/*
 * Shows the home screen of image buttons and routes each tap: buy, sell and finance open other
 * screens, while loan and collect start background tasks. Loan runs only when a user session
 * exists. On the first creation in the process it may log in automatically with credentials saved
 * in shared preferences. A static counter, shared by all instances, keeps that auto-login from
 * running again.
 */
package com.tallanor.shoppingmall.app;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;

import com.tallanor.shoppingmall.app.config.UserSession;
import com.tallanor.shoppingmall.app.ui.CategoryActivity;
import com.tallanor.shoppingmall.app.ui.SellCategoryActivity;
import com.tallanor.shoppingmall.app.ui.financial.MyhouseholdFinance;

public class MainActivity extends Activity implements View.OnClickListener {
	ImageView buyButton, sellButton, loanButton, financeButton, collectButton;
	ProgressDialog progressDialog;
	/**
	 * Static, so it survives activity recreation within the process; autoLogin raises it from 1 to
	 * 2, so the check in onCreate passes only once per process.
	 */
	private static int launchCount = 1;

	/**
	 * 如果用户选中了自动登录，就用记住的帐号与密码登录
	 */
	public void autoLogin() {
		SharedPreferences setting = getSharedPreferences("sp", Context.MODE_PRIVATE);
		if (setting.getBoolean("AUTO_ISCHECK", false)) {
			// If a key is absent, the literal text "null" is passed to the task rather than a null
			// reference.
			String account = setting.getString("account", "null");
			String pwd = setting.getString("pwd", "null");
			AutoLoginTask autoLoginTask = new AutoLoginTask(this);
			autoLoginTask.execute(account, pwd);
		}
		// Raised whether or not auto-login was enabled, so a setting switched on later is not
		// picked up until the process restarts.
		launchCount++;
	}

	/**
	 * 加载用户借款信息
	 */
	public void loadLoanInfo() {
		LoanInfoTask loadLoanInfoTask = new LoanInfoTask(MainActivity.this);
		loadLoanInfoTask.execute();
	}

	public void loadCollectInfo() {
		CollectInfoTask collectInfoTask = new CollectInfoTask(this);
		collectInfoTask.execute();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_jiekuan:
			// Without a current user the loan tap does nothing; the collect case below has no such
			// check.
			if (UserSession.getCurrentUser() != null) {
				loadLoanInfo();
			}
			break;
		case R.id.btn_sell:
			startActivity(new Intent(this, SellCategoryActivity.class));
			break;
		case R.id.btn_buy:
			startActivity(new Intent(this, CategoryActivity.class));
			break;
		case R.id.btn_licai:
			startActivity(new Intent(this, MyhouseholdFinance.class));
			break;
		case R.id.btn_shoukuan:
			loadCollectInfo();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		buyButton = (ImageView) findViewById(R.id.btn_buy);
		buyButton.setOnClickListener(this);

		sellButton = (ImageView) findViewById(R.id.btn_sell);
		sellButton.setOnClickListener(this);

		financeButton = (ImageView) findViewById(R.id.btn_licai);
		financeButton.setOnClickListener(this);

		collectButton = (ImageView) findViewById(R.id.btn_shoukuan);
		collectButton.setOnClickListener(this);

		// Only auto-login on the first launch of this activity in the process
		if (launchCount == 1) {
			autoLogin();
		}
		loanButton = (ImageView) findViewById(R.id.btn_jiekuan);
		loanButton.setOnClickListener(this);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
}
