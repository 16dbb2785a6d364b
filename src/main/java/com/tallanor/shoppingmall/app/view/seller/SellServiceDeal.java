/*
 * Shows the seller terms of service. When the button is pressed, it stores TOBUY_FIRST as false
 * and switches the middle area to the next view. The target depends on merchantsType, read from
 * the bundle on each resume. The value "1", after trimming, leads to SellerServiceManagement; any
 * other value leads to SellerCategoryView.
 */
package com.tallanor.shoppingmall.app.view.seller;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.tallanor.shoppingmall.app.R;
import com.tallanor.shoppingmall.app.view.manager.BaseView;
import com.tallanor.shoppingmall.app.view.manager.MiddleManager;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

/**
 * 卖家服务条款界面
 */
public class SellServiceDeal extends BaseView {

	@ViewInject(id=R.id.btnRegDeal)
	private Button btnnext;
	@ViewInject(id=R.id.regDealText)
	private TextView tvregDeal;
	String merchantsType;
	public SellServiceDeal(Context context) {
		super(context);
	}

	public SellServiceDeal(Context context, Bundle bundle) {
		super(context, bundle);
	}

	@Override
	public int getId() {
		return 36;
	}

	@Override
	protected void init() {
		showInMiddle = (ViewGroup) View.inflate(context, R.layout.activity_register_deal_three,null);
		FinalActivity.initInjectedView(this, showInMiddle);
		// Lets the long terms text scroll inside its TextView.
		tvregDeal.setMovementMethod(ScrollingMovementMethod.getInstance());
		String deal = context.getString(R.string.dealRegister3);
		// The string resource holds HTML markup, which fromHtml turns into styled text.
		tvregDeal.setText(Html.fromHtml(deal));
	}

	@Override
	protected void setListener() {
		btnnext.setOnClickListener(this);
	}
	@Override
	public void onResume() {
		super.onResume();
		// Read again on each resume, so onClick always uses the current bundle's value.
		merchantsType=bundle.getString("merchantsType");
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnRegDeal :{
			SharedPreferences sp = context.getSharedPreferences(
				"setting.ini", Context.MODE_PRIVATE);
				// commit writes synchronously, so the flag is saved before the view changes.
				sp.edit().putBoolean("TOBUY_FIRST", false)
					.commit();
			// merchantsType must be non-null here; " 1 " with surrounding spaces also counts as
			// type 1.
			if(merchantsType.trim().equals("1")){
				MiddleManager.getInstance().changeView(SellerServiceManagement.class);
			}else{
				MiddleManager.getInstance().changeView(SellerCategoryView.class);
			}
			
		}
			
			break;
		default:
			break;
		}
	}

}
