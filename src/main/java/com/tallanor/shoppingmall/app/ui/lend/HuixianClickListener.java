/*
 * Opens PreliminaryCreditActivity with the "flags" extra set to "huixian". In that case the screen
 * fills its credit, amount and rate fields from the "loanInfo" shared preferences rather than from
 * a passed bean.
 */
package com.tallanor.shoppingmall.app.ui.lend;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class HuixianClickListener implements View.OnClickListener {
	final LoanMainActivity activity;

	HuixianClickListener(LoanMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Bundle bundle = new Bundle();
		Intent intent = new Intent();
		intent.setClass(activity.getApplicationContext(), PreliminaryCreditActivity.class);
		bundle.putSerializable("flags", "huixian");
		intent.putExtras(bundle);
		activity.startActivity(intent);
	}
}
