/*
 * Handles the confirm button of the deposit dialog. It re-enables the deposit button and reads the
 * trade password and the amount. When both are present, it starts a TransferTask, which checks the
 * password against accountId and then hands the transfer to depositView.
 */
package com.tallanor.shoppingmall.app.view.account;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Toast;

import cn.passguard.PassGuardEdit;

class AccountDepositConfirmListener implements DialogInterface.OnClickListener{
	final AccountDepositView depositView;
	private final PassGuardEdit passwordEdit;
	private final EditText amountEdit;
	private final String accountId;
	
	AccountDepositConfirmListener(AccountDepositView depositView,PassGuardEdit passwordEdit,EditText amountEdit,String accountId){
		this.depositView = depositView;
		this.passwordEdit = passwordEdit;
		this.amountEdit = amountEdit;
		this.accountId = accountId;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// This runs before any check, so the button is clickable again even when validation
		// returns early.
		depositView.btnDepositToBalance.setClickable(true);
		String tradePassword = passwordEdit.getOutput1();
		if(tradePassword == null || tradePassword.equals("")){
			Toast.makeText(depositView.context, "请输入交易密码", Toast.LENGTH_SHORT).show();
			return;
		}
		String depositAmount = amountEdit.getText().toString(); // 转账金额
		// Only the exact text "0" is rejected here; "0.00" or " 0" pass this test and go on to the
		// task.
		if(tradePassword.trim().length()>0 && depositAmount.trim().length()>0 && !"0".equals(depositAmount)){
			// The password travels as the task's first parameter, which doInBackground reads as
			// params[0].
			new TransferTask(this,accountId,depositAmount).execute(tradePassword);
		}else {
			Toast.makeText(depositView.context, "请输入转账金额", Toast.LENGTH_SHORT).show();
		}
	}
	
}
