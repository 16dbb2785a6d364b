/*
 * Single click handler for the purchase screen that dispatches on view id. The agreement box
 * toggles the buy button, the agreement link opens MyFinancialAgreement, and the buy button checks
 * the amount and password before starting VerifyPayPasswordTask.
 */
package com.tallanor.shoppingmall.app.ui.financial;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.Toast;

import com.tallanor.shoppingmall.app.R;

/**
 * 
 * 处理立即购买点击处理
 *
 */
class MyBuyFinanceClickListener implements View.OnClickListener {

	final MyBuyFinance finance;

	MyBuyFinanceClickListener(MyBuyFinance finance) {
		this.finance = finance;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.cb_agree:
			if (finance.agreeCheckBox.isChecked()) {
				finance.buyButton.setEnabled(true);
				finance.buyButton.setBackgroundColor(Color.YELLOW);
			} else {
				finance.buyButton.setBackgroundColor(Color.GRAY);
				finance.buyButton.setEnabled(false);
			}
			break;
		case R.id.tv_treaty:
			Intent intent = new Intent(finance, MyFinancialAgreement.class);
			finance.startActivity(intent);
			break;
		case R.id.btn_buy:
			String investAmount = finance.investAmountEdit.getText().toString();
			if (investAmount.equalsIgnoreCase("")) {
				Toast.makeText(finance, "请输入购买金额！",Toast.LENGTH_LONG).show();
			} else {

				// 判断购买金额不得小于起点金额
				if (Double.valueOf(investAmount) < Double
						.valueOf(finance.plan.getMinInvestAmount())) {
					Toast.makeText(finance, "购买金额不得小于起投金额！",
							Toast.LENGTH_LONG).show();
					// The break leaves the switch, so a too-small amount stops here. For example,
					// entering 50 against a minimum of 100 shows the toast and sends nothing.
					break;
				}
				// An empty output from the password field is treated as no password entered.
				String payPwd = finance.payPwdEdit.getOutput1();
				if (payPwd.equalsIgnoreCase("")) {
					Toast.makeText(finance, "请输入支付密码！",
							Toast.LENGTH_LONG).show();
				} else {
					// 执行购买
					new VerifyPayPasswordTask(this, payPwd, investAmount)
							.execute(payPwd);
				}
			}
		}
	}
}
