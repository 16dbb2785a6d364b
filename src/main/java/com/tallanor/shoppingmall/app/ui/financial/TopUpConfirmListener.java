/*
 * Confirm-button handler for the top-up dialog. It holds the password field, the amount field and
 * the key that showRechargeDialog created, so verification uses the same key the field encrypted
 * with.
 */
package com.tallanor.shoppingmall.app.ui.financial;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.EditText;

import cn.passguard.PassGuardEdit;

/**
 * 充值确认事件
 *
 */
class TopUpConfirmListener implements DialogInterface.OnClickListener {
	final MyBuyFinance finance;
	private final PassGuardEdit edit;
	private final EditText amountEdit;
	private final String key;
	private final Context context;

	TopUpConfirmListener(MyBuyFinance finance, PassGuardEdit edit,
			EditText amountEdit, String key, Context context) {
		this.finance = finance;
		this.edit = edit;
		this.amountEdit = amountEdit;
		this.key = key;
		this.context = context;
	}

	@Override
	public void onClick(DialogInterface dialog, int whichButton) {
		String payPwd = edit.getOutput1();
		String amount = amountEdit.getText().toString();
		// Verification starts only when both inputs are non-blank and the amount text is not "0".
		// For example, amount "200" with a password starts the task, while amount "0" or a blank
		// field sends nothing.
		if (payPwd.trim().length() > 0 && amount.trim().length() > 0
				&& !"0".equals(amount)) {
			new VerifyRechargePasswordTask(this, key, amount, context)
					.execute(payPwd);
		}

	}
}
