/*
 * Sets the user's pay password. The background step sends the current member id and the first
 * execute argument as the pay password through UserApi.registerAccount with the activity's
 * cipherKey. On code "0" the current user is marked bound, a toast confirms, the view manager
 * switches to MySelfView and the activity finishes; otherwise the server description is shown as a
 * toast.
 */
package com.tallanor.shoppingmall.app.ui;

import android.os.AsyncTask;
import android.widget.Toast;

import com.tallanor.shoppingmall.app.bean.ResponseEntity;
import com.tallanor.shoppingmall.app.bean.user.UserPwdEntity;
import com.tallanor.shoppingmall.app.config.LegalData;
import com.tallanor.shoppingmall.app.api.UserApi;
import com.tallanor.shoppingmall.app.view.MySelfView;
import com.tallanor.shoppingmall.app.view.manager.MiddleManager;

class SetPayPwdTask extends AsyncTask<String, Void, Object> {
	final SetUserPaypwdActivity activity;
	SetPayPwdTask(SetUserPaypwdActivity setuserpaypwdactivity) {
		super();
		activity=setuserpaypwdactivity;
	}

	/**
	 * 用于设置密码
	 */
	protected ResponseEntity submitPayPassword(String... params) {
		UserPwdEntity user = new UserPwdEntity();
		user.setMemberid(LegalData.getCurrentUser().getMemberid());
		// The password must be passed as the first execute argument; with none, params[0] throws.
		user.setPayPwd(params[0]);
		return UserApi.registerAccount(user,activity.cipherKey);
	}

	/**
	 * 提示设置交易密码是否成功，成功后进入个人中心
	 */
	protected void onPayPwdResult(ResponseEntity responseEntity) {
		if ("0".equals(responseEntity.getCode())) {
			// Updates the in-memory user so later reads of its isbind flag see "1".
			LegalData.getCurrentUser().setIsbind("1");
			Toast.makeText(activity.getApplicationContext(), "设置交易密码成功", Toast.LENGTH_SHORT)
					.show();

			// The view switch happens before finish so MySelfView is in place when this activity
			// closes.
			MiddleManager.getInstance().changeView(MySelfView.class);
			activity.finish();
		} else {
			Toast.makeText(activity.getApplicationContext(),
					responseEntity.getDesc(), Toast.LENGTH_SHORT).show();
		}
		super.onPostExecute(responseEntity);
	}

	@Override
	protected Object doInBackground(String... params) {
		return submitPayPassword(params);
	}

	@Override
	protected void onPostExecute(Object result) {
		onPayPwdResult((ResponseEntity)result);
	}

	@Override
	protected void onPreExecute() {

		super.onPreExecute();
	}
}
