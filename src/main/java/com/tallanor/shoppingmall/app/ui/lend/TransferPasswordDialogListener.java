/*
 * Handles the transfer password dialog's button. It stores the amount in activity.repayMode,
 * checks both fields and, if they pass, starts TradePasswordVerifyTask with the password.
 */
package com.tallanor.shoppingmall.app.ui.lend;

import android.content.DialogInterface;
import android.widget.Toast;

import cn.passguard.PassGuardEdit;

import com.tallanor.shoppingmall.app.widget.AccountEditText;

class TransferPasswordDialogListener implements DialogInterface.OnClickListener {

	@Override
	public void onClick(DialogInterface paramDialogInterface, int paramInt) {
		String password = passwordEdit.getOutput1();

		// repayMode is written before the check, so it changes even when the input is then
		// rejected.
		activity.repayMode = accountEdit.getText().toString();

		// Only blank text and the exact string "0" are refused; "0.0" passes.
		if (password.trim().length() > 0
				&& activity.repayMode.trim().length() > 0
				&& !"0".equals(activity.repayMode)) {
			new TradePasswordVerifyTask(this, merchantCode, accountEdit)
					.execute(password);
		} else {
			Toast.makeText(activity, "金额不能为0并且金额和交易密码不能为空！", Toast.LENGTH_SHORT)
					.show();
		}
	}

	TransferPasswordDialogListener(final LoanMoneyActivity activity,
			final PassGuardEdit passwordEdit,
			final AccountEditText accountEdit, final String merchantCode) {
		super();

		this.activity = activity;
		this.passwordEdit = passwordEdit;
		this.accountEdit = accountEdit;
		this.merchantCode = merchantCode;
	}

	final LoanMoneyActivity activity;
	private final PassGuardEdit passwordEdit;
	private final AccountEditText accountEdit;
	private final String merchantCode;
}
