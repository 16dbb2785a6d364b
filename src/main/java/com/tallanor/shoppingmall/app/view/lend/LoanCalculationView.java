/*
 * Shows a repayment trial in the lvv_borrowtiral list. init inflates the borrow_trial layout and
 * binds the list. Each onResume starts a new RepaymentTrialTask for this view, so the trial is
 * loaded again every time the view is shown.
 */
package com.tallanor.shoppingmall.app.view.lend;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.tallanor.shoppingmall.app.R;
import com.tallanor.shoppingmall.app.view.manager.BaseView;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

/**
 * 还款计算试算
 */
public class LoanCalculationView extends BaseView {

	public LoanCalculationView(Context context) {
		super(context);
	}

	public LoanCalculationView(Context context, Bundle bundle) {
		super(context, bundle);
	}

	@Override
	public int getId() {
		return 73;
	}

	@ViewInject(id = R.id.lvv_borrowtiral)
	ListView lv_borrowtiral;

	@Override
	protected void setListener() {
	}

	public void gettrial() {
	     // The task is handed this view and an empty String array, so it gets no request
	     // parameters from here.
	     new RepaymentTrialTask(this).execute(new String[0]);

	}

	@Override
	public void onResume() {
		gettrial();

	}

	@Override
	protected void init() {
		showInMiddle = (ViewGroup) View.inflate(context, R.layout.borrow_trial, null);
		FinalActivity.initInjectedView(this, showInMiddle);

	}

}
