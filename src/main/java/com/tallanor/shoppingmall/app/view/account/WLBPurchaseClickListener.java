/*
 * Validates the amount and pay password entered in the purchase dialog and, if both pass, hands
 * off to WLBPayTask for the password check. The entered amount is written onto the WeilibaoView's
 * amount field before any check. WLBPayTask later reads it from there when it calls buyWLB.
 */
package com.tallanor.shoppingmall.app.view.account;

import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;
import android.widget.Toast;

import cn.passguard.PassGuardEdit;

import com.tallanor.shoppingmall.app.util.AmountFormatter;
import com.tallanor.shoppingmall.app.widget.AccountEditText;

class WLBPurchaseClickListener implements DialogInterface.OnClickListener {
    private final PassGuardEdit passwordEdit;
    private final AccountEditText amountEdit;
    private final Context context;
    private final String productId;
    final WeilibaoView weilibaoView;

    WLBPurchaseClickListener(final WeilibaoView weilibaoView, final PassGuardEdit passwordEdit, final AccountEditText amountEdit, final Context context, final String productId) {
        this.weilibaoView = weilibaoView;
        this.passwordEdit = passwordEdit;
        this.amountEdit = amountEdit;
        this.context = context;
        this.productId = productId;
    }

    public void onClick(final DialogInterface dialogInterface, final int n) {
        // Read before the amount checks. This same output is what WLBPayTask sends as the password
        // and passes on to buyWLB.
        final String output1 = this.passwordEdit.getOutput1();
        this.weilibaoView.amount = this.amountEdit.getText().toString();
        if (this.weilibaoView.amount.trim().length() > 0) {
            final String trim = AmountFormatter.formatTwoDecimals(this.weilibaoView.amount.trim());
            // Input that formats to exactly "0.00" is refused before the size and password checks.
            if ("0.00".equals(trim)) {
                Toast.makeText(this.context, "申购金额错误，请重新输入", Toast.LENGTH_SHORT).show();
            }
            else {
                Log.i("amd", "------------------" + Double.parseDouble(AmountFormatter.removeCommas(trim)));
                // Amounts above 9,999,999,999.99 (9.99999999999E9) are refused. A value equal to
                // the bound is allowed.
                if (Double.parseDouble(AmountFormatter.removeCommas(trim)) > 9.99999999999E9) {
                    Toast.makeText(this.context, "申购金额过大", Toast.LENGTH_SHORT).show();
                }
                else if (output1 != null && output1.trim().length() > 0) {
                    // The product id goes in as the task's token. The password output is both the
                    // constructor's password and the single execute argument.
                    new WLBPayTask(this, this.productId, output1, this.context).execute(new String[] { output1 });
                }
                else {
                    Toast.makeText(this.context, "请输入交易密码", Toast.LENGTH_SHORT).show();
                }
            }
        }
        else {
            Toast.makeText(this.context, "请输入金额", Toast.LENGTH_SHORT).show();
        }
    }
}
