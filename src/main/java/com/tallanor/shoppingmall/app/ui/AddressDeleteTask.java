/*
 * Deletes one saved shipping address off the UI thread and, once the server answers, either
 * returns to the address list or reports the server's message; the edit screen passed in is both
 * the toast context and the screen that gets closed.
 */
package com.tallanor.shoppingmall.app.ui;

import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import com.tallanor.shoppingmall.app.bean.ResponseEntity;
import com.tallanor.shoppingmall.app.bean.user.UserAddressEntity;
import com.tallanor.shoppingmall.app.api.UserAddressService;

class AddressDeleteTask extends AsyncTask<UserAddressEntity, Integer, ResponseEntity> {
	final UserAddressEdit activity;

	
	AddressDeleteTask(UserAddressEdit activity) {
		this.activity = activity;
	}

	@Override
	protected ResponseEntity doInBackground(UserAddressEntity... params) {
		return UserAddressService.deleteUserAddress(params[0]);
	}

	@Override
	protected void onPostExecute(ResponseEntity result) {
		super.onPostExecute(result);
		// Only the code "0" counts as success; a null code falls to the else branch because the
		// literal is the receiver of equals.
		if ("0".equals(result.getCode())) {
			// 删除成功
			Toast.makeText(activity, "删除成功！", Toast.LENGTH_SHORT).show();
			Intent intent = new Intent(activity, UserAddressList.class);
			activity.startActivity(intent);
			activity.finish();
		} else {
			Toast.makeText(activity, result.getDesc(), Toast.LENGTH_SHORT)
					.show();
		}
	}

}
