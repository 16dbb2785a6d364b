/*
 * Screen for choosing a payment-password question. It inflates its layout and looks up the
 * question spinner and submit button, but this class attaches no adapter or listener to either of
 * them.
 */
package com.tallanor.shoppingmall.app.ui;

import android.os.Bundle;
import android.os.Message;
import android.widget.Button;
import android.widget.Spinner;

import com.tallanor.shoppingmall.app.R;
import com.tallanor.shoppingmall.app.base.BaseActivity;

public class SetPaypwdQuestionActivity extends BaseActivity {

	private Spinner questionSpinner;
	private Button submitButton;

	@Override
	protected void onHandleMessage(Message msg) {

	}

	public void findViews() {
		questionSpinner = (Spinner) findViewById(R.id.sp_question);
		submitButton = (Button) findViewById(R.id.btnSubmit);

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_setpaypwdquesttion);
		findViews();

	}
}
