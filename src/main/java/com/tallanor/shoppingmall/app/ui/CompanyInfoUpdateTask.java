/*
 * Sends edited company details to the server in the background; on success it persists both region
 * selectors, confirms, and swaps the edit screen for the company info screen.
 */
package com.tallanor.shoppingmall.app.ui;

import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import com.tallanor.shoppingmall.app.bean.ResponseEntity;
import com.tallanor.shoppingmall.app.bean.user.UserEntity;
import com.tallanor.shoppingmall.app.api.UserApi;
import com.tallanor.shoppingmall.app.util.AddressSelector;

class CompanyInfoUpdateTask extends
		AsyncTask<UserEntity, Integer, ResponseEntity> {

	final UpdateCompanyInfoActivity activity;

	CompanyInfoUpdateTask(UpdateCompanyInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}

	@Override
	protected ResponseEntity doInBackground(UserEntity... params) {
		return UserApi.updateCompanyInfo(params[0]);
	}

	@Override
	protected void onPostExecute(ResponseEntity result) {
		if ("0".equals(result.getCode())) {
			// 信息修改成功
			activity.registerRegion.saveAddresses(activity, new AddressSelector[]{activity.registerRegion, activity.businessRegion});
			// Toasts use the application context, which stays valid after activity.finish() runs.
			Toast.makeText(activity.getApplicationContext(), "公司信息修改成功",
					Toast.LENGTH_SHORT).show();
			Intent intent = new Intent();
			intent.setClass(activity, ShowCompanyInfoActivity.class);
			activity.startActivity(intent);
			activity.finish();
		} else {
			Toast.makeText(activity.getApplicationContext(), result.getDesc(),
					Toast.LENGTH_SHORT).show();
		}
		super.onPostExecute(result);
	}

}
