/*
 * Handles a tap on the bottom myself button: it switches to HomeView first, then to MySelfView
 * plus clickMyself() when a current user exists, else to LoginView.
 */
package com.tallanor.shoppingmall.app.view.manager;

import android.util.Log;
import android.view.View;

import com.tallanor.shoppingmall.app.config.LegalData;
import com.tallanor.shoppingmall.app.view.HomeView;
import com.tallanor.shoppingmall.app.view.LoginView;
import com.tallanor.shoppingmall.app.view.MySelfView;

class BottomMyselfClickListener implements View.OnClickListener{
	final BottomManager bottomManager;
	
	BottomMyselfClickListener(BottomManager bottomManager){
		this.bottomManager = bottomManager;
	}
	@Override
    public void onClick(View v) {
		Log.i("shoppingmall", "点击我的按钮");
			MiddleManager.getInstance().changeView(HomeView.class);
		    // A user whose getIdcode() is null is sent to LoginView just like no user, and
		    // getIsbind() is not checked here.
		    if(LegalData.getCurrentUser() != null && LegalData.getCurrentUser().getIdcode() != null){
		    	MiddleManager.getInstance().changeView(MySelfView.class);
		    	bottomManager.clickMyself();
		     }else{
			     MiddleManager.getInstance().changeView(LoginView.class);
		     }
    }
}
