/*
 * Shows the loan contract and lets the user continue to LoanMoneyView only once the agreement
 * checkbox is ticked. init renders the contract string resource as HTML in a scrollable TextView.
 * Both the checkbox and the continue button route their clicks to onClick.
 */
package com.tallanor.shoppingmall.app.view.lend;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import com.tallanor.shoppingmall.app.R;
import com.tallanor.shoppingmall.app.view.manager.BaseView;
import com.tallanor.shoppingmall.app.view.manager.MiddleManager;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

public class LoanDealView extends BaseView {

	public LoanDealView(Context context) {
		super(context);
	}

	public LoanDealView(Context context, Bundle bundle) {
		super(context, bundle);
	}

	@Override
	public int getId() {
		return 71;
	}

	@ViewInject(id = R.id.cb_deal)private CheckBox  cb_deal;
	@ViewInject(id = R.id.btn_Deal)private Button   btn_Deal;
	@ViewInject(id = R.id.regDealtitle)private TextView  regDealtitle;
	@ViewInject(id = R.id.loanDealText)private TextView  loanDealText;	
	

	@Override
	protected void init() {
		showInMiddle = (ViewGroup) View.inflate(context, R.layout.borrow_deal, null);
		FinalActivity.initInjectedView(this, showInMiddle);
		// Without a movement method a plain TextView does not scroll, and long contract text would
		// be cut off.
		loanDealText.setMovementMethod(ScrollingMovementMethod.getInstance());//TextView可滚动
		String gg = context.getString(R.string.dealRegister1);//借款合同条款
		loanDealText.setText(Html.fromHtml(gg));//按HTML解析显示

	}

	@Override
	protected void setListener() {
		btn_Deal.setOnClickListener(this);
		cb_deal.setOnClickListener(this);

	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {

		case R.id.cb_deal:
			// Only ticking the box changes the button; unticking leaves it enabled, and the
			// isChecked test under btn_Deal is what blocks continuing.
			if (cb_deal.isChecked()) {
				btn_Deal.setEnabled(true);
			}
			break;

		case R.id.btn_Deal://协议阅读并同意继续
			if (cb_deal.isChecked()) {
				MiddleManager.getInstance().changeView(LoanMoneyView.class);
			} else {
				Toast.makeText(context, "同意借款协议条款您才能继续！", Toast.LENGTH_SHORT).show();
			}
			break;
		}

	}

}
