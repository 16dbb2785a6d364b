/*
 * Fetches the first page of a member's shipping addresses in the background, stores them in the
 * static list on UserAddressList that the adapter and item click listener read, and binds a new
 * adapter to the screen's list view.
 */
package com.tallanor.shoppingmall.app.ui;

import android.os.AsyncTask;
import android.widget.Toast;

import com.tallanor.shoppingmall.app.bean.ResponseEntity;
import com.tallanor.shoppingmall.app.bean.user.UserEntity;
import com.tallanor.shoppingmall.app.config.LegalConstants;
import com.tallanor.shoppingmall.app.api.UserAddressService;

class AddressListLoadTask extends
		AsyncTask<String, Integer, ResponseEntity> {

	final UserAddressList activity;

	AddressListLoadTask(UserAddressList activity) {
		this.activity = activity;
	}

	@Override
	protected ResponseEntity doInBackground(String... strings) {
		UserEntity entity = new UserEntity();
		entity.setMemberid(strings[0]);
		// Only page 1 is requested, so at most LegalConstants.addressPageSize addresses are shown.
		entity.setPageindex(1);
		entity.setPagesize(LegalConstants.addressPageSize);
		return UserAddressService.getUserAddress(entity);
	}

	@Override
	protected void onPostExecute(ResponseEntity result) {
		if ("0".equals(result.getCode())) {
			UserAddressList.addressList = result.getList();
			// A successful reply with a null list means the member has no addresses; the adapter
			// is left unset and a prompt to add one is shown instead.
			if (UserAddressList.addressList != null) {
				activity.addressListView.setAdapter(new AddressListAdapter(
						activity));
			} else {
				Toast.makeText(activity, "您还没有添加收货地址，快去添加一个吧。",
						Toast.LENGTH_SHORT).show();
			}
		} else {
			Toast.makeText(activity, result.getDesc(), Toast.LENGTH_SHORT)
					.show();
		}
		super.onPostExecute(result);
	}

}
