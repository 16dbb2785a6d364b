/*
 * Queries the current user's loan state in the background and fills the owning MyLoanView's labels
 * and buttons from the result. The loading dialog from onPreExecute is dismissed first on the main
 * thread. The state string picks the branch: "0" is an active loan, either repaying or overdue,
 * and "1" is paid off. "3" and "4" are approved and "5" is under review, while "2", "6" and "7"
 * only show toasts. A null result shows an error toast. The loan id is stored on the view, where
 * PrepayFeeTask reads it.
 */
package com.tallanor.shoppingmall.app.view;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import com.tallanor.shoppingmall.app.api.LoanService;
import com.tallanor.shoppingmall.app.bean.lend.BorrowingState;
import com.tallanor.shoppingmall.app.config.LegalData;
import com.tallanor.shoppingmall.app.util.AmountFormatter;
import com.tallanor.shoppingmall.app.util.DialogUtil;

import java.text.DecimalFormat;

/**
 * AsyncTask to query currently borrowing state.
 */
class BorrowingStateTask2 extends AsyncTask<String, Void, Object> {
	final MyLoanView myLoanView;

	BorrowingStateTask2(MyLoanView myLoanView) {
		this.myLoanView = myLoanView;
	}

	@Override
	protected void onPreExecute() {
		DialogUtil.showLoading(myLoanView.context);
		super.onPreExecute();
	}

	/**
	 * The params are ignored; the request carries only the current user's ID code from LegalData.
	 */
	protected BorrowingState queryBorrowingState(String... params) {
		BorrowingState bs = new BorrowingState();// 查询借款状态
		bs.setPaperId(LegalData.getCurrentUser().getIdcode());
		return LoanService.getBorrowingState(bs);
	}


