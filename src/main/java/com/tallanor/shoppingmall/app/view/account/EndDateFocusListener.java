/*
 * Opens the end-date picker dialog held by XpenseTrackerView whenever the field this listener is
 * attached to gains focus; losing focus does nothing.
 */
package com.tallanor.shoppingmall.app.view.account;

import android.view.View;

//点击显示日期 选择对话框 
class EndDateFocusListener implements View.OnFocusChangeListener
{
    final XpenseTrackerView xpenseTrackerView;

    EndDateFocusListener(
            final XpenseTrackerView xpenseTrackerView) {
        this.xpenseTrackerView = xpenseTrackerView;
    }

    @Override
    public void onFocusChange(final View v, final boolean hasFocus) 
    {
        if (hasFocus) 
        {
            this.xpenseTrackerView.endDateDialog.show();
        }
    }
}
