/*
 * Presents the first registration agreement, which RegisterView links to from the agreement text
 * it sets up in onResume. This view only inflates its layout, injects the text field and shows the
 * HTML string.
 */
package com.tallanor.shoppingmall.app.view.register;

import android.content.Context;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tallanor.shoppingmall.app.R;
import com.tallanor.shoppingmall.app.view.manager.BaseView;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

public class DealOfRegisterView extends BaseView {
	public DealOfRegisterView(Context context) {
		super(context);
		
	}
	@ViewInject(id=R.id.regDealText)
	private TextView tvregDeal;
	@Override
	public int getId() {
		return 17;
	}

	@Override
	protected void init() {
		
		showInMiddle = (ViewGroup) View.inflate(context, 
				R.layout.activity_register_deal,null);
		// Injection binds tvregDeal by the regDealText id, the same id the other two agreement
		// views use, so each of those layouts must contain that TextView.
		FinalActivity.initInjectedView(this, showInMiddle);
		tvregDeal.setMovementMethod(ScrollingMovementMethod.getInstance());
		String dealHtml = context.getString(R.string.dealRegister1);
		tvregDeal.setText(Html.fromHtml(dealHtml));

	}
	@Override
	protected void setListener() {
		
	}
	@Override
	public void onClick(View v) {
		
	}
}
