/*
 * Creates or updates a shipping address depending on the edit screen's isAddMode flag, then on
 * success records the picked region names and ids in preferences and returns to the address list.
 * The task reads the activity's addressEntity and addressPicker, so those must be set before it
 * runs.
 */
package com.tallanor.shoppingmall.app.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.widget.Toast;

import com.tallanor.shoppingmall.app.bean.ResponseEntity;
import com.tallanor.shoppingmall.app.bean.user.UserAddressEntity;
import com.tallanor.shoppingmall.app.api.UserAddressService;

class AddressSaveTask extends AsyncTask<UserAddressEntity, Integer, ResponseEntity> {
	final UserAddressEdit activity;

	
	AddressSaveTask(UserAddressEdit activity) {
		this.activity = activity;
	}

	@Override
	protected ResponseEntity doInBackground(UserAddressEntity... params) {
		ResponseEntity result = null;
		if (activity.isAddMode) {
			result = UserAddressService.saveUserAddress(params[0]);
		} else {
			// In edit mode the id of the address being edited is copied onto the submitted entity
			// so the update targets that record.
			params[0].setAddressid(activity.addressEntity
					.getAddressid());
			result = UserAddressService.updateUserAddress(params[0]);
		}
		return result;
	}

	@Override
	protected void onPostExecute(ResponseEntity result) {
		if ("0".equals(result.getCode())) {
			// 保存用户地址id
			SharedPreferences sp = activity.getSharedPreferences(
					"addressArrays", UserAddressEdit.MODE_PRIVATE);
			SharedPreferences.Editor editor = sp.edit();
			// Each region name is the key and its id the value in the private "addressArrays"
			// file; saving a name that is already present overwrites its id.
			editor.putInt(activity.addressPicker.getProvinceName(), activity.addressPicker
					.getProvinceId());
			editor.putInt(activity.addressPicker.getCityName(), activity.addressPicker
					.getCityId());
			editor.putInt(activity.addressPicker.getCountyName(), activity.addressPicker
					.getCountyId());
			editor.commit();
			if (activity.isAddMode) {
				Toast.makeText(activity, "添加收货地址成功！", Toast.LENGTH_SHORT)
						.show();
			} else {
				Toast.makeText(activity, "修改收货地址成功！", Toast.LENGTH_SHORT)
						.show();
			}
			Intent intent = new Intent(activity, UserAddressList.class);
			activity.startActivity(intent);
			activity.finish();
		} else {
			// Failures use a long toast, unlike the success messages.
			Toast.makeText(activity, result.getDesc(), Toast.LENGTH_LONG)
					.show();
		}
		super.onPostExecute(result);
	}

}
