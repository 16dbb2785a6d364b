/*
 * Shows one seller order so it can be shipped. onResume hides the layout, takes the order from the
 * bundle and fills in the order number, payment, recipient, address and goods list, then shows the
 * layout. The third-party logistics button opens DeliveryTPLView with the order id. The
 * self-delivery button only shows a toast.
 */
package com.tallanor.shoppingmall.app.view.seller;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.tallanor.shoppingmall.app.R;
import com.tallanor.shoppingmall.app.bean.order.OrderEntity;
import com.tallanor.shoppingmall.app.util.ListViewUtil;
import com.tallanor.shoppingmall.app.view.manager.BaseView;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

public class DeliveryView extends BaseView {

	@ViewInject(id = R.id.mainLayout)
	private RelativeLayout mainLayout;
	@ViewInject(id = R.id.orderId)
	private TextView orderId;
	@ViewInject(id = R.id.nameAndPhone)
	private TextView nameAndPhone;
	@ViewInject(id = R.id.payprice)
	private TextView payprice;
	@ViewInject(id = R.id.TPL)
	private Button TPL;
	@ViewInject(id = R.id.TheirOwnLogistics)
	private Button TheirOwnLogistics;
	@ViewInject(id = R.id.goodsList)
	private ListView lv;
	private OrderEntity order;
	@ViewInject(id = R.id.address)
	private TextView address;

	public DeliveryView(Context context, Bundle bundle) {
		super(context, bundle);
	}

	public DeliveryView(Context context) {
		super(context);
	}

	void initView() {
		// The order must already be loaded, because its fields are read without a null check.
		orderId.setText("订单号：" + order.getOrderid());
		// The freight text is fixed at 0.00 whatever the order holds.
		payprice.setText("实付款：" + order.getPayprice() + " 元（含运费0.00元）");

		// The recipient and phone are joined with a full-width comma, e.g. "Li" and "138" give
		// "Li，138". A missing recipient gives "，138".
		String temp = "";
		if (order.getRecipient() != null) {
			temp = order.getRecipient();
		}
		if (order.getPhone() != null) {
			temp += "，" + order.getPhone();
		}
		nameAndPhone.setText(temp);

		temp = "";
		// The address and postcode follow the same rule as the name and phone.
		if (order.getAddress() != null) {
			temp = order.getAddress();
		}
		if (order.getPostcode() != null) {
			temp += "，" + order.getPostcode();
		}
		address.setText(temp);

		// The goods list is set only when it has items, and the ListView height is then stretched
		// to fit all rows.
		if (null != order.getGoodsList() && order.getGoodsList().size() > 0) {
			lv.setAdapter(new DeliveryGoodsAdapter(this, order.getGoodsList()));
			ListViewUtil.fitListViewHeight(lv);
		}
		// The layout becomes visible only after every field is filled.
		mainLayout.setVisibility(View.VISIBLE);
	}

	@Override
	protected void init() {
		showInMiddle = (ViewGroup) View.inflate(context, R.layout.seller_delivery, null);
		FinalActivity.initInjectedView(this, showInMiddle);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.TheirOwnLogistics:
			Toast.makeText(context, "本模块建设中，敬请期待！", Toast.LENGTH_SHORT).show();
			break;

		case R.id.TPL:
			Intent intent = new Intent(context, DeliveryTPLView.class);
			// The "orderid" extra key must match what DeliveryTPLView reads in onCreate.
			intent.putExtra("orderid", order.getOrderid());
			context.startActivity(intent);
			break;
		}
	}

	@Override
	protected void setListener() {
		TPL.setOnClickListener(this);
		TheirOwnLogistics.setOnClickListener(this);
	}
	
	@Override
	public void onResume() {
		super.onResume();		
		// The layout is hidden before the order is re-read, so stale content is not shown while
		// initView refills it.
		mainLayout.setVisibility(View.INVISIBLE);
		// The bundle must hold a serializable OrderEntity under "order"; initView dereferences it
		// directly.
		order = (OrderEntity) bundle.getSerializable("order");
		initView();		
	}

	@Override
	public int getId() {
		return 54;
	}
}
