/*
 * Handles the transfer dialog's confirm button: it re-enables the balance-to-deposit button,
 * checks the password and amount fields, and starts VerifyPasswordTask, which performs the
 * transfer once the password passes.
 */
package com.tallanor.shoppingmall.app.view.account;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Toast;

import cn.passguard.PassGuardEdit;

/**
 * 转账确认按钮事件监听器
 **/
// 确认按钮监听器
class TransferConfirmListener implements DialogInterface.OnClickListener {
	private final PassGuardEdit passwordEdit;
	private final EditText amountEdit;
	private final String transferAmount;
	final AccountDepositView accountDepositView;

	TransferConfirmListener(
			final AccountDepositView accountDepositView,
			final PassGuardEdit passwordEdit, 
			final EditText amountEdit,
			final String transferAmount) {
		
		this.accountDepositView = accountDepositView;
		this.passwordEdit = passwordEdit;
		this.amountEdit = amountEdit;
		this.transferAmount = transferAmount;
	}

	public void onClick(final DialogInterface dialog, final int which) {
	    // The button is re-enabled on every path, even when input is rejected, so the user can
	    // open the dialog again.
	    this.accountDepositView.btnBalanceToDeposit.setClickable(true);
		String strTxPwd = passwordEdit.getOutput1();
		if (strTxPwd == null || strTxPwd.equals("")) {
			Toast.makeText(this.accountDepositView.context, "请输入交易密码", Toast.LENGTH_SHORT).show();
		} else {
			String remark = amountEdit.getText().toString();
			// A password of only spaces, or a blank amount, ends here with the amount prompt. The
			// amount text goes to the task as its remark argument.
			if(strTxPwd.trim().length()>0 && remark.trim().length()>0){
				new VerifyPasswordTask(this, transferAmount, 
		    			remark).execute(strTxPwd);
			} else {
				Toast.makeText(this.accountDepositView.context, "请输入转账金额", Toast.LENGTH_SHORT).show();
			}
		}
	}
}
