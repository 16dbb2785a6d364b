/*
 * Order management screen that shows its layout and calls initViews after inflating it. Any view
 * lookup added to initViews can therefore rely on the layout already existing.
 */
package com.tallanor.shoppingmall.app.ui;

import android.os.Bundle;
import android.os.Message;

import com.tallanor.shoppingmall.app.R;
import com.tallanor.shoppingmall.app.base.BaseActivity;

public class OrderManageActivity extends BaseActivity {

	@Override
	protected void onHandleMessage(Message msg) {

	}

	public void initViews() {

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.order_manage_activity);
		initViews();
	}

}
