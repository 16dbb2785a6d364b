/*
 * Agreement page for the seller application. It renders the HTML terms text. The next_step button
 * opens SellerDaiYanInfo as a new Activity only when the terms checkbox is ticked; otherwise a
 * toast asks the user to accept the terms.
 */
package com.tallanor.shoppingmall.app.view.seller;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import com.tallanor.shoppingmall.app.R;
import com.tallanor.shoppingmall.app.view.manager.BaseView;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

// 协议条款页面
public class SellerDaiYanDealView extends BaseView  {
	@ViewInject(id = R.id.Terms_of_Service)
	private CheckBox cb1;
	@ViewInject(id=R.id.next_step)
	private Button btnnext;
	@ViewInject(id=R.id.Deal)
    private TextView Deal;

	public SellerDaiYanDealView(Context context) {
		super(context);
	}

	@Override
	public int getId() {
		return 263;
	}

	
	@Override
	protected void init() {
		showInMiddle = (ViewGroup) View.inflate(context,R.layout.seller_daiyan_deal, null);
		FinalActivity.initInjectedView(this, showInMiddle);
		String v = context.getString(R.string.deal);
		// The string resource is HTML and is rendered as styled text.
		Deal.setText(Html.fromHtml(v));

	}

	@Override
	protected void setListener() {
		// Checkbox clicks reach onClick but fall through to default, so the click only toggles the
		// box.
		cb1.setOnClickListener(this);
		btnnext.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.next_step:
			// The checkbox state is read at the moment of the click.
			if(cb1.isChecked()){
				// Starts a separate Activity instead of switching the middle view through
				// MiddleManager, as the other views here do.
				Intent intent = new Intent(context, SellerDaiYanInfo.class);
				context.startActivity(intent);
			}
			else{
				Toast.makeText(context, "同意协议条款您才能进行下一步！", Toast.LENGTH_SHORT).show();
			}
			break;

		default:
			break;
		}
	}
	
	

	
}
