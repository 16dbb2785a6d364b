/*
 * Submit button handler: it sends the application only when the activity's validateInputs returns
 * true, and otherwise does nothing here.
 */
package com.tallanor.shoppingmall.app.ui.lend;

import android.view.View;
import android.view.View.OnClickListener;

class SubmitClickListener implements OnClickListener {

	SubmitClickListener(ApplyPreliminarySubmitActivity activity) {

		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

		if (activity.validateInputs()) {
			activity.submitApplication();
		}
	}

	final ApplyPreliminarySubmitActivity activity;
}
