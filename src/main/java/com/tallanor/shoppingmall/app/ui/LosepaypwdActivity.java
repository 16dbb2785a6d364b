/*
 * Forgotten-payment-password screen with a single submit button, whose clicks go to a
 * LosePayPwdClickListener bound to this activity.
 */
package com.tallanor.shoppingmall.app.ui;

import android.os.Bundle;
import android.os.Message;
import android.widget.Button;

import com.tallanor.shoppingmall.app.R;
import com.tallanor.shoppingmall.app.base.BaseActivity;

public class LosepaypwdActivity extends BaseActivity {

	private Button submitButton;

	@Override
	protected void onHandleMessage(Message msg) {

	}

	public void findViews() {
		submitButton = (Button) findViewById(R.id.btnSubmit);

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_forgetpaypwd);
		// Must follow setContentView; before that, findViewById returns null and the next line
		// would throw.
		findViews();
		submitButton.setOnClickListener(new LosePayPwdClickListener(this));
	}
}
