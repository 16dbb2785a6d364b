/*
 * Shows a list view of goods on sale. onCreate only inflates the layout and looks up the list,
 * setting no adapter or data, and onHandleMessage ignores every message.
 */
package com.tallanor.shoppingmall.app.ui;

import android.os.Bundle;
import android.os.Message;
import android.widget.ListView;

import com.tallanor.shoppingmall.app.R;
import com.tallanor.shoppingmall.app.base.BaseActivity;

public class OnsellListActivity extends BaseActivity {
	private ListView goodsListView;

	@Override
	protected void onHandleMessage(Message msg) {

	}

	public void findViews() {
		goodsListView = (ListView) findViewById(R.id.lv_onsellgoods);

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.onsell_list_activity);
		findViews();

	}
}
