/*
 * Shows one past loan record taken from the bundle under "historicalRecord". onResume reads the
 * record into hrr, turns the lending and end dates into 年/月/日 text, and formats three amounts to
 * two decimals. onClick uses that same hrr to pass the loan number on to LoanDealListView, and a
 * second button switches to MyLoanView. A click therefore depends on onResume having already run.
 */
package com.tallanor.shoppingmall.app.view.lend;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.tallanor.shoppingmall.app.R;
import com.tallanor.shoppingmall.app.bean.lend.HistoricalRecordsResponse;
import com.tallanor.shoppingmall.app.util.AmountFormatter;
import com.tallanor.shoppingmall.app.view.MyLoanView;
import com.tallanor.shoppingmall.app.view.manager.BaseView;
import com.tallanor.shoppingmall.app.view.manager.MiddleManager;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

public class LoanHistoryRecordView extends BaseView {

	public LoanHistoryRecordView(Context context) {
		super(context);
	}

	public LoanHistoryRecordView(Context context, Bundle bundle) {
		super(context, bundle);
	}

	@Override
	public int getId() {

		return 81;
	}

	@ViewInject(id = R.id.tv_statrtTime)
	private TextView tv_statrtTime;
	@ViewInject(id = R.id.tv_endTime)
	private TextView tv_endTime;
	@ViewInject(id = R.id.tv_repaymentPeriod)
	private TextView tv_repaymentPeriod;
	@ViewInject(id = R.id.tv_borrowing)
	private TextView tv_borrowing;
	@ViewInject(id = R.id.tv_shouldTheAmount)
	private TextView tv_shouldTheAmount;
	@ViewInject(id = R.id.tv_actualRepayment)
	private TextView tv_actualRepayment;
	@ViewInject(id = R.id.btn_xieyiliebiao)
	private Button btn_xieyiliebiao;
	@ViewInject(id = R.id.btn_myloain)
	private Button btn_myloain;

	private HistoricalRecordsResponse hrr;

	@Override
	protected void init() {
		showInMiddle = (ViewGroup) View.inflate(context,
				R.layout.history_records, null);
		FinalActivity.initInjectedView(this, showInMiddle);
	}

	@Override
	protected void setListener() {
		btn_xieyiliebiao.setOnClickListener(this);
		btn_myloain.setOnClickListener(this);
	}

	// 实现点击事件
	@Override
	public void onClick(View view) {
		switch (view.getId()) {

		case R.id.btn_xieyiliebiao:
			Bundle bundle = new Bundle();
			// hrr is filled in onResume. Its loan id becomes "loanid", which LoanDealListView
			// reads to build its request.
			bundle.putString("loanid", hrr.getLoanid());
			MiddleManager.getInstance().changeView(LoanDealListView.class,
					bundle);
			break;

		case R.id.btn_myloain:
			MiddleManager.getInstance().changeView(MyLoanView.class);
			break;

		}
	}

	

	@Override
	public void onResume() {
		hrr = (HistoricalRecordsResponse) bundle.getSerializable("historicalRecord");
		
		// A date is reformatted only when it is non-null and non-empty; otherwise the TextView
		// keeps its layout text.
		if (hrr != null && hrr.getLendingTime() != null&&!hrr.getLendingTime().equals("")) {
			String startTime = hrr.getLendingTime();
			// The date string is split by position: characters 0-3 give the year, 4-5 the month
			// and 6-7 the day. It needs at least 8 characters, or substring throws.
			String year = startTime.substring(0, 4);
			String month = startTime.substring(4, 6);
			String day = startTime.substring(6, 8);
			tv_statrtTime.setText(year + "年" + month + "月" + day + "日");
		}
		if (hrr != null && hrr.getEndOfTime() != null&&!hrr.getEndOfTime().equals("")) {
			String endTime = hrr.getEndOfTime();
			String year = endTime.substring(0, 4);
			String month = endTime.substring(4, 6);
			String day = endTime.substring(6, 8);
			tv_endTime.setText(year + "年" + month + "月" + day + "日");
		}
		tv_repaymentPeriod.setText(hrr.getRepaymentPeriod());
		// All three amounts pass through AmountFormatter.formatTwoDecimals before display, so they
		// show two decimal places.
		tv_borrowing.setText(AmountFormatter.formatTwoDecimals(hrr.getBorrowing()));
		tv_shouldTheAmount.setText(AmountFormatter.formatTwoDecimals(hrr.getShouldTheAmount()));
		tv_actualRepayment.setText(AmountFormatter.formatTwoDecimals(hrr.getActualRepayment()));
	}
}
