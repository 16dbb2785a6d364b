/*
 * Two-tab favorites screen: tab1 shows a CommodityWishlist and tab2 a ShopCollection in the
 * content container. The selected tab is white and the other gray. Each tap begins a transaction,
 * replaces the container with a new fragment instance, and commits. onCreate opens on the
 * wishlist.
 */
package com.tallanor.shoppingmall.app.ui;

import android.annotation.SuppressLint;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tallanor.shoppingmall.app.R;
import com.tallanor.shoppingmall.app.base.BaseActivity;

/**
 * NewApi is suppressed for the android.app fragment classes used here.
 */
@SuppressLint("NewApi")
public class FavoriteActivity extends BaseActivity implements View.OnClickListener {
	private FragmentManager fragmentManager;

	private FragmentTransaction transaction;

	private LinearLayout contentLayout;
	private TextView tab1View;
	private TextView tab2View;

	@Override
	public void onClick(View v) {
		// A new transaction is begun for each tap, since a committed one cannot be reused. A click
		// on any other id still commits an empty transaction.
		transaction = fragmentManager.beginTransaction();
		switch (v.getId()) {
		case R.id.tab1:
			tab2View.setBackgroundColor(Color.GRAY);
			tab1View.setBackgroundColor(Color.WHITE);
			transaction.replace(R.id.content, new CommodityWishlist());
			break;
		case R.id.tab2:
			tab1View.setBackgroundColor(Color.GRAY);
			tab2View.setBackgroundColor(Color.WHITE);
			transaction.replace(R.id.content, new ShopCollection());
			break;
		}
		transaction.commit();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_favorite_activity);

		contentLayout = (LinearLayout) findViewById(R.id.content);
		tab1View = (TextView) findViewById(R.id.tab1);
		tab2View = (TextView) findViewById(R.id.tab2);

		tab1View.setOnClickListener(this);
		tab2View.setOnClickListener(this);

		fragmentManager = getFragmentManager();

		transaction = fragmentManager.beginTransaction();
		transaction.replace(R.id.content, new CommodityWishlist());
		// Only tab2 is grayed at start; tab1 keeps whatever background the layout gives it.
		tab2View.setBackgroundColor(Color.GRAY);
		transaction.commit();
	}

	@Override
	protected void onHandleMessage(Message msg) {
	}
}
