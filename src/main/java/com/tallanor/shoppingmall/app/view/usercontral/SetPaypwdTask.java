/*
 * Sends the payment password given as the first execute argument for the current member through
 * UserApi.registerAccount, together with SetUserPaypwdView's key. On the UI thread it always
 * dismisses the progress dialog. Code "0" sets the user's isbind flag to "1", shows a success
 * toast and switches to HomeView; any other code shows the server's description.
 */
package com.tallanor.shoppingmall.app.view.usercontral;

import android.os.AsyncTask;
import android.widget.Toast;

import com.tallanor.shoppingmall.app.bean.ResponseEntity;
import com.tallanor.shoppingmall.app.bean.user.UserPwdEntity;
import com.tallanor.shoppingmall.app.config.LegalData;
import com.tallanor.shoppingmall.app.api.UserApi;
import com.tallanor.shoppingmall.app.util.DialogUtil;
import com.tallanor.shoppingmall.app.view.HomeView;
import com.tallanor.shoppingmall.app.view.manager.MiddleManager;

class SetPaypwdTask extends
AsyncTask<String, Void, ResponseEntity> {
	final SetUserPaypwdView view;

	SetPaypwdTask(SetUserPaypwdView setUserPaypwdView) {
		view = setUserPaypwdView;
	}

	@Override
	protected ResponseEntity doInBackground(String... paramsArray) {
		UserPwdEntity entity = new UserPwdEntity();
		entity.setMemberid(LegalData.getCurrentUser().getMemberid());
		// Reads only paramsArray[0], so execute needs at least one argument.
		entity.setPayPwd(paramsArray[0]);
		return UserApi.registerAccount(entity, view.key);
	}

	@Override
	protected void onPostExecute(ResponseEntity result) {
		DialogUtil.dismissProgress();
		if ("0".equals(result.getCode())) {
			LegalData.getCurrentUser().setIsbind("1");
			Toast.makeText(view.context, "设置交易密码成功",
					Toast.LENGTH_SHORT).show();
			MiddleManager.getInstance().changeView(HomeView.class);
		} else {
			Toast.makeText(view.context,
					result.getDesc(), Toast.LENGTH_SHORT).show();
		}
	
		super.onPostExecute(result);
	}
}
