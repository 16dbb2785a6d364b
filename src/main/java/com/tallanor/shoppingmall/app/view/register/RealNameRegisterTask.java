/*
 * Registers a user from the real-name verification screen on a background thread. The response is
 * also stored on the view. On the UI thread it shows the outcome and goes to MySelfView on
 * success.
 */
package com.tallanor.shoppingmall.app.view.register;

import android.os.AsyncTask;
import android.widget.Toast;

import com.tallanor.shoppingmall.app.api.UserService;
import com.tallanor.shoppingmall.app.bean.ResponseEntity;
import com.tallanor.shoppingmall.app.bean.user.UserEntity;
import com.tallanor.shoppingmall.app.view.MySelfView;
import com.tallanor.shoppingmall.app.view.manager.MiddleManager;

class RealNameRegisterTask extends AsyncTask<UserEntity, Void, ResponseEntity>{
	final RealNameVerifyView view;
	
	RealNameRegisterTask(RealNameVerifyView v) {
		super();
		view = v;
	}

	@Override
	protected ResponseEntity doInBackground(UserEntity... params) {
		return registerUser(params);
	}
	
	@Override
	protected void onPostExecute(ResponseEntity result) {
		onRegisterResult(result);
	}

	protected ResponseEntity registerUser(UserEntity... params) {
		// The response is written to the view's response field as well as returned, so the screen
		// can read the last registration result.
		view.response = UserService.register(params[0]);
		return view.response;
	}
	
	protected void onRegisterResult(ResponseEntity result) {
		// A code of "0" means success; any other code shows the server's description text instead.
		if ("0".equals(result.getCode())) {
			Toast.makeText(view.context, "注册成功", Toast.LENGTH_SHORT).show();
			MiddleManager.getInstance().changeView(MySelfView.class);
		} else {
			Toast.makeText(view.context, result.getDesc(), Toast.LENGTH_SHORT).show();
		}
		// The base onPostExecute is called after the result has been handled.
		super.onPostExecute(result);
	}
}
