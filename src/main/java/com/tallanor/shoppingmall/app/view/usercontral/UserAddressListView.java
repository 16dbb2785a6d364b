/*
 * Lists the current user's shipping addresses with swipe-open rows and opens the edit view in add
 * mode. onResume starts LoadAddressListTask for the user's memberid, and onPause empties the
 * static list and refreshes the adapter, so each visit loads the list again. A click on a row's
 * holder view deletes that address through DeleteAddressTask2, which also gets the row position.
 */
package com.tallanor.shoppingmall.app.view.usercontral;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.tallanor.shoppingmall.app.R;
import com.tallanor.shoppingmall.app.bean.user.UserAddressEntity;
import com.tallanor.shoppingmall.app.config.LegalData;
import com.tallanor.shoppingmall.app.view.manager.BaseView;
import com.tallanor.shoppingmall.app.view.manager.MiddleManager;
import com.tallanor.shoppingmall.app.widget.ListViewCompat;
import com.tallanor.shoppingmall.app.widget.SlideView;
import com.tallanor.shoppingmall.app.widget.SlideView.OnSlideListener;

import java.util.List;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

public class UserAddressListView extends BaseView implements OnSlideListener {
	// 返回收货地址的列表，去逛一逛按钮
	@ViewInject(id = R.id.lv_UserAddress)
	private ListViewCompat addressList;
	@ViewInject(id = R.id.btn_address)
	private Button btn_address;
	// 收货地址的列表存放地
	static List<UserAddressEntity> list;
	/**
	 * The row last left open by a swipe; opening a different row shrinks this one first, so at
	 * most one row stays open.
	 */
	private SlideView mLastSlideViewWithStatusOn;
	AddressListAdapter adapter;

	public UserAddressListView(Context context) {
		super(context);
	}

	public UserAddressListView(Context context, Bundle bundle) {
		super(context, bundle);
	}

	public void deleteAddress(String addressid, int position) {
		UserAddressEntity address = new UserAddressEntity();
		address.setMemberid(LegalData.getCurrentUser().getMemberid());
		address.setAddressid(addressid);
		new DeleteAddressTask2(this, position).execute(address);
	}

	@Override
	public int getId() {
		return 146;
	}

	public void getUserAddressList() {
		new LoadAddressListTask(this).execute(LegalData.getCurrentUser()
				.getMemberid());
	}

	@Override
	protected void init() {
		showInMiddle = (ViewGroup) View.inflate(context,
				R.layout.activity_shippingaddress_management, null);
		FinalActivity.initInjectedView(this, showInMiddle);
		adapter = new AddressListAdapter(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// 点击添加收货地址按钮，参数为true，说明是添加
		case R.id.btn_address:
			// isAdd true puts UserAddressEditeView into add mode with empty fields and a hidden
			// delete row.
			Bundle bundle = new Bundle();
			bundle.putSerializable("isAdd", true);
			MiddleManager.getInstance().changeView(UserAddressEditeView.class,
					bundle);
			break;
		case R.id.holder:
			// getPositionForView gives -1 when v is not part of a shown row; that case deletes
			// nothing.
			int position = addressList.getPositionForView(v);
			if (position != -1)
				deleteAddress(list.get(position).getAddressid(), position);
			break;
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		// list stays null until something assigns it, so a pause before any load skips the clear.
		if (list != null) {
			list.clear();
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onResume() {
		getUserAddressList();
	}

	@Override
	public void onSlide(View view, int status) {
		if (mLastSlideViewWithStatusOn != null
				&& mLastSlideViewWithStatusOn != view) {
			mLastSlideViewWithStatusOn.shrink();
		}

		// 2: 滑动后处于打开状态
		if (status == 2) {
			mLastSlideViewWithStatusOn = (SlideView) view;
		}
	}

	@Override
	protected void setListener() {
		// The adapter is attached here rather than in init, after the widgets were injected.
		addressList.setAdapter(adapter);
		addressList.setOnItemClickListener(new AddressItemClickListener(this));
		btn_address.setOnClickListener(this);
	}
}
