/*
 * Loads a company profile off the main thread. doInBackground calls UserApi.findCompanyInfoById
 * with the first execute argument as the id, and onPostExecute passes the response to
 * showCompanyInfo. On code "0" the first list entry becomes the activity's user and is handed to
 * ShowCompanyInfoActivity.showCompanyInfo; otherwise the server description is shown as a toast.
 */
package com.tallanor.shoppingmall.app.ui;

import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.tallanor.shoppingmall.app.bean.ResponseEntity;
import com.tallanor.shoppingmall.app.bean.user.UserEntity;
import com.tallanor.shoppingmall.app.api.UserApi;

class LoadCompanyInfoTask extends AsyncTask<String, Void, Object> {
	final ShowCompanyInfoActivity activity;
	LoadCompanyInfoTask(ShowCompanyInfoActivity showcompanyinfoactivity) {
		super();
		activity=showcompanyinfoactivity;
	}

	/**
	 * 从服务器加载用户资料
	 */
	protected ResponseEntity fetchCompanyInfo(String... params) {
		// The caller must pass the id to execute; calling it with no arguments makes params[0]
		// throw ArrayIndexOutOfBoundsException.
		return UserApi.findCompanyInfoById(params[0]);
	}

	protected void showCompanyInfo(ResponseEntity responseEntity) {
		// 判断接口调用成功与否
		if ("0".equals(responseEntity.getCode())) {
			// Only the first result is used, so on success the list must hold at least one
			// UserEntity.
			activity.user = (UserEntity) responseEntity.getList().get(0);
			Log.i("user", activity.user.getCompanyName());
			// 展示企业资料
			activity.showCompanyInfo(activity.user);

		} else {
			Toast.makeText(activity.getApplicationContext(),
					responseEntity.getDesc(), Toast.LENGTH_SHORT).show();
		}
		super.onPostExecute(responseEntity);
	}

	@Override
	protected Object doInBackground(String... params) {
		return fetchCompanyInfo(params);
	}

	@Override
	protected void onPostExecute(Object result) {
		showCompanyInfo((ResponseEntity) result);
	}
}
