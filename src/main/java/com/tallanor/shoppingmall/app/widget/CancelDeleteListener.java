/*
 * Handles the cancel button of the cart delete-confirmation dialog opened by
 * CartItemClickListener; it only dismisses the dialog and leaves the list, layout and local store
 * unchanged.
 */
package com.tallanor.shoppingmall.app.widget;

import android.content.DialogInterface;

/**
 * 删除确认对话框中“取消”按钮事件
 */
class CancelDeleteListener implements DialogInterface.OnClickListener {

    final CartItemClickListener clickListener;

    CancelDeleteListener(CartItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
