package com.tallanor.shoppingmall.app.ui.lend;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.tallanor.shoppingmall.app.R;

/**
 * The agreement gate of LoanDealActivity: ticking the box enables the button, and the button goes
 * on to LoanMoneyActivity only while the box is ticked, as view/lend's DealView does.
 */
class DealAgreeClickListener implements View.OnClickListener {
	final LoanDealActivity activity;

	DealAgreeClickListener(LoanDealActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.cb_deal) {
			if (activity.agreeCheckBox.isChecked()) {
				activity.confirmButton.setEnabled(true);
			}
		} else if (activity.agreeCheckBox.isChecked()) {
			activity.startActivity(new Intent(activity, LoanMoneyActivity.class));
		} else {
			Toast.makeText(activity, "同意协议条款您才能继续！", Toast.LENGTH_SHORT).show();
		}
	}
}
