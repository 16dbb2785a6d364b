/*
 * Handles the cancel button of a dialog on DealInfoServiceView; onClick takes no action of its
 * own.
 */
package com.tallanor.shoppingmall.app.view.lend;

import android.content.DialogInterface;

/**
 * 取消按钮监听
 *
 */
class DialogCancelListener implements DialogInterface.OnClickListener {
    final DealInfoServiceView dealInfoView;

    DialogCancelListener(DealInfoServiceView view) {
        this.dealInfoView = view;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
