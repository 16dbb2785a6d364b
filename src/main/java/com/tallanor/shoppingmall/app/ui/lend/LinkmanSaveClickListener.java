/*
 * Save-button handler for the contact form. It copies three sets of name, mobile and relation
 * fields from LinkmanInfoActivity into that activity's loanApplication, then asks the activity to
 * save it, switches LegalData's sound flag on and opens LoanMainActivity. Saving happens before
 * navigation, so a change made on the next screen starts from the saved data.
 */
package com.tallanor.shoppingmall.app.ui.lend;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.tallanor.shoppingmall.app.config.LegalData;

class LinkmanSaveClickListener implements OnClickListener {

	LinkmanSaveClickListener(LinkmanInfoActivity activity) {

		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

		activity.loanApplication.setContactName(activity.linkmanNameEdit
				.getText().toString());
		activity.loanApplication.setMobile(activity.linkmanMobileEdit.getText()
				.toString());
		activity.loanApplication.setRelaflag_val(activity.relationEdit.getText()
				.toString());

		// The second contact goes to the setters ending in l, and the third to those ending in k
		// or lk.
		activity.loanApplication.setContactNamel(activity.contactNameEdit
				.getText().toString());
		activity.loanApplication.setMobilel(activity.mobileEdit.getText()
				.toString());
		activity.loanApplication.setRelaflag_vall(activity.relationEdit2.getText()
				.toString());

		activity.loanApplication.setContactNamek(activity.contactNameEdit2
				.getText().toString());
		activity.loanApplication.setMobilelk(activity.mobileEdit2.getText()
				.toString());
		activity.loanApplication.setRelaflag_valk(activity.relationEdit3.getText()
				.toString());

		// The same loanApplication object that was just filled is passed to the save call.
		activity.saveLinkmanInfo(activity.loanApplication);

		Intent intent = new Intent();

		LegalData.setSoundEnabled(true);

		intent.setClass(activity.getApplicationContext(), LoanMainActivity.class);

		activity.startActivity(intent);
	}

	final LinkmanInfoActivity activity;
}
