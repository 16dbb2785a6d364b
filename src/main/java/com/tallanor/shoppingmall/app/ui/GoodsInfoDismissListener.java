/*
 * Dialog button handler that only dismisses the dialog it was clicked in, leaving the goods info
 * activity on screen.
 */
package com.tallanor.shoppingmall.app.ui;

import android.content.DialogInterface;

// ダイアログボックスを閉じるリスナー
class GoodsInfoDismissListener implements DialogInterface.OnClickListener {
    final GoodsInfoActivity activity;

    GoodsInfoDismissListener(GoodsInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // ダイアログボックスを閉じる
        dialog.dismiss();

    }

}
