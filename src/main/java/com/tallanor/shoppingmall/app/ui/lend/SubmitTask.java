/*
 * Sends the preliminary letter-of-credit application and reports the outcome. onPreExecute shows a
 * progress dialog. doInBackground adds the free-text fields and the current user's data to the
 * activity's letterOfCredit, then calls LoanService. onPostExecute closes the dialog, maps the
 * response flag to a message and, on success, opens PreliminaryCreditActivity with the response.
 */
package com.tallanor.shoppingmall.app.ui.lend;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.Toast;

import com.tallanor.shoppingmall.app.api.LoanService;
import com.tallanor.shoppingmall.app.bean.lend.LetterOfCreditResponse;
import com.tallanor.shoppingmall.app.config.LegalData;

class SubmitTask extends AsyncTask<String, Void, LetterOfCreditResponse> {
	protected LetterOfCreditResponse doInBackground(String... params) {

		// Spinner choices are already in letterOfCredit through the select listeners; only the
		// text fields and user data are added here.
		activity.letterOfCredit.setOpeningPeriod_val(activity.openingPeriodValueEdit
				.getText().toString());

		activity.letterOfCredit.setHomeAddress(activity.homeAddressEdit
				.getText().toString());

		activity.letterOfCredit.setHomeTelephone(activity.homeTelephoneEdit
				.getText().toString());

		// The mobile number and enterprise id come from the user held by LegalData, not from the
		// form.
		activity.letterOfCredit.setMobilePhoneNumber(LegalData.getCurrentUser()
				.getAccount());

		activity.letterOfCredit.setEnterprose(LegalData.getCurrentUser()
				.getBusilicecseid());

		return LoanService.getLetterOfCredit(activity.letterOfCredit);
	}

	protected void onPostExecute(LetterOfCreditResponse result) {

		// The dialog is dismissed first so it closes on every outcome, including a null response.
		activity.progressDialog.dismiss();

		if (result != null) {

			// Flags 1 to 5 each name the check that failed and keep the user on this screen; any
			// other flag, including null, counts as success.
			if ("1".equals(result.getFlag())) {

				Toast.makeText(activity.getApplicationContext(), "行业验证未通过",
						Toast.LENGTH_SHORT).show();
			} else if ("2".equals(result.getFlag())) {

				Toast.makeText(activity.getApplicationContext(), "年龄验证未通过",
						Toast.LENGTH_SHORT).show();
			} else if ("3".equals(result.getFlag())) {

				Toast.makeText(activity.getApplicationContext(), "行业经验验证未通过",
						Toast.LENGTH_SHORT).show();
			} else if ("4".equals(result.getFlag())) {

				Toast.makeText(activity.getApplicationContext(), "经营年限验证未通过",
						Toast.LENGTH_SHORT).show();
			} else if ("5".equals(result.getFlag())) {

				Toast.makeText(activity.getApplicationContext(), "经营区域验证未通过",
						Toast.LENGTH_SHORT).show();
			} else {

				Toast.makeText(activity.getApplicationContext(), "申请预授信成功",
						Toast.LENGTH_SHORT).show();

				Bundle extras = new Bundle();

				Intent intent = new Intent();
				intent.setClass(activity.getApplicationContext(),
						PreliminaryCreditActivity.class);

				extras.putSerializable("letterOfCredit", result);

				// The flags extra is the string "false", not a boolean.
				extras.putSerializable("flags", "false");

				intent.putExtras(extras);

				activity.startActivity(intent);
			}

		} else {
			Toast.makeText(activity.getApplicationContext(), "预授信申请接口返回null",
					Toast.LENGTH_SHORT).show();
		}
	}

	protected void onPreExecute() {
		
		// The dialog is stored on the activity so that onPostExecute can dismiss it.
		activity.progressDialog = ProgressDialog.show(activity, "申请提交中...",
				"预授信申请提交中...", true);
	}

	SubmitTask(ApplyPreliminarySubmitActivity applyPreliminarySubmitActivity) {
		
		this.activity = applyPreliminarySubmitActivity;
	}

	final ApplyPreliminarySubmitActivity activity;
}
