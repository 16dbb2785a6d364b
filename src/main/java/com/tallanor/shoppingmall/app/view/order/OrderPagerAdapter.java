/*
 * Pages through the order screen's views list; the page count follows the list's current size, and
 * each element must be a Fragment or getItem throws ClassCastException.
 */
package com.tallanor.shoppingmall.app.view.order;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

class OrderPagerAdapter extends FragmentStatePagerAdapter{
	
	final MyOrder myOrder;
	
	public OrderPagerAdapter(MyOrder order,FragmentManager fm ) {
		super(fm);
		myOrder = order;
	}

	@Override
	public int getCount() {
		return myOrder.views.size();
	}

	@Override
	public Fragment getItem(int position) {
		return (Fragment) myOrder.views.get(position);
	}
	
	
}
