/*
 * Shows a seller form for adding a shop service with a name and a price. The form is inflated into
 * the middle area and its fields are bound by annotation. Confirm checks that both fields are
 * filled and that the price parses as a number. It then disables itself and starts
 * AddShopServiceTask. onResume reloads the shop logo and clears the fields, and onPause re-enables
 * the button.
 */
package com.tallanor.shoppingmall.app.view.seller;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.tallanor.shoppingmall.app.R;
import com.tallanor.shoppingmall.app.config.LegalData;
import com.tallanor.shoppingmall.app.util.DialogUtil;
import com.tallanor.shoppingmall.app.util.StringUtils;
import com.tallanor.shoppingmall.app.view.manager.BaseView;
import com.loopj.android.image.SmartImageView;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

public class AddShopService extends BaseView{

	public AddShopService(Context context, Bundle bundle) {
		super(context, bundle);
	}

	public AddShopService(Context context) {
		super(context);
	}

	@ViewInject(id = R.id.btn_confirm)
	Button btn_confirm;
	@ViewInject(id = R.id.logo)
	SmartImageView logo;
	@ViewInject(id = R.id.et_name)
	EditText et_name;
	@ViewInject(id = R.id.et_price)
	EditText et_price;

	@Override
	protected void init() {
		// The layout must be inflated before initInjectedView, because the injected fields are
		// looked up inside showInMiddle.
		showInMiddle = (ViewGroup) View.inflate(context, R.layout.add_shop_service, null);
		FinalActivity.initInjectedView(this, showInMiddle);
	}

	@Override
	protected void setListener() {
		btn_confirm.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.btn_confirm:
			// The name is checked first, so an empty name is reported even if the price is also
			// empty.
			if (StringUtils.isEmpty((Object) et_name.getText().toString())) {
				DialogUtil.showToast(context, "名称不能为空！");
			} else if (StringUtils.isEmpty((Object) et_price.getText().toString())) {
				DialogUtil.showToast(context, "价格不能为空！");
			} else {
				try {
					// This parse only validates the price: "12.5" passes, while "abc" throws, and
					// the break then leaves the switch with the button still enabled.
					Double.valueOf(et_price.getText().toString());
				} catch (NumberFormatException e) {
					e.printStackTrace();
					DialogUtil.showToast(context, "价格填写错误！");
					break;
				}
				// The button stays disabled after submission until onPause re-enables it.
				btn_confirm.setEnabled(false);
				addService();
			}
			break;

		default:
			break;
		}
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// The logo drawable is the fallback image and the loading drawable is shown while the shop
		// picture URL loads.
		logo.setImageUrl(LegalData.getCurrentUser().getShoppic(), Integer.valueOf(R.drawable.logo),
				Integer.valueOf(R.drawable.loading));
		et_name.setText("");
		et_price.setText("");
	}
	
	@Override
	public void onPause() {
		super.onPause();
		btn_confirm.setEnabled(true);
	}
	
	@Override
	public int getId() {
		return 293;
	}
	
	private void addService(){
		// The view is passed twice, once in each role the task's constructor takes.
		new AddShopServiceTask(this, this).execute(new Void[0]);
	}
}
