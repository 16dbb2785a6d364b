/*
 * Handles clicks on the agreement screen. The register button opens UserRegisterActivity and
 * finishes this activity, so Back does not return here. The checkbox enables the register button
 * only while it is checked.
 */
package com.tallanor.shoppingmall.app.ui;

import android.content.Intent;
import android.view.View;

import com.tallanor.shoppingmall.app.R;

class DealOfRegisterClickListener implements
		View.OnClickListener {
	final DealOfRegisterActivity activity;

	DealOfRegisterClickListener(DealOfRegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.btnRegDeal:
			Intent intent = new Intent(activity,
					UserRegisterActivity.class);
			activity.startActivity(intent);
			activity.finish();
			break;
		case R.id.cb1_deal:
			// A CheckBox has already toggled when onClick runs, so isChecked gives the new state.
			if (activity.agreeCheckBox.isChecked())
				activity.registerButton.setEnabled(true);
			else
				activity.registerButton.setEnabled(false);
			break;
		}
	}
}
