/*
 * Shows the financial agreement screen inside an injected WebView. Each resume sets
 * MyBuyFinanceView.isClear to false, so the purchase screen keeps its typed amount and password
 * when the user returns. It then reads "pwd", "amount" and "preferredPlanId" from the bundle and
 * passes them, in that argument order, to AgreementTask.executeProxy with this view as both
 * constructor arguments.
 */
package com.tallanor.shoppingmall.app.view.financial;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.tallanor.shoppingmall.app.R;
import com.tallanor.shoppingmall.app.view.manager.BaseView;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

/**
 * 理财协议界面
 * 
 * 
 */
public class MyFinancialAgreementView extends BaseView {
	@ViewInject(id = R.id.wv_content)
	WebView wv;

	public MyFinancialAgreementView(Context context) {
		super(context);
	}

	public MyFinancialAgreementView(Context context, Bundle bundle) {
		super(context, bundle);
	}

	@Override
	public int getId() {
		return 39;
	}

	@Override
	protected void init() {
		// 引入注入框架
		showInMiddle = (ViewGroup) View.inflate(context,
				R.layout.my_finance_agreement, null);

		FinalActivity.initInjectedView(this, showInMiddle);
	}

	/**
	 * The layout holds only a WebView, so no click handlers are registered.
	 */
	@Override
	protected void setListener() {
	}

	@Override
	public void onResume() {

		super.onResume();
		// Set before the task starts so the purchase screen keeps its input whenever it resumes
		// next.
		MyBuyFinanceView.isClear = false;

		String pwd = bundle.getString("pwd");
		String amount = bundle.getString("amount");
		String planId = bundle.getString("preferredPlanId");
		new AgreementTask(MyFinancialAgreementView.this,
				MyFinancialAgreementView.this).executeProxy(amount, pwd,
				planId);

	}
}
