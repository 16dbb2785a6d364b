/*
 * Payment-password reminder screen; its submit handler opens PaypwdRecoveryActivity.
 */
package com.tallanor.shoppingmall.app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;

import com.tallanor.shoppingmall.app.R;
import com.tallanor.shoppingmall.app.base.BaseActivity;

public class ForgetpaypwdActivity extends BaseActivity {
	private Button submitButton;

	public void initViews() {
		submitButton = (Button) findViewById(R.id.btnSubmit);
	}

	@Override
	protected void onHandleMessage(Message msg) {

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_forgetpaypwd);

		initViews();
	}

	/**
	 * The View parameter fits a layout android:onClick handler. finish removes this screen, so
	 * going back from the recovery screen skips it.
	 */
	public void sbumitAnswer(View v) {
		Intent intent = new Intent();
		intent.setClass(ForgetpaypwdActivity.this, PaypwdRecoveryActivity.class);
		startActivity(intent);
		finish();
	}

}
