/*
 * Empties BindExternalaccountView's paypwd field whenever it gains focus; losing focus is ignored.
 */
package com.tallanor.shoppingmall.app.view.account;

import android.view.View;

/**
 * BindExternalaccountView支付密码框的焦点监听器，获得焦点时清空密码
 */
class BindAccountFocusListener implements View.OnFocusChangeListener{
	final BindExternalaccountView bindView;
	
	BindAccountFocusListener(BindExternalaccountView bindView){
		this.bindView = bindView;
	}
	
	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (!hasFocus) {
		} else {
			bindView.paypwd.clear();
		}
	}
}
