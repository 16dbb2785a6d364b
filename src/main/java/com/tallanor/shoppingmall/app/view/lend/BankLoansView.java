/*
 * Introductory bank-loan screen with a single apply button. Tapping it writes "1" through
 * LegalData.setUserAvatar, turns on LegalData auto-login and switches the middle area to DealView
 * through MiddleManager.
 */
package com.tallanor.shoppingmall.app.view.lend;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.tallanor.shoppingmall.app.R;
import com.tallanor.shoppingmall.app.config.LegalData;
import com.tallanor.shoppingmall.app.view.manager.BaseView;
import com.tallanor.shoppingmall.app.view.manager.MiddleManager;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

public class BankLoansView extends BaseView {
	@ViewInject(id = R.id.btn_applyfor)
	Button applyfor;
	
	public BankLoansView(Context context) {
		super(context);
	}

	public BankLoansView(Context context, Bundle bundle) {
		super(context, bundle);
	}

	@Override
	public int getId() {
		return 288;
	}


	@Override
	protected void init() {
		showInMiddle = (ViewGroup) View.inflate(context,
				R.layout.applyforbankloans, null);
		FinalActivity.initInjectedView(this, showInMiddle);
	}
	@Override
	protected void setListener() {
		applyfor.setOnClickListener(this);
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_applyfor:
			LegalData.setUserAvatar("1");
			LegalData.setAutoLogin(true);
			MiddleManager.getInstance().changeView(DealView.class);
			break;
		}
		// Runs for every click, after the view switch in the apply case, so the base class also
		// handles each click.
		super.onClick(v);
	}
}
