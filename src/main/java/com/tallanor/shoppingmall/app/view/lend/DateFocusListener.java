/*
 * Shows the owner's dateDialog each time the watched field gains focus. Losing focus does nothing,
 * so the dialog opens again only after focus leaves and returns.
 */
package com.tallanor.shoppingmall.app.view.lend;

import android.view.View;

/**
* 输入框获得焦点时显示日期对话框
*/
class DateFocusListener implements View.OnFocusChangeListener {

	final ApplyPreliminarySubmitView owner;

	DateFocusListener(ApplyPreliminarySubmitView applyPreliminarySubmitView) {
		this.owner = applyPreliminarySubmitView;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			owner.dateDialog.show();
		}
	}

}
