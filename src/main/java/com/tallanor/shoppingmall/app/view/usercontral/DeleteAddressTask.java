/*
 * Deletes one saved address in the background and reports the result on the UI thread. Code "0"
 * shows a success toast and returns to the address list view. Any other code shows the description
 * text sent by the server.
 */
package com.tallanor.shoppingmall.app.view.usercontral;

import android.os.AsyncTask;
import android.widget.Toast;

import com.tallanor.shoppingmall.app.api.UserAddressService;
import com.tallanor.shoppingmall.app.bean.ResponseEntity;
import com.tallanor.shoppingmall.app.bean.user.UserAddressEntity;
import com.tallanor.shoppingmall.app.view.manager.MiddleManager;

class DeleteAddressTask extends AsyncTask<UserAddressEntity, Integer, ResponseEntity> {

	final UserAddressEditeView view;

	/**
	 * Constructor of DeleteAddressTask.
	 * @param userAddressEditeView
	 */
	DeleteAddressTask(UserAddressEditeView userAddressEditeView) {
		view = userAddressEditeView;
	}

	/**
	 * execute must receive at least one entity. Only params[0] is sent, and any further entities
	 * are ignored.
	 */
	protected ResponseEntity deleteAddress(UserAddressEntity... params) {
		return UserAddressService.deleteUserAddress(params[0]);
	}

	protected void handleResult(ResponseEntity result) {
		super.onPostExecute(result);
		if ("0".equals(result.getCode())) {
			Toast.makeText(view.context, "删除成功！", Toast.LENGTH_SHORT).show();
			// Switching to the list view after a success lets the list show the address set
			// without the deleted entry.
			MiddleManager.getInstance().changeView(UserAddressListView.class);
		} else {
			Toast.makeText(view.context, result.getDesc(), Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	protected ResponseEntity doInBackground(UserAddressEntity... params) {
		return deleteAddress(params);
	}

	@Override
	protected void onPostExecute(ResponseEntity result) {
		handleResult(result);
	}
}
