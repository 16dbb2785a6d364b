/*
 * Lists the current member's shipping addresses. onCreate starts AddressListLoadTask with the
 * member id and routes item clicks to AddressItemClickListener. addAddress opens the edit form in
 * add mode and finishes this screen.
 */
package com.tallanor.shoppingmall.app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ListView;

import com.tallanor.shoppingmall.app.R;
import com.tallanor.shoppingmall.app.base.BaseActivity;
import com.tallanor.shoppingmall.app.bean.user.UserAddressEntity;
import com.tallanor.shoppingmall.app.config.LegalData;

import java.util.List;

public class UserAddressList extends BaseActivity {

	ListView					addressListView;
	/**
	 * Being static, this list is shared by all instances and outlives any single activity; nothing
	 * in this class assigns it.
	 */
	static List<UserAddressEntity>	addressList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shippingaddress_management);

		this.addressListView = (ListView) findViewById(R.id.lv_UserAddress);

		// The load starts before the item click listener is attached, which is safe because the
		// task runs asynchronously.
		this.loadAddresses();

		this.addressListView.setOnItemClickListener(new AddressItemClickListener(this));
	}

	public void loadAddresses() {
		new AddressListLoadTask(this).execute(LegalData.getCurrentUser().getMemberid());
	}

	public void addAddress(View view) {
		Intent addIntent = new Intent(this, UserAddressEdit.class);
		addIntent.putExtra("isAdd", true);
		startActivity(addIntent);
		// Finishing keeps this list off the back stack behind the edit form.
		this.finish();
	}

	@Override
	protected void onHandleMessage(Message msg) {

	}

}
