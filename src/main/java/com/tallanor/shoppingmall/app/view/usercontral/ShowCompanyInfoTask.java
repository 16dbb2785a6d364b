/*
 * Loads company details by id in the background. On code "0" it stores the first returned user on
 * the company info view and populates the view from it. Any other code shows the server's
 * description text as a toast.
 */
package com.tallanor.shoppingmall.app.view.usercontral;

import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.tallanor.shoppingmall.app.api.UserApi;
import com.tallanor.shoppingmall.app.bean.ResponseEntity;
import com.tallanor.shoppingmall.app.bean.user.UserEntity;

class ShowCompanyInfoTask extends AsyncTask<String, Integer, ResponseEntity> {

	final ShowCompanyInfoView view;

	/**
	 * Constructor of ShowCompanyInfoTask.
	 * @param showCompanyInfoView
	 */
	ShowCompanyInfoTask(ShowCompanyInfoView showCompanyInfoView) {
		view = showCompanyInfoView;
	}

	/**
	 * The id is taken from params[0], so execute must be given at least one string.
	 */
	protected ResponseEntity loadCompanyInfo(String... params) {
		return UserApi.findCompanyInfoById(params[0]);
	}

	protected void handleResult(ResponseEntity result) {
		if ("0".equals(result.getCode())) {
			// The cast assumes the success response's first list item is a UserEntity. The stored
			// user is then logged by company name before the view is initialized.
			view.user = (UserEntity) result.getList().get(0);
			Log.i("user", view.user.getCompanyName());
			view.initialize(view.user);
		} else {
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
