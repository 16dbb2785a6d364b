/*
 * Handles a tap on the bottom account button by routing on the current user: no user goes to
 * LoginView, getIsbind() returning "0" goes to the pay password and question setup view, and any
 * other value opens AccountBook and then calls the manager's clickAccount().
 */
package com.tallanor.shoppingmall.app.view.manager;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import com.tallanor.shoppingmall.app.config.LegalData;
import com.tallanor.shoppingmall.app.util.DialogUtil;
import com.tallanor.shoppingmall.app.util.StringUtils;
import com.tallanor.shoppingmall.app.view.AccountBook;
import com.tallanor.shoppingmall.app.view.HomeView;
import com.tallanor.shoppingmall.app.view.LoginView;
import com.tallanor.shoppingmall.app.view.usercontral.SetUserPaypwdQuestionView;

class BottomAccountClickListener implements View.OnClickListener {
	private final Activity activity;
    final BottomManager bottomManager;
    
    BottomAccountClickListener(BottomManager bottomManager,
    		                   Activity activity) {
		this.bottomManager = bottomManager;
		this.activity = activity;
	}

	@Override
    public void onClick(View v) {
		Log.i("shoppingmall", "点击账户按钮");
		MiddleManager.getInstance().changeView(HomeView.class);
		if(LegalData.getCurrentUser() != null){
			//判断，用户是否设置了密保码和交易密码
			if("0".equals(LegalData.getCurrentUser().getIsbind())){
				// The alert appears only when getIdcode() is non-empty; the switch to the setup
				// view below runs either way.
				if(!StringUtils.isEmpty((Object) LegalData.getCurrentUser().getIdcode())){
					DialogUtil.showAlert(activity, "您好，请设置密保问题和交易密码！");
				}
				MiddleManager.getInstance().changeView(SetUserPaypwdQuestionView.class);
			}else{
			    MiddleManager.getInstance().changeView(AccountBook.class);
			    bottomManager.clickAccount();
			}
		}else{
			MiddleManager.getInstance().changeView(LoginView.class);
		}
		
    }
}
