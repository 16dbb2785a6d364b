/*
 * Copies the industry code and the name, ID, address and telephone fields of an
 * ApplyPreliminaryActivity into its shared creditApplication, then asks the activity to validate
 * the application. If validation passes, the filled application goes to
 * ApplyPreliminarySubmitActivity as the serializable extra "letterOfCredit", and the form activity
 * is finished so Back does not return to it.
 */
package com.tallanor.shoppingmall.app.ui.lend;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class ApplyPreliminaryClickListener implements View.OnClickListener {
	final ApplyPreliminaryActivity activity;

	ApplyPreliminaryClickListener(ApplyPreliminaryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The fields are written before validation, so validateInput checks the current form
		// values. A failed check leaves the activity open, with the application already updated.
		activity.creditApplication.setIndustry(activity.buildIndustryCode());
		activity.creditApplication.setCustName(activity.nameEditText.getText().toString());
		activity.creditApplication.setPaperId(activity.idcodeEditText.getText().toString());
		activity.creditApplication.setAllowCompanyAddressval(activity.addressEditText.getText().toString());
		activity.creditApplication.setBusinessTelephone(activity.telephoneEditText.getText().toString());
		if (activity.validateInput()) {
			Bundle bundle = new Bundle();
			Intent intent = new Intent();
			intent.setClass(activity.getApplicationContext(), ApplyPreliminarySubmitActivity.class);
			bundle.putSerializable("letterOfCredit", activity.creditApplication);
			intent.putExtras(bundle);
			activity.startActivity(intent);
			activity.finish();
		}
	}
}
