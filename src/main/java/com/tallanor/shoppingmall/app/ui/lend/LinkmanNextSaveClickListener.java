/*
 * On click it copies seven contact fields from the screen's edit texts into the shared
 * loanApplication and hands that object to saveLinkmanNextInfo. It then sets the sound flag in the
 * session and opens LoanMainActivity. Text is copied as typed, without checks, so empty fields
 * become empty strings.
 */
package com.tallanor.shoppingmall.app.ui.lend;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.tallanor.shoppingmall.app.config.LegalData;

class LinkmanNextSaveClickListener implements OnClickListener {

	LinkmanNextSaveClickListener(LinkmanInfoNextActivity activity) {

		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

		activity.loanApplication.setContactNamek(activity.contactNameEdit.getText().toString());
		activity.loanApplication.setMobilelk(activity.mobileEdit.getText().toString());
		activity.loanApplication.setCompnayk(activity.companyEdit.getText().toString());
		activity.loanApplication.setJobk(activity.jobEdit.getText().toString());
		activity.loanApplication.setRelaflag_valk(activity.relationEdit.getText().toString());
		activity.loanApplication.setAddressk(activity.addressEdit.getText().toString());
		activity.loanApplication.setRemark(activity.remarkEdit.getText().toString());

		// Saving comes after all the setters, so the stored application includes every field just
		// copied.
		activity.saveLinkmanNextInfo(activity.loanApplication);

		LegalData.setSoundEnabled(true);

		Intent intent = new Intent();
		intent.setClass(activity.getApplicationContext(), LoanMainActivity.class);
		activity.startActivity(intent);
	}

	final LinkmanInfoNextActivity activity;
}
