/*
 * Fetches the user's most recent bank loan and lays out BankLoanView around it. fetchLastBankLoan
 * wraps the LoanService response in a Message. showLastBankLoan closes the progress dialog and
 * picks which of four panels are visible from the approval status. It then fills the detail labels
 * and triggers getLoanList on the view. A failed call or a false result flag only shows a toast.
 */
package com.tallanor.shoppingmall.app.view.lend;

import android.os.Message;
import android.view.View;

import com.tallanor.shoppingmall.app.R;
import com.tallanor.shoppingmall.app.api.LoanService;
import com.tallanor.shoppingmall.app.bean.lend.BankLastOneResponse;
import com.tallanor.shoppingmall.app.bean.lend.BankLoanEntity;
import com.tallanor.shoppingmall.app.util.AmountFormatter;
import com.tallanor.shoppingmall.app.util.DialogUtil;
import com.tallanor.shoppingmall.app.view.manager.BaseView;
import com.tallanor.shoppingmall.app.view.manager.BaseView.MyHttpTask;

import java.util.Date;

import org.json.JSONException;

/**
 * 获取最后一笔银行贷款
 */
class LastBankLoanTask extends MyHttpTask<Void> {

	/**
	 * Owner whose panels, labels, dateFormat and isMonth check are used to display the result.
	 */
	final BankLoanView loanView;

	LastBankLoanTask(BankLoanView loanView, BaseView baseView) {
		super(baseView);
		this.loanView = loanView;
	}

	@Override
	protected Message doInBackground(Void... params) {
		// No argument is actually used.
		return fetchLastBankLoan(params);
	}

	@Override
	protected void onPostExecute(Message result) {
		showLastBankLoan(result);
	}

	protected Message fetchLastBankLoan(Void... params) {
		BankLastOneResponse response = null;
		try {
			response = LoanService.getBankLastOne();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		Message message = new Message();
		message.obj = response;
		return message;
	}
	protected void showLastBankLoan(Message message) {
		DialogUtil.dismissProgress();
		BankLastOneResponse response = (BankLastOneResponse) message.obj;

		if (response != null && response.isResultFlag()) {

			BankLoanEntity loanEntity = response.getModel();
			// With no entity, ll_zanwushenqing and rl_apply_for are shown, the other two panels
			// are hidden, and the method returns before any label is filled.
			if (loanEntity == null) {
				loanView.ll_zanwushenqing.setVisibility(View.VISIBLE);
				loanView.rl_lastone.setVisibility(View.GONE);
				loanView.ll_cannot.setVisibility(View.GONE);
				loanView.rl_apply_for.setVisibility(View.VISIBLE);
				return;
			}

			// 1-放款 -1未通过 0待审批
			if (loanEntity.getApproveStatus() == 0
					|| loanEntity.getApproveStatus() == -1) {
				loanView.ll_cannot.setVisibility(View.VISIBLE);
				loanView.rl_apply_for.setVisibility(View.GONE);
				loanView.rl_lastone.setVisibility(View.VISIBLE);
				loanView.ll_zanwushenqing.setVisibility(View.GONE);

			} else if (loanEntity.getApproveStatus() == -9) {
				loanView.ll_zanwushenqing.setVisibility(View.VISIBLE);
				loanView.rl_lastone.setVisibility(View.GONE);
				loanView.ll_cannot.setVisibility(View.GONE);
				loanView.rl_apply_for.setVisibility(View.VISIBLE);
				return;
			} else if (loanEntity.getApproveStatus() == 1) {
				loanView.ll_cannot.setVisibility(View.GONE);
				loanView.rl_apply_for.setVisibility(View.VISIBLE);
				loanView.ll_zanwushenqing.setVisibility(View.GONE);
				loanView.rl_lastone.setVisibility(View.VISIBLE);

			}
			
			// Reached for every status except -9. The count text is fixed at one loan whatever the
			// list holds.
			loanView.getLoanList();
			loanView.loanSum.setText("您一共有1笔贷款");
			loanView.loan_number.setText("贷款编号："+loanEntity.getLoanId());
			loanView.loan_amount.setText("贷款金额："+AmountFormatter.formatTwoDecimals(""+loanEntity.getLoanAmount()));
			loanView.application_date.setText("申请日期："
					+ loanView.dateFormat.format(new Date(loanEntity.getCreateTime())));
			loanView.accept_region.setText("受理地区："+ loanEntity.getCityName());
			loanView.receiving_bank.setText("受理银行："
					+ loanEntity.getSupplierName());
			switch (loanEntity.getApproveStatus()) {
			case -9:
				
					loanView.iv_shuiyin.setImageResource(R.drawable.zanwushenqing);
					loanView.AppState.setText("审批状态：暂无申请");
				
				break;
			case 1:
				
				loanView.iv_shuiyin.setImageResource(R.drawable.yifangkuan);
				loanView.AppState.setText("审批状态：已放款");
				
				break;
				
			case -1:
				loanView.iv_shuiyin.setImageResource(R.drawable.weitongguo);
				loanView.AppState.setText("审批状态：未通过");
				//判断时间差
				if(loanView.isMonth(new Date(loanEntity.getCreateTime()), new Date())){
					
					loanView.ll_cannot.setVisibility(View.GONE);
					loanView.rl_apply_for.setVisibility(View.VISIBLE);
				}
				
				break;
				
			case 0:
				loanView.iv_shuiyin.setImageResource(R.drawable.shenpizhong);
				loanView.AppState.setText("审批状态：审批中");
				
				break;
				
			default:
				break;
			
			}
			
		} else {
			// Also reached when a JSONException left obj null.
			DialogUtil.showToast(loanView.context, "查询最后一笔银行贷款失败");
		}
		
	}
	

	
}
