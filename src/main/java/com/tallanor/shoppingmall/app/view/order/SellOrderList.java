/*
 * Fragment listing the orders in which the signed-in user is the seller. Its layout is inflated
 * and injected once in onCreate, so onCreateView returns that same view every time. onCreateView
 * asks LoadSellOrdersTask for page 1 and initOrderDetail starts one LoadOrderGoodsTask2 per entry
 * of list. setAdapter binds list to the ListView, and unlike BuyOrderList no loading dialog is
 * shown.
 */
package com.tallanor.shoppingmall.app.view.order;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.tallanor.shoppingmall.app.R;
import com.tallanor.shoppingmall.app.adapter.OrderListAdapter;
import com.tallanor.shoppingmall.app.bean.order.OrderEntity;
import com.tallanor.shoppingmall.app.config.LegalConstants;
import com.tallanor.shoppingmall.app.config.UserSession;

import java.util.List;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

public class SellOrderList extends Fragment {

	private View view;
	@ViewInject(id = R.id.lv_sellOrder)
	private ListView lv;

	private OrderListAdapter adapter;
	/**
	 * Created at field initialization with a reference to this fragment and handed to the adapter
	 * in setAdapter.
	 */
	Handler handler = new SellOrderListHandler(this);

	final void getSalerOrderList(final int pageNo) {
		OrderEntity order = new OrderEntity();
		// Filters by salerid where BuyOrderList sets memberid, and a signed-in user is required.
		order.setSalerid(UserSession.getCurrentUser().getMemberid());
		order.setPageindex(pageNo);
		order.setPagesize(LegalConstants.orderPageSize);
		// execute task to query saler order list
		new LoadSellOrdersTask(this).execute(order);
	}

	/**
	 * 加载所有订单详情
	 */
	final void initOrderDetail() {
		for (int i = 0; i < list.size(); i++) {
			getOrderDetail(i);
		}
	}

	public void getOrderDetail(int i) {
		new LoadOrderGoodsTask2(this, i).execute(list.get(i).getOrderid());
	}

	List<OrderEntity> list;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		view = getActivity().getLayoutInflater().inflate(
				R.layout.my_orderselllist,
				(ViewGroup) getActivity().findViewById(R.id.order_viewPager),
				false);
		FinalActivity.initInjectedView(this, view);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		ViewGroup parent = (ViewGroup) view.getParent();
		// A view that still has a parent cannot be added to another container, so all of the old
		// parent's children are removed first.
		if (parent != null) {
			parent.removeAllViews();
		}
		getSalerOrderList(1);
		return view;
	}

	void setAdapter() {
		// Passes false where BuyOrderList passes true.
		adapter = new OrderListAdapter(list, getActivity(), false, handler);
		lv.setAdapter(adapter);
	}

	// Fragment可见和不可见会调用这个函数
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
	}

}
