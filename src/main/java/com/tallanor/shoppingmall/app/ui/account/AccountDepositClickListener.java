/*
 * Routes the two transfer buttons on the deposit screen to their dialogs, passing the activity
 * itself as the dialog context; clicks on any other view do nothing.
 */
package com.tallanor.shoppingmall.app.ui.account;

import android.view.View;

import com.tallanor.shoppingmall.app.R;

/**
 * 保証金口座画面のクリックリスナー。
 */
class AccountDepositClickListener implements View.OnClickListener {
    final AccountDeposit accountDeposit;

    AccountDepositClickListener(final AccountDeposit accountDeposit) {
        this.accountDeposit = accountDeposit;
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_balanceToDeposit:
                accountDeposit.showBalanceToDepositDialog(accountDeposit);
                break;
            case R.id.btn_DepositToBalance:
                accountDeposit.showDepositToBalanceDialog(accountDeposit);
                break;
        }
    }
}
