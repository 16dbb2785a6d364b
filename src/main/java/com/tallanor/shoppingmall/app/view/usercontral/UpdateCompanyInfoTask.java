/*
 * Fetches company data for the company info form in the background and handles three outcomes on
 * the UI thread. Code "0" stores the returned user on the form and calls its initializer. Code
 * "-100" is handled as a login timeout: the session is cleared and the login view opens. Other
 * codes show the server's description. Any progress indicator held by DialogUtil is dismissed
 * before branching.
 */
package com.tallanor.shoppingmall.app.view.usercontral;

import android.os.AsyncTask;
import android.widget.Toast;

import com.tallanor.shoppingmall.app.api.LoginApi;
import com.tallanor.shoppingmall.app.api.UserApi;
import com.tallanor.shoppingmall.app.bean.ResponseEntity;
import com.tallanor.shoppingmall.app.bean.user.UserEntity;
import com.tallanor.shoppingmall.app.util.DialogUtil;
import com.tallanor.shoppingmall.app.view.LoginView;
import com.tallanor.shoppingmall.app.view.manager.MiddleManager;

class UpdateCompanyInfoTask extends AsyncTask<String, Integer, ResponseEntity> {

	final UpdateCopanyInfoView view;

	/**
	 * Constructor of UpdateCompanyInfoTask.
	 * @param updateCopanyInfoView
	 */
	UpdateCompanyInfoTask(UpdateCopanyInfoView updateCopanyInfoView) {
		view = updateCopanyInfoView;
	}

	protected ResponseEntity loadCompanyInfo(String... params) {
		// params[0] is sent as the company lookup id, so at least one string must be passed to
		// execute.
		return UserApi.findCompanyInfoById(params[0]);
	}

	protected void handleResult(ResponseEntity result) {
		// Dismissing first means the progress indicator closes on success, on timeout and on error
		// alike.
		DialogUtil.dismissProgress();
		if ("0".equals(result.getCode())) {
			view.user = (UserEntity) result.getList().get(0);
			view.initializer(view.user);
		} else if ("-100".equals(result.getCode())) {
			// The session is cleared before switching views, so the login screen starts with no
			// stale session.
			DialogUtil.showToast(view.context, "登录超时，请重新登录！");
			LoginApi.clearSession();
			MiddleManager.getInstance().changeView(LoginView.class);
		} else {
			// Only codes other than "0" and "-100" reach this toast, which shows the server's own
			// description.
			Toast.makeText(view.context, result.getDesc(), Toast.LENGTH_SHORT)
					.show();
		}
		super.onPostExecute(result);
	}

	@Override
	protected ResponseEntity doInBackground(String... params) {
		return loadCompanyInfo(params);
	}

	@Override
	protected void onPostExecute(ResponseEntity result) {
		handleResult(result);
	}
}
