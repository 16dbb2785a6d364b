/*
 * Screen that only shows the my_finance_agreement layout; MyBuyFinanceClickListener opens it from
 * the agreement link, and it handles no messages.
 */
package com.tallanor.shoppingmall.app.ui.financial;

import android.os.Bundle;
import android.os.Message;

import com.tallanor.shoppingmall.app.R;
import com.tallanor.shoppingmall.app.base.BaseActivity;

/**
 * 协议
 * 
 */
public class MyFinancialAgreement extends BaseActivity {

	@Override
	protected void onHandleMessage(Message msg) {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_finance_agreement);
	}
}
