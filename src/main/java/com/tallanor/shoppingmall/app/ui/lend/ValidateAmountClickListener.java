/*
 * Compares the requested amount with the checked amount on LoanMoneyActivity and opens the
 * password dialog only when the request does not exceed it.
 */
package com.tallanor.shoppingmall.app.ui.lend;

import android.view.View;
import android.widget.Toast;

class ValidateAmountClickListener implements View.OnClickListener {

	@Override
	public void onClick(View v) {
		// Both fields must hold numbers; blank or non-numeric text only shows a toast.
		Double applyAmount;
		Double checkAmount;
		try {
			applyAmount = Double.parseDouble(activity.applyAmount.getText()
					.toString());
			// checkAmount can hold status words set by BorrowingStateTask; in that case parsing
			// fails and the catch's toast is shown.
			checkAmount = Double.parseDouble(activity.checkAmount.getText()
					.toString());
		} catch (NumberFormatException e) {
			Toast.makeText(activity.getApplicationContext(), "请输入有效的金额",
					Toast.LENGTH_SHORT).show();
			return;
		}

		// Equal amounts pass: 3000 against 3000 opens the dialog, while 5000 against 3000 shows
		// the toast.
		if (applyAmount > checkAmount) {
			Toast.makeText(activity.getApplicationContext(), "申请贷款额度不能大于审核额度",
					Toast.LENGTH_SHORT).show();
		} else {
			activity.showPasswordDialog(activity);
		}
	}

	ValidateAmountClickListener(final LoanMoneyActivity activity) {
		super();
		this.activity = activity;
	}

	final LoanMoneyActivity activity;
}
