/*
 * Holds the amount and state text views of one loan row; the constructor fills the @ViewInject
 * fields by looking up their ids inside the given row view.
 */
package com.tallanor.shoppingmall.app.view.lend;

import android.view.View;
import android.widget.TextView;

import com.tallanor.shoppingmall.app.R;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

/**
 * ListView中包含文字的Item
 */
class BankLoanViewHolder {

	@ViewInject(id = R.id.amount)
	TextView amountView;
	@ViewInject(id = R.id.state)
	TextView stateView;
	final BankLoanAdapter adapter;

	public BankLoanViewHolder(BankLoanAdapter adapter,View view) {
		this.adapter = adapter;
		// 注入view
		FinalActivity.initInjectedView(this, view);
	}
}
