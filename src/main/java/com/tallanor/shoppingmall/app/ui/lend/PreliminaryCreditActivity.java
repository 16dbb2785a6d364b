/*
 * Shows a preliminary credit limit and loan form, filling it according to the "flags" string
 * extra. "true" reads a SaleOfLetter under "percerdit", "false" reads a LetterOfCreditResponse
 * under "letterOfCredit", and "huixian" restores credit, amount and monthly rate from the
 * "loanInfo" shared preferences. A LoanPeriodLoadTask is started, and the trial and confirm
 * buttons get CalculateClickListener and ConfirmClickListener2, which receive this activity.
 */
package com.tallanor.shoppingmall.app.ui.lend;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.tallanor.shoppingmall.app.R;
import com.tallanor.shoppingmall.app.base.BaseActivity;
import com.tallanor.shoppingmall.app.bean.lend.LetterOfCreditResponse;
import com.tallanor.shoppingmall.app.bean.lend.LoanApplication;
import com.tallanor.shoppingmall.app.bean.lend.SaleOfLetter;

public class PreliminaryCreditActivity extends BaseActivity {

	/**
	 * Static, so every instance of this activity shares one array.
	 */
	public static String[] loanPeriods;
	String title;
	TextView percreditView;
	TextView monthlyRateView;
	TextView repayWayView;
	EditText amountInput;
	Spinner borrowCycleSpinner;
	String[] repayWayOptions;
	String[] cycleOptions;
	String cycleText;
	Integer cycleIndex;

	private Button trialButton;
	private Button confirmButton;
	LoanApplication loanApplication = new LoanApplication();

	@Override
	protected void onHandleMessage(Message msg) {
		// do nothing
	}

	/**
	 * Must run after setContentView, because each lookup searches the borrow_money layout; before
	 * that, findViewById returns null.
	 */
	public void initViews() {
		percreditView = (TextView) findViewById(R.id.tv_precredit);
		monthlyRateView = (TextView) findViewById(R.id.tv_monthlyRateValue);
		repayWayView = (TextView) findViewById(R.id.tv_repaywayValue);
		amountInput = (EditText) findViewById(R.id.et_applyamount);
		borrowCycleSpinner = (Spinner) findViewById(R.id.sp_borrowcycleValue);
		trialButton = (Button) findViewById(R.id.btn_trial);
		confirmButton = (Button) findViewById(R.id.btn_confirmborrow);
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.borrow_money);
		initViews();
		LoanPeriodLoadTask loanPeiodLoadTask = new LoanPeriodLoadTask(this);
		// The task runs asynchronously, and the code below does not wait for it.
		loanPeiodLoadTask.execute();
		Intent intent = getIntent();
		Bundle bundle = intent.getExtras();
		String flag = bundle.getString("flags");
		Log.i("flag", flag);
		// A credit of "0" is still shown but disables the confirm button. For example, percerdit
		// "0" shows 0 with confirm disabled, while "5000" shows 5000 and leaves confirm enabled.
		if (flag.equals("true")) {
			SaleOfLetter sl = (SaleOfLetter) bundle.getSerializable("percerdit");
			Log.i("sl", "" + sl);
			if ("0".equals(sl.getPercerdit())) {
				percreditView.setText(sl.getPercerdit());
				confirmButton.setEnabled(false);
			} else {
				percreditView.setText(sl.getPercerdit());
			}
		} else if (flag.equals("false")) {
			LetterOfCreditResponse letterOfCreditResponse = (LetterOfCreditResponse) bundle
					.getSerializable("letterOfCredit");
			if ("0".equals(letterOfCreditResponse.getPercerdit())) {
				percreditView.setText(letterOfCreditResponse.getPercerdit());
				confirmButton.setEnabled(false);
			} else {
				percreditView.setText(letterOfCreditResponse.getPercerdit());
			}
		} else if(flag.equals("huixian")) {
			// Missing preference keys read as "", so the three views are then left blank.
			SharedPreferences sharedPreferences = getSharedPreferences("loanInfo",
			Activity.MODE_PRIVATE);
			String precredit = sharedPreferences.getString("precredit", "");
			String loanMoney = sharedPreferences.getString("loanMoney", "");
			String loanlilv = sharedPreferences.getString("loanlilv", "");
			percreditView.setText(precredit);
			amountInput.setText(loanMoney);
			monthlyRateView.setText(loanlilv);
		}
		// Both listeners are attached whatever the flag is, including an unmatched one, where the
		// views keep their layout values.
		ConfirmClickListener2 confirmClickListener2 = new ConfirmClickListener2(this);
		confirmButton.setOnClickListener(confirmClickListener2);
		
		CalculateClickListener calculateClickListener=new CalculateClickListener(this);
		trialButton.setOnClickListener(calculateClickListener);
	}
}