	protected void showBorrowingState(BorrowingState result) {
		DialogUtil.dismissProgress();
		if (result != null) {
			// The loan id is set for every non-null result before the state is checked, so it is
			// updated even when the loan is not active.
			myLoanView.loanid = result.getLoanid();
			if (result.getInterate() != null && !result.getInterate().equals("")) {
				// 月利率保存2位小数
				String va = result.getInterate();
				// Pattern ".00" keeps exactly two decimals and has no minimum integer digit, so
				// "0.5" shows as ".50" and "1.234" as "1.23".
				DecimalFormat decimalFormat = new DecimalFormat(".00");// 构造方法的字符格式这里如果小数不足2位,会以0补足.
				String p = decimalFormat.format(Double.parseDouble(va)); // format
				// 返回的是字符串
				myLoanView.tv_monthlyRateValue.setText(p + "%");
			}
			// A missing or empty balance shows "0.00".
			if (result.getBal() != null && !result.getBal().equals("")) {// 应该是待还金额
				// 金额保存两位
				myLoanView.tv_nopayMoneyValue.setText(AmountFormatter.formatTwoDecimals(result.getBal()));// 待还金额

			} else {
				myLoanView.tv_nopayMoneyValue.setText("0.00");
			}

			if ("0".equals(result.getState())) {
				myLoanView.btn_watchdeal.setVisibility(View.VISIBLE);// 当已经贷款时才显示查看协议

				myLoanView.btn_up.setVisibility(View.VISIBLE);// 提前还款，数据存在
				// Acflag "1" marks the loan overdue: prepayOryuqi becomes true and the button and
				// status switch to the overdue labels. Any other value means normal repayment with
				// the early repayment label.
				if (result.getAcflag().equals("1")) {// 逾期表示
					myLoanView.prepayOryuqi = true;
					myLoanView.btn_up.setText("逾期查询");
					myLoanView.tv_currentStatus.setText("逾期中");
				} else {
					myLoanView.prepayOryuqi = false;
					myLoanView.btn_up.setText("提前还款");
					myLoanView.tv_currentStatus.setText("还款中");
				}
				myLoanView.tv_loanMoney.setText(result.getBorrowing());

				if (!result.getBorrowing().equals("")) {
					double ma = Double.parseDouble(result.getBorrowing());
				}
				// All four fee labels become visible even when their values are blank. In that
				// case a label keeps whatever text it already had.
				myLoanView.tv_ptglf.setVisibility(View.VISIBLE);
				myLoanView.tv_cjfwf.setVisibility(View.VISIBLE);
				myLoanView.tv_hzj.setVisibility(View.VISIBLE);
				myLoanView.tv_rzfuf.setVisibility(View.VISIBLE);

				if (result.getTransactionCosts() != null && !result.getTransactionCosts().equals(""))
					myLoanView.tv_ptglf.setText("投资服务费（元）：" + AmountFormatter.formatTwoDecimals(result.getTransactionCosts()));
				if (result.getManagementFee() != null && !result.getManagementFee().equals(""))
					myLoanView.tv_cjfwf.setText("平台管理费（元）：" + AmountFormatter.formatTwoDecimals(result.getManagementFee()));
				if (result.getMutualFund() != null && !result.getMutualFund().equals(""))
					myLoanView.tv_hzj.setText("互助金（元）：" + AmountFormatter.formatTwoDecimals(result.getMutualFund()));
				if (result.getFinancingCosts() != null && !result.getFinancingCosts().equals(""))
					myLoanView.tv_rzfuf.setText("融资服务费（元）：" + AmountFormatter.formatTwoDecimals(result.getFinancingCosts()));

				String begindate = result.getBegindate();
				String enddate = result.getEnddate();

				if (begindate != null && !begindate.equals("")) {
					myLoanView.tv_borrowtime.setVisibility(View.VISIBLE);
					myLoanView.tv_applydate.setVisibility(View.VISIBLE);
					// The date is read as year, month and day from character positions 0 to 3, 4
					// to 5 and 6 to 7, and each part gets a Chinese unit character.
					String b1 = begindate.substring(0, 4);
					String b2 = begindate.substring(4, 6);
					String b3 = begindate.substring(6, 8);
					myLoanView.tv_applydate.setText(b1 + "年" + b2 + "月" + b3 + "日");
				}

				if (enddate != null && !enddate.equals("")) {
					myLoanView.tv_paytime.setVisibility(View.VISIBLE);
					myLoanView.tv_paydate.setVisibility(View.VISIBLE);
					String e1 = enddate.substring(0, 4);
					String e2 = enddate.substring(4, 6);
					String e3 = enddate.substring(6, 8);
					myLoanView.tv_paydate.setText(e1 + "年" + e2 + "月" + e3 + "日");
				}
			} else if ("2".equals(result.getState())) {
				Toast.makeText(myLoanView.context, "你还没有申请记录或被拒贷", 2).show();
			} else if ("3".equals(result.getState())) {// 审核通过
				myLoanView.tv_currentStatus.setText("审核通过");
				myLoanView.tv_loanMoney.setText(result.getBorrowing());
			} else if ("4".equals(result.getState())) {
				myLoanView.tv_currentStatus.setText("审核通过");
				myLoanView.tv_loanMoney.setText(result.getBorrowing());
			} else if ("5".equals(result.getState())) {
				Toast.makeText(myLoanView.context, "借款审核中", 2).show();
				myLoanView.tv_currentStatus.setText("审核中");
				myLoanView.tv_loanMoney.setText("审核中");
			} else if ("1".equals(result.getState())) {// 已还清
				myLoanView.tv_currentStatus.setText("已还清");
				myLoanView.tv_loanMoney.setText(result.getBorrowing());

				myLoanView.tv_ptglf.setVisibility(View.VISIBLE);
				myLoanView.tv_cjfwf.setVisibility(View.VISIBLE);
				myLoanView.tv_hzj.setVisibility(View.VISIBLE);
				myLoanView.tv_rzfuf.setVisibility(View.VISIBLE);

				if (result.getTransactionCosts() != null && !result.getTransactionCosts().equals(""))
					myLoanView.tv_ptglf.setText("投资服务费（元）：" + AmountFormatter.formatTwoDecimals(result.getTransactionCosts()));
				if (result.getManagementFee() != null && !result.getManagementFee().equals(""))
					myLoanView.tv_cjfwf.setText("平台管理费（元）：" + AmountFormatter.formatTwoDecimals(result.getManagementFee()));
				if (result.getMutualFund() != null && !result.getMutualFund().equals(""))
					myLoanView.tv_hzj.setText("互助金（元）：" + AmountFormatter.formatTwoDecimals(result.getMutualFund()));
				if (result.getFinancingCosts() != null && !result.getFinancingCosts().equals(""))
					myLoanView.tv_rzfuf.setText("融资服务费（元）：" + AmountFormatter.formatTwoDecimals(result.getFinancingCosts()));

				myLoanView.btn_watchdeal.setVisibility(View.VISIBLE);
				myLoanView.tv_nopayMoneyValue.setText("0.00");
			} else if ("6".equals(result.getState())) {
				Toast.makeText(myLoanView.context, "你还没有申请记录或被拒贷", 2).show();
			} else if ("7".equals(result.getState())) {// 客户放弃
				Toast.makeText(myLoanView.context, "你已放弃当前借款", 2).show();
			}
		} else {
			Toast.makeText(myLoanView.context, "服务器查询状态接口返回null", 2).show();
		}
	}


	@Override
	protected Object doInBackground(String... values) {
		return queryBorrowingState(values);
	}

	@Override
	protected void onPostExecute(Object result) {
		// The cast holds because doInBackground returns only queryBorrowingState's result.
		BorrowingState borrowingState = (BorrowingState) result;
		showBorrowingState(borrowingState);
	}
}
