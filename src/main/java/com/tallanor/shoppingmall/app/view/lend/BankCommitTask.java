/*
 * Sends one bank loan application and reacts to the server's answer when the task completes.
 * doInBackground hands its arguments to commitLoan, which wraps the LoanService response in a
 * Message. onPostExecute passes that Message to showCommitResult, which closes the progress dialog
 * and reports the outcome. On success it also resets the form widgets of the owning
 * BankLoanApplyView and switches to BankLoanView. A JSONException leaves the Message empty, so a
 * parse failure is reported the same way as a rejected application.
 */
package com.tallanor.shoppingmall.app.view.lend;

import android.os.Message;

import com.tallanor.shoppingmall.app.R;
import com.tallanor.shoppingmall.app.api.LoanService;
import com.tallanor.shoppingmall.app.bean.lend.BankCommitResponse;
import com.tallanor.shoppingmall.app.bean.lend.BankLoanCommit;
import com.tallanor.shoppingmall.app.util.DialogUtil;
import com.tallanor.shoppingmall.app.view.manager.BaseView;
import com.tallanor.shoppingmall.app.view.manager.BaseView.MyHttpTask;
import com.tallanor.shoppingmall.app.view.manager.MiddleManager;

import org.json.JSONException;

/**
 * 提交银行贷款申请的异步任务
 */
class BankCommitTask extends MyHttpTask<BankLoanCommit> {
	/**
	 * The apply form whose context is used for toasts and whose widgets are reset after a
	 * successful submission.
	 */
	final BankLoanApplyView loanApplyView;

	BankCommitTask(BankLoanApplyView applyView, BaseView baseView) {
		super(baseView);
		loanApplyView = applyView;
	}

	@Override
	protected Message doInBackground(BankLoanCommit... params) {
		// Only the first element is sent.
		return commitLoan(params);
	}

	@Override
	protected void onPostExecute(Message result) {
		showCommitResult(result);
	}

	protected Message commitLoan(BankLoanCommit... params) {
		Message message = new Message();
		try {
			// Only index 0 is read, so the task must be executed with at least one BankLoanCommit;
			// an empty array throws ArrayIndexOutOfBoundsException, which the JSONException catch
			// does not cover.
			BankLoanCommit commit = params[0];
			BankCommitResponse response = LoanService.commitBankLoan(commit);
			// obj stays null when the call throws, and showCommitResult treats that as failure.
			message.obj = response;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return message;
	}

	protected void showCommitResult(Message message) {
		DialogUtil.dismissProgress();
		BankCommitResponse response = (BankCommitResponse) message.obj;

		// Success needs both a non-null response and a true result flag; either a null obj or a
		// false flag gives the failure toast.
		if (response != null && response.isResultFlag()) {
			DialogUtil.showToast(loanApplyView.context, "申请提交成功");
			// Resets the form to its defaults: the text is emptied, every spinner goes back to its
			// first entry and the consent box is unchecked.
			clearAllFields();

			MiddleManager.getInstance().changeView(BankLoanView.class);
		} else
			DialogUtil.showToast(loanApplyView.context, "申请提交失败");
	}
	
	
	/**
	 * 清除所有的界面信息
	 */
	private void clearAllFields() {

		loanApplyView.organization_name.setText("");
		loanApplyView.sp_jingyinghangye.setSelection(0);
		loanApplyView.sp_business_province.setSelection(0);
		loanApplyView.sp_children_num.setSelection(0);
		loanApplyView.sp_education.setSelection(0);
		loanApplyView.sp_housing_conditions.setSelection(0);
		loanApplyView.sp_marital_status.setSelection(0);
		loanApplyView.sp_the_hukou_province.setSelection(0);
		// The working-time field is restored to the R.string.working_time text rather than
		// emptied.
		loanApplyView.sp_working_time.setText(R.string.working_time);
		loanApplyView.cb_consent.setChecked(false);

	}
	
	
}
