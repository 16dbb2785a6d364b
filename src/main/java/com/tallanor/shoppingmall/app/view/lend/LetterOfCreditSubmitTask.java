/*
 * Submits the preliminary credit application from ApplyPreliminarySubmitView and shows the
 * outcome. onPreExecute opens a progress dialog stored on the view. doInBackground adds the
 * registration date, home address, home telephone and the current user's account and licence id to
 * the view's letterOfCredit, then calls the loan service. onPostExecute dismisses that dialog and
 * maps the flag to a message: "1" to "5" name the check that failed, and any other value counts as
 * success and opens PreliminaryCreditView with the response.
 */
package com.tallanor.shoppingmall.app.view.lend;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.Toast;

import com.tallanor.shoppingmall.app.api.LoanService;
import com.tallanor.shoppingmall.app.bean.lend.LetterOfCreditResponse;
import com.tallanor.shoppingmall.app.config.LegalData;
import com.tallanor.shoppingmall.app.view.manager.MiddleManager;

/**
 * 信用额度申请接口提交
 */

class LetterOfCreditSubmitTask extends AsyncTask<String, Void, Object> {

	final ApplyPreliminarySubmitView view;

	LetterOfCreditSubmitTask(ApplyPreliminarySubmitView view) {
		super();
		this.view = view;
	}

	/* [异步线程] 1.获取后台数据 */
	protected LetterOfCreditResponse submitLetterOfCredit(String... params) {
		// Fields already set by the spinner listeners are kept; these are added from the widgets
		// at submission time, on the background thread.
		view.letterOfCredit.setOpeningPeriod_val(view.regdate);
		view.letterOfCredit.setHomeAddress(view.et_homeAddress.getText().toString());
		view.letterOfCredit.setHomeTelephone(view.et_homeTelephone.getText().toString());
		view.letterOfCredit.setMobilePhoneNumber(LegalData.getCurrentUser().getAccount());
		view.letterOfCredit.setEnterprose(LegalData.getCurrentUser().getBusilicecseid());
		return LoanService.getLetterOfCredit(view.letterOfCredit);
	}

	/* [渲染线程] 1.展示数据 */
	protected void showLetterOfCreditResult(LetterOfCreditResponse response) {
		// [渲染线程] 1.1隐藏打转转的圈圈
		view.progressDialog.dismiss();
		// [渲染线程] 1.2刷新界面
		if (response != null) {
			// 是否通过校验验证：1：行业验证未通过 ，2：年龄验证未通过 ，3：行业经验验证未通过 ，4：经营年限验证未通过 ，
			// 5：经营区域验证未通过 ，其他：申请成功
			if ("1".equals(response.getFlag())) {
				Toast.makeText(view.context, "行业验证未通过", Toast.LENGTH_SHORT).show();
			} else if ("2".equals(response.getFlag())) {
				Toast.makeText(view.context, "年龄验证未通过", Toast.LENGTH_SHORT).show();
			} else if ("3".equals(response.getFlag())) {
				Toast.makeText(view.context, "行业经验验证未通过", Toast.LENGTH_SHORT).show();
			} else if ("4".equals(response.getFlag())) {
				Toast.makeText(view.context, "经营年限验证未通过", Toast.LENGTH_SHORT).show();
			} else if ("5".equals(response.getFlag())) {
				Toast.makeText(view.context, "经营区域验证未通过", Toast.LENGTH_SHORT).show();
			} else {
				Toast.makeText(view.context, "申请预授信成功", Toast.LENGTH_SHORT).show();
				// 显示预授信页面
				Bundle bundleMsg = new Bundle();
				// The next screen gets the whole response under "letterOfCredit" and "flags" set
				// to "false".
				bundleMsg.putSerializable("letterOfCredit", response);
				bundleMsg.putString("flags", "false");
				MiddleManager.getInstance().changeView(PreliminaryCreditView.class, bundleMsg);
			}
		} else {
			Toast.makeText(view.context, "预授信申请接口返回null", Toast.LENGTH_SHORT).show();
		}
	}

	@SuppressWarnings("rawtypes")
	@Override
	protected Object doInBackground(String... params) {
		return this.submitLetterOfCredit(params);
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void onPostExecute(Object result) {
		this.showLetterOfCreditResult((LetterOfCreditResponse) result);
	}

	@Override
	protected void onPreExecute() {
		view.progressDialog = ProgressDialog.show(view.context, "申请提交中...", "预授信申请提交中...", true);
	}

}
