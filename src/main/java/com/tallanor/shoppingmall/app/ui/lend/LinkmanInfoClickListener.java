/*
 * Starts LinkmanInfoActivity from LoanMainActivity when the view is clicked. Nothing is passed to
 * the new screen and no result is read back.
 */
package com.tallanor.shoppingmall.app.ui.lend;

import android.content.Intent;
import android.view.View;

/**
 * 联系人信息
 */
class LinkmanInfoClickListener implements View.OnClickListener {
    final LoanMainActivity activity;

    LinkmanInfoClickListener(LoanMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(activity.getApplicationContext(), LinkmanInfoActivity.class);
        activity.startActivity(intent);
    }
}
