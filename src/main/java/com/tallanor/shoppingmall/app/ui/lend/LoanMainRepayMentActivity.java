/*
 * Shows a loan that is being repaid. onCreate inflates the repaying layout and binds its views
 * through initViews. It then copies the applied amount and the monthly rate, stored under
 * "loanMoney" and "loanlilv" in the "loanInfo" preferences, into their text views. Finally it
 * attaches a RepaymentPlanClickListener that is given this activity.
 */
package com.tallanor.shoppingmall.app.ui.lend;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.widget.Button;
import android.widget.TextView;

import com.tallanor.shoppingmall.app.R;
import com.tallanor.shoppingmall.app.base.BaseActivity;

/**
 * borrow_status_repaying 借款进行中还款中界面
 *
 */
public class LoanMainRepayMentActivity extends BaseActivity {

	private TextView applyDate;            // 申请日期
	private TextView payDate;              // 放款日期
	private TextView applyAmount;          // 申请金额
	private TextView checkAmount;          //审批金额
	private TextView noPayMoney;           // 未还金额
	private TextView monthlyRate;          // 月利率

	private Button repaymentPlanButton;    // 还款计划

	/**
	 * Must run after setContentView, because findViewById only searches the inflated layout.
	 * Called earlier, every field would be null and the setText calls in onCreate would throw.
	 */
	public void initViews() {
		applyDate=(TextView) findViewById(R.id.tv_applydate);
		payDate=(TextView) findViewById(R.id.tv_paydate);
		applyAmount=(TextView) findViewById(R.id.tv_applyamount);
		checkAmount=(TextView) findViewById(R.id.tv_checkamountvalue);
		noPayMoney=(TextView) findViewById(R.id.tv_nopayMoneyValue);
		monthlyRate=(TextView) findViewById(R.id.tv_monthlyRateValue);
		repaymentPlanButton=(Button) findViewById(R.id.btn_repaymentPlan);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.borrow_status_repaying);

		initViews();

		// A key that was never written comes back as the empty string, so the views then show
		// blank instead of failing.
		SharedPreferences sharedPreferences = getSharedPreferences("loanInfo",
				Context.MODE_PRIVATE);
		String lilv = sharedPreferences.getString("loanlilv", "");
		String money = sharedPreferences.getString("loanMoney", "");
		applyAmount.setText(money);
		monthlyRate.setText(lilv);
		Log.i("lilv", lilv);
		repaymentPlanButton.setOnClickListener(new RepaymentPlanClickListener(this));
	}

	/**
	 * Required by BaseActivity; messages sent to this screen are ignored.
	 */
	@Override
	protected void onHandleMessage(Message msg) {

	}

}
