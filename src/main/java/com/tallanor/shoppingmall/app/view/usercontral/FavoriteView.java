/*
 * Favorites screen whose two tabs swap a fragment in the content area: tab1 shows
 * CommodityWishlist and tab2 shows ShopCollection. init inflates the layout, wires both tabs to
 * onClick and commits the first fragment. Each tap then starts its own transaction. The selected
 * tab is painted white and the other grey.
 */
package com.tallanor.shoppingmall.app.view.usercontral;

import android.annotation.SuppressLint;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.graphics.Color;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.tallanor.shoppingmall.app.R;
import com.tallanor.shoppingmall.app.ui.CommodityWishlist;
import com.tallanor.shoppingmall.app.ui.ShopCollection;
import com.tallanor.shoppingmall.app.view.manager.BaseView;

import net.tsz.afinal.FinalActivity;

@SuppressLint("NewApi")
public class FavoriteView extends BaseView {

	private TextView tv1;
	private TextView tv2;
	private ListView lvShop;
	private ListView lvCommodity;
	private FragmentTransaction ft;
	private LinearLayout llContent;
	private FragmentManager fm;

	public FavoriteView(Context context) {
		super(context);

	}

	@Override
	public int getId() {
		return 49;
	}

	@Override
	protected void init() {
		showInMiddle = (ViewGroup) View.inflate(context,
				R.layout.my_favorite_activity, null);
		FinalActivity.initInjectedView(this, showInMiddle);
		llContent = (LinearLayout) findViewById(R.id.content);
		tv1 = (TextView) findViewById(R.id.tab1);
		tv2 = (TextView) findViewById(R.id.tab2);
		tv1.setOnClickListener(this);
		tv2.setOnClickListener(this);
		// The context must be a FragmentActivity or this cast throws. The framework
		// FragmentManager is used here, not the support one.
		fm = ((FragmentActivity) context).getFragmentManager();		
		ft = fm.beginTransaction();
		ft.replace(R.id.content, new CommodityWishlist());
		// Only tab2 is greyed here; tab1 keeps its layout background as the selected tab.
		tv2.setBackgroundColor(Color.GRAY);
		ft.commit();

		
	}

	@Override
	protected void setListener() {

	}

	@Override
	public void onClick(View arg0) {		
		// A committed FragmentTransaction cannot be committed again, so each tap begins a new one.
		// Any other view id commits an empty transaction.
		ft = fm.beginTransaction();
		switch (arg0.getId()) {
		case R.id.tab1:
			tv2.setBackgroundColor(Color.GRAY);
			tv1.setBackgroundColor(Color.WHITE);
			ft.replace(R.id.content, new CommodityWishlist());
			break;
		case R.id.tab2:
			tv1.setBackgroundColor(Color.GRAY);
			tv2.setBackgroundColor(Color.WHITE);
			ft.replace(R.id.content, new ShopCollection());
			break;

		default:
			break;
		}				
		ft.commit();
	}

	@Override
	public void onResume() {
		super.onResume();		

	}

}
