/*
 * Sends the registration form to UserService.register in the background. It then resets the
 * RegisterView form and reports the outcome. A code of "0" moves to MySelfView; any other code
 * shows the server's description.
 */
package com.tallanor.shoppingmall.app.view.register;

import android.os.AsyncTask;
import android.widget.Toast;

import com.tallanor.shoppingmall.app.api.UserService;
import com.tallanor.shoppingmall.app.bean.ResponseEntity;
import com.tallanor.shoppingmall.app.bean.user.UserEntity;
import com.tallanor.shoppingmall.app.util.DialogUtil;
import com.tallanor.shoppingmall.app.view.MySelfView;
import com.tallanor.shoppingmall.app.view.manager.MiddleManager;

class RegisterTask extends AsyncTask<UserEntity, Void, ResponseEntity> {
	final RegisterView view;

	RegisterTask(RegisterView v) {
		super();
		view = v;
	}

	/**
	 * Only the first UserEntity is sent; any further arguments are ignored.
	 */
	protected ResponseEntity registerUser(UserEntity... params) {
		ResponseEntity response = UserService.register(params[0]);
		return response;
	}

	/**
	 * The form is cleared and the save control is made clickable again before the result is
	 * checked, so this happens on success and failure alike.
	 */
	protected void onRegisterResult(ResponseEntity result) {
		view.saveUserInfoId.setClickable(true);
		view.registerPasswordText.setText("");
		view.registerPasswordRepatText.setText("");
		view.userPhoneNumText.setText("");
		view.et_introducer.setText("");
		view.cb1_deal.setChecked(false);
		// Clears the static verification-code response that SendVerifyCodeTask stores, along with
		// the code text field below.
		RegisterView.verifycodeResponse = null;
		view.identifyCodeText.setText("");
		// The progress dialog is dismissed here, whatever the result.
		DialogUtil.dismissProgress();
		if ("0".equals(result.getCode())) {
			Toast.makeText(view.context, "注册成功", Toast.LENGTH_SHORT).show();
			MiddleManager.getInstance().changeView(MySelfView.class);
		} else {
			Toast.makeText(view.context, result.getDesc(), Toast.LENGTH_SHORT).show();
		}
		super.onPostExecute(result);
	}
	
	@Override
	protected ResponseEntity doInBackground(UserEntity... params) {
		return registerUser(params);
	}

	@Override
	protected void onPostExecute(ResponseEntity result) {
		onRegisterResult(result);
	}
}
