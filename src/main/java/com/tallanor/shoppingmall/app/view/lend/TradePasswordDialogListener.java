/*
 * Handles the confirm button of the trade-password dialog. It reads the guarded password output
 * and the typed amount, rejects an empty or blank password with a toast, and otherwise starts
 * TradePasswordVerifyTask. That task confirms the amount only if the server accepts the password.
 */
package com.tallanor.shoppingmall.app.view.lend;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

import cn.passguard.PassGuardEdit;

import com.tallanor.shoppingmall.app.widget.AccountEditText;

/**
 * 交易密码输入对话框确认监听器
 */
class TradePasswordDialogListener implements DialogInterface.OnClickListener {
    final DealInfoServiceView dealInfoView;
    private final String contractNo;
    private final AccountEditText amountEdit;
    private final PassGuardEdit passwordEdit;
    private final Context context;

    TradePasswordDialogListener(DealInfoServiceView view, PassGuardEdit passwordEdit, AccountEditText amountEdit, Context context, String contractNo) {
        dealInfoView = view;
        this.passwordEdit = passwordEdit;
        this.amountEdit = amountEdit;
        this.context = context;
        this.contractNo = contractNo;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        //后台判断密码是否正确
        String orignalPwd = passwordEdit.getOutput1();
        // The amount is copied to dealInfoView.querenMoney before the password check, so it is set
        // even when the empty-password branch returns early.
        dealInfoView.querenMoney=amountEdit.getText().toString();
        if (orignalPwd == null || orignalPwd.trim().length() <= 0) {
            Toast.makeText(context,
                    "请输入交易密码", Toast.LENGTH_SHORT).show();
            return;
        }
        new TradePasswordVerifyTask(this, contractNo, amountEdit, context).execute(orignalPwd);
    }
}
