/*
 * Opens the edit screen for the tapped address in edit mode and closes the list behind it.
 */
package com.tallanor.shoppingmall.app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import java.io.Serializable;

class AddressItemClickListener implements
		AdapterView.OnItemClickListener {

	final UserAddressList activity;

	AddressItemClickListener(UserAddressList activity) {
		this.activity = activity;
	}

	@SuppressWarnings("unchecked")
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		Intent intent = new Intent(activity, UserAddressEdit.class);

		Bundle bundle = new Bundle();
		// arg2 indexes the same static list the adapter draws from, so the row tapped matches the
		// entry sent; the cast throws ClassCastException if an entry is not Serializable.
		bundle.putSerializable("userAddress", (Serializable) UserAddressList.addressList
				.get(arg2));
		intent.putExtras(bundle);
		intent.putExtra("isAdd", false);
		// 新建或者编辑地址界面
		activity.startActivity(intent);
		activity.finish();
	}

}
