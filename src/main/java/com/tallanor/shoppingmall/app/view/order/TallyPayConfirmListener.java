/*
 * Confirm button of the checkout password dialog. An empty password, as judged by
 * StringUtils.isEmpty, re-enables the submit button and shows a prompt without retrying. A
 * non-empty one starts SubmitTallyOrderTask with this listener and the order id.
 */
package com.tallanor.shoppingmall.app.view.order;

import android.content.DialogInterface;
import android.widget.Toast;

import cn.passguard.PassGuardEdit;

import com.tallanor.shoppingmall.app.util.StringUtils;

// 消费对话框确认点击监听器
class TallyPayConfirmListener implements DialogInterface.OnClickListener {

    final TallyOrderView tallyView;

    private final PassGuardEdit passwordEdit;

    private final String orderId;

    TallyPayConfirmListener(TallyOrderView tallyView,
            PassGuardEdit passwordEdit, String orderId) {
        this.tallyView = tallyView;
        this.passwordEdit = passwordEdit;
        this.orderId = orderId;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String input = this.passwordEdit.getOutput1();
        if (StringUtils.isEmpty((Object) input)) {
        	// No task runs on this path, so the button has to be re-enabled here; otherwise it
        	// would stay unclickable.
        	this.tallyView.submitOrder.setClickable(true);
            Toast.makeText(this.tallyView.context, "请输入交易密码", Toast.LENGTH_SHORT)
                    .show();
        } else {
            // 支付密码校验
            (new SubmitTallyOrderTask(this, this.orderId)).execute(input);
        }
    }
}
