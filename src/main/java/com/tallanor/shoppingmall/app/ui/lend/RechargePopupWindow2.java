/*
 * Builds and immediately shows a full-screen popup at the bottom of the parent view, offering
 * online top-up, offline top-up and cancel. The two top-up listeners reach back to the activity
 * through this popup's activity field.
 */
package com.tallanor.shoppingmall.app.ui.lend;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.tallanor.shoppingmall.app.R;

public class RechargePopupWindow2 extends PopupWindow 
{

	public RechargePopupWindow2(final LoanMoneyActivity activity, Context mContext, View parent) 
	{
		this.activity = activity;
		
		View view = View.inflate(mContext, R.layout.chongzhi_popupwindows, null);
		
		view.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.fade_ins));
		
		LinearLayout ll_popup = (LinearLayout) view .findViewById(R.id.ll_popup);
		
		ll_popup.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.push_bottom_in_2));
		
		this.setWidth(LayoutParams.FILL_PARENT);
		
		this.setHeight(LayoutParams.FILL_PARENT);
		
		// A background drawable is set so that, with outside touch enabled, tapping outside the
		// content or pressing back can dismiss the popup.
		this.setBackgroundDrawable(new BitmapDrawable());
		
		this.setFocusable(true);
		
		this.setOutsideTouchable(true);
		
		this.setContentView(view);
		
		this.showAtLocation(parent, Gravity.BOTTOM,0, 0);
		
		this.update();

		// The buttons are wired after the popup is already on screen, because the constructor both
		// creates and displays it.
		Button bt1 = (Button) view.findViewById(R.id.Online_top_up);
		Button bt2 = (Button) view.findViewById(R.id.Offline_top_up);
		Button bt3 = (Button) view.findViewById(R.id.item_popupwindows_cancel);
		
		bt1.setOnClickListener(new OnlineTopUpClickListener(this));
		bt2.setOnClickListener(new OfflineTopUpClickListener(this));
		bt3.setOnClickListener(new CancelClickListener(this));

	}
	
	final LoanMoneyActivity activity;
}
