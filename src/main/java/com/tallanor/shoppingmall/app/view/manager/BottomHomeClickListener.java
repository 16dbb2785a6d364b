/*
 * Handles a tap on the bottom home button: it switches to HomeView with no user check, then tells
 * the shared BottomManager through clickHome().
 */
package com.tallanor.shoppingmall.app.view.manager;

import android.util.Log;
import android.view.View;

import com.tallanor.shoppingmall.app.view.HomeView;

class BottomHomeClickListener implements View.OnClickListener {
    final BottomManager bottomManager;

    BottomHomeClickListener(BottomManager bottomManager) {
		this.bottomManager = bottomManager;
	}

	@Override
    public void onClick(View v) {
		Log.i("shoppingmall", "点击首页按钮");
		MiddleManager.getInstance().changeView(HomeView.class);
		bottomManager.clickHome();
    }
}
