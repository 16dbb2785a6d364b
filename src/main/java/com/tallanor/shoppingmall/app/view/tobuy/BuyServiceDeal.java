/*
 * Shows a scrollable agreement text built from an HTML string resource. When its button is tapped,
 * it stores a false "TOBUY_FIRST" flag in the "setting.ini" preferences and switches the middle
 * area to HomePageView. setListener uses the button that init injects, so it only works after init
 * has run.
 */
package com.tallanor.shoppingmall.app.view.tobuy;

import android.content.Context;
import android.content.SharedPreferences;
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

public class BuyServiceDeal extends BaseView{
	
	@ViewInject(id = R.id.btnRegDeal) private  Button btnnext;
	@ViewInject(id = R.id.regDealText) private  TextView tvregDeal;
	public BuyServiceDeal(Context context){
        super(context);
	}

	@Override
	public int getId() {
		return 36;
	}

	@Override
	protected void init() {
		  showInMiddle = (ViewGroup) View.inflate(context, R.layout.activity_register_deal_three, null);
		  // The fields marked with ViewInject are found in the inflated layout only here, so they
		  // stay null until init has run.
		  FinalActivity.initInjectedView(this,showInMiddle);
		  // ScrollingMovementMethod lets the TextView scroll its long text by itself.
		  tvregDeal.setMovementMethod(ScrollingMovementMethod.getInstance());
	      String message = context.getString(R.string.dealRegister3);
	      tvregDeal.setText(Html.fromHtml(message));
	      
	}

	@Override
	public void onClick(View v) {
		 switch (v.getId()) {
		case R.id.btnRegDeal:
			 //不再提醒
			 SharedPreferences sp = context.getSharedPreferences("setting.ini",Context.MODE_PRIVATE);
		     // commit writes the flag synchronously, so it is stored before the view is switched.
		     sp.edit().putBoolean("TOBUY_FIRST", false).commit();
			 MiddleManager.getInstance().changeView(HomePageView.class);
			break;
		}
		
	}

	@Override
	protected void setListener() {
		btnnext.setOnClickListener(this);
		
	}

}
