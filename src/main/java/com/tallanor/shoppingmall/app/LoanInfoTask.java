/*
 * Shows a blocking progress dialog, then fetches the current user's loan state in the background
 * by identity number. Only for states "1" or "6" does it also fetch the pre-credit letter. Both
 * results reach the main thread in one two-element array, where the dialog is dismissed and the
 * state picks the next step: a pre-credit or apply screen, the loan-money screen, the account
 * book, or a toast. onPreExecute must store the dialog in activity.progressDialog, because
 * onPostExecute dismisses it from there.
 */
package com.tallanor.shoppingmall.app;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import com.tallanor.shoppingmall.app.api.LoanService;
import com.tallanor.shoppingmall.app.bean.lend.BorrowingState;
import com.tallanor.shoppingmall.app.bean.lend.SaleOfLetter;
import com.tallanor.shoppingmall.app.bean.lend.SaleofLetterRequest;
import com.tallanor.shoppingmall.app.config.UserSession;
import com.tallanor.shoppingmall.app.ui.account.AccountBook;
import com.tallanor.shoppingmall.app.ui.lend.ApplyPreliminaryActivity;
import com.tallanor.shoppingmall.app.ui.lend.LoanMoneyActivity;
import com.tallanor.shoppingmall.app.ui.lend.PreliminaryCreditActivity;

/**
 * 加载用户借款信息: queries the loan state and opens the screen for it, as RongzhiView's
 * BorrowingStateTask does; states 1 and 6 (may apply) also query the pre-credit letter, as its
 * SaleOfLetterTask does.
 */
class LoanInfoTask extends AsyncTask<Void, Void, Object[]> {
	final MainActivity activity;

	LoanInfoTask(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	protected void onPreExecute() {
		activity.progressDialog = ProgressDialog.show(activity, "请求中...", "借款状态查询中...", true);
	}

	@Override
	protected Object[] doInBackground(Void... params) {
		// The request carries only the paper id, taken from the logged-in user, so
		// UserSession.getCurrentUser() must be non-null when the task runs.
		BorrowingState data = new BorrowingState();
		data.setPaperId(UserSession.getCurrentUser().getIdcode());
		BorrowingState state = LoanService.getBorrowingState(data);
		SaleOfLetter letter = null;
		// The letter is fetched in the same background pass, so the main thread makes no network
		// call. For the other states it stays null and is never read.
		if (state != null && ("1".equals(state.getState()) || "6".equals(state.getState()))) {
			letter = LoanService.getSaleOfLetter(new SaleofLetterRequest());
		}
		// The order matters: onPostExecute casts index 0 to BorrowingState and index 1 to
		// SaleOfLetter.
		return new Object[] { state, letter };
	}

	@Override
	protected void onPostExecute(Object[] result) {
		activity.progressDialog.dismiss();
		BorrowingState state = (BorrowingState) result[0];
		SaleOfLetter letter = (SaleOfLetter) result[1];
		if (state == null) {
			Toast.makeText(activity, "服务器查询状态接口返回null", Toast.LENGTH_SHORT).show();
		} else if ("1".equals(state.getState()) || "6".equals(state.getState())) {
			if (letter == null) {
				Toast.makeText(activity, "预授信查询接口返回null", Toast.LENGTH_SHORT).show();
			} else if ("1".equals(letter.getFlag())) {
				Intent intent = new Intent(activity, PreliminaryCreditActivity.class);
				intent.putExtra("percerdit", letter);
				intent.putExtra("flags", "true");
				activity.startActivity(intent);
			} else if ("0".equals(letter.getFlag()) || "2".equals(letter.getFlag())) {
				activity.startActivity(new Intent(activity, ApplyPreliminaryActivity.class));
			}
		} else if ("3".equals(state.getState()) || "5".equals(state.getState())) {
			activity.startActivity(new Intent(activity, LoanMoneyActivity.class));
		} else if ("7".equals(state.getState())) {
			Toast.makeText(activity, "您已放弃当前借款", Toast.LENGTH_SHORT).show();
		} else if ("2".equals(state.getState())) {
			Toast.makeText(activity, "您的借款未被通过", Toast.LENGTH_SHORT).show();
		} else if ("4".equals(state.getState())) {
			Toast.makeText(activity, "您已提交确认贷款申请，筹款中请等待", Toast.LENGTH_SHORT).show();
		} else if ("0".equals(state.getState())) {
			Toast.makeText(activity, "已放款，还款中", Toast.LENGTH_SHORT).show();
			activity.startActivity(new Intent(activity, AccountBook.class));
		} else {
			Toast.makeText(activity, "当前借款状态查询接口返回flag值异常", Toast.LENGTH_SHORT).show();
		}
	}
}
