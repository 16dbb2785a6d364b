/*
 * Copies the string form of the chosen spinner item into SetUserPaypwdQuestionView.mibaoQuestion
 * on each selection; when the selection is lost, the previous question stays stored.
 */
package com.tallanor.shoppingmall.app.view.usercontral;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;

class SetPaypwdQuestionSelectListener implements OnItemSelectedListener{
	final SetUserPaypwdQuestionView view;

	SetPaypwdQuestionSelectListener(
			SetUserPaypwdQuestionView setUserPaypwdQuestionView) {
		view = setUserPaypwdQuestionView;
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
