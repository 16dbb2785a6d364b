/*
 * Fetches the current user's borrowing state by ID code and fills the loan-money screen with the
 * cycle, repayment way, rate and a status label. A non-null response also stores the loan id
 * before the view is asked for the deposit proportion, and DepositProportionTask builds its
 * request from that id. The confirm button is enabled, then disabled again for states 2, 4 and 6.
 * Its label depends on the view's flag, which state 5 sets to true.
 */
package com.tallanor.shoppingmall.app.view.lend;

import android.os.AsyncTask;
import android.widget.Toast;

import com.tallanor.shoppingmall.app.api.LoanService;
import com.tallanor.shoppingmall.app.bean.lend.BorrowingState;
import com.tallanor.shoppingmall.app.config.LegalData;

/**
 * 获取借款状态的异步任务
 * */
class BorrowingStateTask extends AsyncTask<String, Void, Object> {

	final LoanMoneyView view;

	BorrowingStateTask(LoanMoneyView view) {
		super();
		this.view = view;
	}

	/* [异步线程] 1.获取后台数据 */
	protected BorrowingState loadBorrowingState(String... params) {
		BorrowingState borrowingState = new BorrowingState();
		borrowingState.setPaperId(LegalData.getCurrentUser().getIdcode());
		return LoanService.getBorrowingState(borrowingState);
	}

	/* [渲染线程] 1.展示数据 */
	protected void showBorrowingState(BorrowingState response) {
	 // [渲染线程] 1.1刷新界面
		if (response != null) {
			// Kept on the view so later requests such as the deposit proportion lookup can use
			// this loan.
			view.loanid = response.getLoanid();
			// The server's period value is shown as a month count by appending "个月".
			view.tv_borrowcycleValue.setText(response.getProcyc_val() + "个月");
			// 还款方式
			view.tv_repaywayvalue.setText(response.getRepayment_val());
			// 借款利率
			view.tv_monthlyRateValue.setText(response.getInterate() + "%");
			
			// 获取保证金比例
			view.getDepositProportion();
			view.btn_confirmborrow.setEnabled(true);
			// 当前申请状态
			// state=1:已放款 2:拒贷 3:审核通过 5:审核中 6:没有申请记录 4:筹款中
			if ("1".equals(response.getState())) {
				view.tv_currentStatus.setText("已放款");
				view.tv_checkamountvalue.setText((response.getBorrowing()));

			} else if ("2".equals(response.getState())) {
				view.tv_currentStatus.setText("拒贷");
				view.tv_checkamountvalue.setText("拒贷");
				view.btn_confirmborrow.setEnabled(false);
			} else if ("3".equals(response.getState())) {
				view.tv_currentStatus.setText("审核通过");
				view.tv_checkamountvalue.setText((response.getBorrowing()));
			} else if ("5".equals(response.getState())) {
				view.tv_currentStatus.setText("审核中");
				view.tv_checkamountvalue.setText("审核中");
				view.flag = true;
			} else if ("6".equals(response.getState())) {
				view.tv_currentStatus.setText("没有申请记录");
				view.tv_checkamountvalue.setText("没有申请记录");
				view.btn_confirmborrow.setEnabled(false);
			} else if ("4".equals(response.getState())) {
				view.tv_currentStatus.setText("筹款中");
				view.tv_checkamountvalue.setText("筹款中");
				view.btn_confirmborrow.setEnabled(false);
			}

		} else {
			Toast.makeText(view.context, "获取借款状态接口返回null", Toast.LENGTH_SHORT).show();
		}
		// 改变按钮的显示文字
		if (view.flag) {
			view.btn_confirmborrow.setText("(可选)补传图片");
		} else {
			view.btn_confirmborrow.setText("确认借款");
		}
	}

	@SuppressWarnings("rawtypes")
	@Override
	protected Object doInBackground(String... params) {
		return this.loadBorrowingState(params);
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void onPostExecute(Object result) {
		this.showBorrowingState((BorrowingState) result);
	}

}
