/*
 * Handles the recharge dialog's button by checking the password and amount fields. It then starts
 * either a Tempus payment order or an offline order for the amount, depending on the flag given at
 * construction.
 */
package com.tallanor.shoppingmall.app.ui.lend;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.EditText;

import cn.passguard.PassGuardEdit;
import cn.drabevo.tftpay.pluginlib.TempusPayHelper;

class RechargeDialogClickListener implements DialogInterface.OnClickListener {

	@Override
	public void onClick(DialogInterface paramDialogInterface, int paramInt) {
		String password = passwordEdit.getOutput1();

		String amount = amountEdit.getText().toString();

		// Only blank text and the exact string "0" are refused, so "0.00" or "00" still pass. On
		// rejection nothing happens and no message is shown, and only the amount is handed to the
		// task.
		if (password.trim().length() > 0 && amount.trim().length() > 0 && !"0".equals(amount)) {

			if (tempusPay) {

				TempusPayHelper tph = new TempusPayHelper(context);
				new TempusOrderTask(this, tph, context).execute(amount);
			} else {

				new OfflineOrderTask(this, context).execute(amount);
			}
		}
	}

	RechargeDialogClickListener(final LoanMoneyActivity activity, final PassGuardEdit passwordEdit, final EditText amountEdit,
			final boolean tempusPay, final Context context) {
		super();

		this.activity = activity;
		this.passwordEdit = passwordEdit;
		this.amountEdit = amountEdit;
		this.tempusPay = tempusPay;
		this.context = context;
	}

	final LoanMoneyActivity activity;
	private final PassGuardEdit passwordEdit;
	private final EditText amountEdit;
	private final boolean tempusPay;
	private final Context context;
}
