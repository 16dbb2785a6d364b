/*
 * Handles a tap on the bottom order button with the same gate as the account button: no current
 * user leads to LoginView, getIsbind() returning "0" leads to SetUserPaypwdQuestionView, and any
 * other value opens MyOrder and calls clickorder().
 */
package com.tallanor.shoppingmall.app.view.manager;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import com.tallanor.shoppingmall.app.config.LegalData;
import com.tallanor.shoppingmall.app.util.DialogUtil;
import com.tallanor.shoppingmall.app.util.StringUtils;
import com.tallanor.shoppingmall.app.view.HomeView;
import com.tallanor.shoppingmall.app.view.LoginView;
import com.tallanor.shoppingmall.app.view.order.MyOrder;
import com.tallanor.shoppingmall.app.view.usercontral.SetUserPaypwdQuestionView;

class BottomOrderClickListener implements View.OnClickListener{
	private final Activity activity;
	final BottomManager bottomManager;
	BottomOrderClickListener(BottomManager bottomManager,Activity activity) {
		this.bottomManager = bottomManager;
		this.activity = activity;
	}
	@Override
    public void onClick(View v) {
		Log.i("shoppingmall", "点击订单按钮");
			// HomeView is switched to before any user check, so each branch below makes a second
			// view change.
			MiddleManager.getInstance().changeView(HomeView.class);
			if(LegalData.getCurrentUser() != null){
				if("0".equals(LegalData.getCurrentUser().getIsbind())){
					// The alert is shown only for a non-empty getIdcode(); the view switch after
					// it happens regardless.
					if(!StringUtils.isEmpty((Object) LegalData.getCurrentUser().getIdcode())){
					    DialogUtil.showAlert(activity,"您好，请设置密保问题和交易密码！");
					}
					MiddleManager.getInstance().changeView(SetUserPaypwdQuestionView.class);
				}else{	
					MiddleManager.getInstance().changeView(MyOrder.class);
					bottomManager.clickorder();
				}
			}else{
				MiddleManager.getInstance().changeView(LoginView.class);
			}
    }
}
