/*
 * Keeps PaypwdRecoveryView.mibaoQuestion in step with a spinner: each selection stores the chosen
 * item's string form, and losing the selection keeps the last stored value.
 */
package com.tallanor.shoppingmall.app.view.usercontral;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;

class PaypwdRecoveryQuestionListener implements OnItemSelectedListener{
	final PaypwdRecoveryView view;
	PaypwdRecoveryQuestionListener(PaypwdRecoveryView paypwdRecoveryView) {
		view=paypwdRecoveryView;
	}
	@Override
	public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
			long arg3) {
		view.mibaoQuestion=arg0.getItemAtPosition(arg2).toString();
	}
	@Override
	public void onNothingSelected(AdapterView<?> arg0) {
		
	}
}
