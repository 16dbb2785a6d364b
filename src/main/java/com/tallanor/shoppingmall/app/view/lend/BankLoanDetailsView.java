/*
 * Shows the details of one bank loan passed in the view's bundle under "bankLoan". init inflates
 * the layout and binds the annotated TextViews. Each onResume rereads the entity and fills the
 * labels with number, amount, application date, region, bank and approval status.
 */
package com.tallanor.shoppingmall.app.view.lend;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tallanor.shoppingmall.app.R;
import com.tallanor.shoppingmall.app.bean.lend.BankLoanEntity;
import com.tallanor.shoppingmall.app.util.AmountFormatter;
import com.tallanor.shoppingmall.app.view.manager.BaseView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

public class BankLoanDetailsView extends BaseView {

	/**
	 * Formats the entity's createTime, a millisecond value wrapped in a Date, as year-month-day in
	 * the device locale.
	 */
	SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

	@ViewInject(id = R.id.Loan_number)
	TextView loan_number;
	@ViewInject(id = R.id.loan_amount)
	TextView loan_amount;
	@ViewInject(id = R.id.date)
	TextView date;
	@ViewInject(id = R.id.accept_region)
	TextView accept_region;
	@ViewInject(id = R.id.receiving_bank)
	TextView receiving_bank;
	@ViewInject(id = R.id.AppState)
	TextView AppState;

	public BankLoanDetailsView(Context context) {
		super(context);
	}

	public BankLoanDetailsView(Context context, Bundle bundle) {
		super(context, bundle);
	}

	@Override
	public int getId() {
		return 311;
	}

	@Override
	protected void init() {
		showInMiddle = (ViewGroup) View.inflate(context,
				R.layout.bankloan_details_activity, null);
		FinalActivity.initInjectedView(this, showInMiddle);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Expects a Bundle to be present; when it has no "bankLoan" entry every label keeps its
		// layout text.
		BankLoanEntity bankLoan = (BankLoanEntity) bundle
				.getSerializable("bankLoan");
		if (bankLoan != null) {
			loan_number.setText("贷款编号："+ bankLoan.getLoanId());
			// The numeric amount is turned into a string by concatenation before
			// AmountFormatter.formatTwoDecimals receives it.
			loan_amount.setText("贷款金额：￥"+AmountFormatter.formatTwoDecimals(bankLoan.getLoanAmount() + ""));
			date.setText("申请日期："+ dateFormat.format(new Date(bankLoan.getCreateTime())));
			accept_region.setText("受理地区："+ bankLoan.getCityName());
			receiving_bank.setText("受理银行："+ bankLoan.getSupplierName());

			// Only -1, 0 and 1 map to a label; any other status leaves AppState showing whatever
			// text it already had.
			switch (bankLoan.getApproveStatus()) {
			case -1:
				AppState.setText("审批状态：未通过");
				break;
			case 0:
				AppState.setText("审批状态：审批中");
				break;
			case 1:
				AppState.setText("审批状态：已放款");
				break;
			}
		}
	}

	@Override
	protected void setListener() {
	}
}
