/*
 * Agreement screen opened from BankLoansView. Each onResume starts DealBorrowingStateTask and
 * LoanAgreementTask2 with this view. Once the checkbox is ticked, the agree button switches to
 * LoanMainView through MiddleManager; otherwise a toast asks the user to accept the terms.
 */
package com.tallanor.shoppingmall.app.view.lend;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Toast;

import com.tallanor.shoppingmall.app.R;
import com.tallanor.shoppingmall.app.view.manager.BaseView;
import com.tallanor.shoppingmall.app.view.manager.MiddleManager;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

public class DealView extends BaseView {
	String loanid;
	@ViewInject(id = R.id.wv_content)
	WebView wv_content;
	@ViewInject(id = R.id.cb1_deal)
	private CheckBox cb1;
	@ViewInject(id = R.id.btnloanrzDeal)
	Button btnloanrzDeal;

	public DealView(Context context) {
		super(context);
	}

	public DealView(Context context, Bundle bundle) {
		super(context, bundle);
	}

	@Override
	public int getId() {
		return 148;
	}

	@Override
	protected void init() {
		showInMiddle = (ViewGroup) View.inflate(context, R.layout.loan_deal,
				null);
		FinalActivity.initInjectedView(this, showInMiddle);
	}

	@Override
	public void onResume() {
		// Both tasks start on every resume, so coming back to this view reloads the status and the
		// agreement.
		getstatus();
		new LoanAgreementTask2(this, this).executeProxy();
	}

	public void getstatus() {
		new DealBorrowingStateTask(this).execute();
	}

	@Override
	protected void setListener() {
		cb1.setOnClickListener(this);
		btnloanrzDeal.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.cb1_deal:
			// Checking enables the button; unchecking leaves it enabled, so the button handler
			// rechecks the box before moving on.
			if (cb1.isChecked()) {
				btnloanrzDeal.setEnabled(true);
			}
			break;
		case R.id.btnloanrzDeal:
			if (cb1.isChecked()) {
				MiddleManager.getInstance().changeView(LoanMainView.class);
			} else {
				Toast.makeText(context, "同意协议条款您才能继续！", Toast.LENGTH_SHORT).show();
			}
			break;
		}
	}
}
