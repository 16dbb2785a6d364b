/*
 * Validates a redeem request when the dialog button is pressed and, if every check passes, starts
 * a RedeemTask that verifies the pay password before the sale. Each failed check shows a toast and
 * returns without starting the task.
 */
package com.tallanor.shoppingmall.app.view.account;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

import cn.passguard.PassGuardEdit;

import com.tallanor.shoppingmall.app.util.AmountFormatter;
import com.tallanor.shoppingmall.app.widget.AccountEditText;

class RedeemConfirmListener implements DialogInterface.OnClickListener {
	final WeilibaoView view;
	private final PassGuardEdit edit;
	private final AccountEditText amountText;
	private final String cipherKey;
	private final Context context;

	RedeemConfirmListener(WeilibaoView paramWeilibaoView, PassGuardEdit paramPassGuardEdit, AccountEditText paramAccountEditText, Context paramContext, String paramString) {
		this.view = paramWeilibaoView;
		this.edit = paramPassGuardEdit;
		this.amountText = paramAccountEditText;
		this.context = paramContext;
		this.cipherKey = paramString;
	}

	public void onClick(DialogInterface paramDialogInterface, int paramInt) {
		String paypwd = this.edit.getOutput1();
		// The amount is stored on the view before any check, because RedeemTask later reads
		// view.amount instead of taking it as a parameter.
		this.view.amount = this.amountText.getText().toString();
		if ((paypwd == null) || (paypwd.trim().length() <= 0)) {
			Toast.makeText(this.context, "\u8bf7\u8f93\u5165\u4ea4\u6613\u5bc6\u7801", Toast.LENGTH_SHORT).show();
			return;
		}
		if (this.view.amount.trim().length() <= 0) {
			Toast.makeText(this.context, "\u8bf7\u8f93\u5165\u91d1\u989d", Toast.LENGTH_SHORT).show();
			return;
		}
		String returnAmtCut = AmountFormatter.formatTwoDecimals(this.view.amount.trim());
		if ("0.00".equals(returnAmtCut)) {
			Toast.makeText(this.context, "\u8d4e\u56de\u91d1\u989d\u9519\u8bef\uff0c\u8bf7\u91cd\u65b0\u8f93\u5165", Toast.LENGTH_SHORT).show();
			return;
		}
		// Commas from formatting are removed before parsing. The limit 9.99999999999E9 equals
		// 9,999,999,999.99, so any larger amount is refused.
		if (Double.parseDouble(AmountFormatter.removeCommas(returnAmtCut)) > 9.99999999999E9D) {
			Toast.makeText(this.context, "\u8d4e\u56de\u91d1\u989d\u8d85\u51fa", Toast.LENGTH_SHORT).show();
			return;
		}
		RedeemTask buyProduct = new RedeemTask(this, this.cipherKey, paypwd, this.context);
		// The password goes both to the constructor and as the execute argument that
		// verifyPassword reads.
		buyProduct.execute(paypwd);
	}
}
