/*
 * Checks the pay-password recovery form before calling loadUserInfo on the activity. A security
 * question must be selected and an answer entered, and each failed check shows its own toast.
 */
package com.tallanor.shoppingmall.app.ui;

import android.view.View;
import android.widget.Toast;

class PaypwdRecoveryClickListener implements View.OnClickListener{
	
	final PaypwdRecoveryActivity activity;
	
	PaypwdRecoveryClickListener(PaypwdRecoveryActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Both null and the empty string count as no question chosen, and the early return skips
		// the answer check.
		if (this.activity.selectedQuestion == null || this.activity.selectedQuestion.equals("")) {
			Toast.makeText(this.activity.getApplicationContext(), "请选择密保问题", Toast.LENGTH_SHORT).show();
			return;
		}
		// The answer is not trimmed, so one made only of spaces passes.
		if (!this.activity.answerEdit.getText().toString().equals("")) {
			this.activity.loadUserInfo();
		} else {
			Toast.makeText(this.activity.getApplicationContext(), "请回答密保答案", Toast.LENGTH_SHORT).show();
		}
	}
}
