/*
 * Feeds the static address list held on UserAddressList into a ListView, one row per entry showing
 * recipient, region, street address and mobile.
 */
package com.tallanor.shoppingmall.app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tallanor.shoppingmall.app.R;
import com.tallanor.shoppingmall.app.bean.user.UserAddressEntity;

class AddressListAdapter extends BaseAdapter {

	final UserAddressList activity;

	AddressListAdapter(UserAddressList activity) {
		this.activity = activity;
	}

	public int getCount() {
		return UserAddressList.addressList.size();
	}

	public Object getItem(int position) {
		return UserAddressList.addressList.get(position);
	}

	/**
	 * Row ids are just positions, so they shift whenever the list changes.
	 */
	public long getItemId(int position) {
		return position;
	}

	@SuppressWarnings("unchecked")
	public View getView(int arg0, View arg1, ViewGroup arg2) {
		UserAddressEntity address = (UserAddressEntity) UserAddressList.addressList
				.get(arg0);
		// A new row view is inflated on every call and the recycled view passed in as arg1 is
		// replaced.
		arg1 = View.inflate(activity, R.layout.listview_item_shippingaddress,
				null);
		TextView tvName = (TextView) arg1.findViewById(R.id.tv_name);
		TextView tvCity = (TextView) arg1.findViewById(R.id.tv_city);
		TextView tvAddress = (TextView) arg1.findViewById(R.id.tv_address);
		TextView tvPhone = (TextView) arg1.findViewById(R.id.tv_phone);
		tvName.setText(address.getRecipient());
		// The empty strings force text joining with no separator, so province 11, city 1101 and
		// area 110105 show as 111101110105.
		tvCity.setText(address.getProvinceid() + "" + address.getCityid() + ""
				+ address.getAreaid());
		tvAddress.setText(address.getAddress());
		tvPhone.setText(address.getMobile());
		return arg1;
	}
}
