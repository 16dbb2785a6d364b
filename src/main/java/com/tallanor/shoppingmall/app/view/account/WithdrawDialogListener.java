/*
 * Handles a dialog button by switching to the AccountBook view, whichever button was pressed.
 * Neither the dialog nor the stored WithdrawView is used.
 */
package com.tallanor.shoppingmall.app.view.account;

import android.content.DialogInterface;

import com.tallanor.shoppingmall.app.view.AccountBook;
import com.tallanor.shoppingmall.app.view.manager.MiddleManager;

class WithdrawDialogListener implements DialogInterface.OnClickListener {
    final WithdrawView withdrawView;

    WithdrawDialogListener(
            final WithdrawView withdrawView) {
        this.withdrawView = withdrawView;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        // 返回账目管理界面
        MiddleManager.getInstance()
        .changeView(AccountBook.class);
    }
}
