/*
 * Clears the given PassGuardEdit password field whenever it receives focus, so the password must
 * be entered again after each focus gain. Losing focus does nothing.
 */
package com.tallanor.shoppingmall.app.view.account;

import android.view.View;

import cn.passguard.PassGuardEdit;

class WeilibaoFocusListener implements View.OnFocusChangeListener{
	final WeilibaoView weilibaoView;
	private final PassGuardEdit passwordEdit;
	
	WeilibaoFocusListener(WeilibaoView weilibaoView,PassGuardEdit passwordEdit){
		this.weilibaoView = weilibaoView;
		this.passwordEdit = passwordEdit;
	}
	
	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (!hasFocus) {

		} else {
			passwordEdit.clear();
		}
	}
}
