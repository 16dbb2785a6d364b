/*
 * Logs each tap on the title bar's back control and asks the MiddleManager singleton to go back to
 * the previous view.
 */
package com.tallanor.shoppingmall.app.view.manager;

import android.util.Log;
import android.view.View;

/**
 * 返回点击事件监听器
 */
class TitleBackListener implements View.OnClickListener {
    final TitleManager titleManager;
    
    TitleBackListener(TitleManager manager) {
        super();
        titleManager = manager;
    }

    @Override
    public void onClick(View v) {
        Log.i("shoppingmall", "返回");
        MiddleManager.getInstance().goBack();
    }
}
