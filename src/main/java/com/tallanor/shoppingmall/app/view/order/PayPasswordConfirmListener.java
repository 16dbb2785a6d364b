/*
 * Confirm button of the trade-password dialog on the order details screen. It reads the password
 * from PassGuardEdit. An empty entry shows a prompt and reopens the dialog for the same order.
 * Otherwise it starts VerifyPasswordTask, which receives this listener together with the seller
 * and order ids.
 */
package com.tallanor.shoppingmall.app.view.order;

import android.content.DialogInterface;
import android.widget.Toast;

import cn.passguard.PassGuardEdit;

// 输入交易密码对话框确认点击监听器
class PayPasswordConfirmListener implements DialogInterface.OnClickListener {
    final OrderDetails orderDetails;

    private final PassGuardEdit passwordEdit;

    private final String orderId;

    private final String sellerId;

    PayPasswordConfirmListener(OrderDetails orderDetails,
            PassGuardEdit passwordEdit, String orderId, String sellerId) {
        this.orderDetails = orderDetails;
        this.passwordEdit = passwordEdit;
        this.orderId = orderId;
        this.sellerId = sellerId;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        final String input = this.passwordEdit.getOutput1();
        // Because of the trim, input made only of spaces counts as empty.
        if (input == null || input.trim().length() <= 0) {
            Toast.makeText(this.orderDetails.context, "请输入交易密码", Toast.LENGTH_SHORT).show();
            // The dialog is shown again for the same order id so the user can retry without going
            // back.
            this.orderDetails.showPwdDialog(this.orderId);
        } else {
            (new VerifyPasswordTask(this, this.sellerId, this.orderId)).execute(input);
        }
    }
}
