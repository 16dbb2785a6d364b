/*
 * Shows the loan agreement screen. The agreement text scrolls inside its TextView, and a single
 * DealAgreeClickListener instance receives clicks from both the agree checkbox and the confirm
 * button. Any different handling of the two clicks therefore lives in that listener.
 */
package com.tallanor.shoppingmall.app.ui.lend;

import android.os.Bundle;
import android.os.Message;
import android.text.method.ScrollingMovementMethod;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.tallanor.shoppingmall.app.R;
import com.tallanor.shoppingmall.app.base.BaseActivity;

public class LoanDealActivity extends BaseActivity{
	
	CheckBox agreeCheckBox;
	Button confirmButton;
	private TextView dealText;//借款协议文本
	
	
	public void bindViews() {
		agreeCheckBox = (CheckBox) findViewById(R.id.cb_deal);
		dealText=(TextView) findViewById(R.id.loanDealText);
		confirmButton = (Button) findViewById(R.id.btn_Deal);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.borrow_deal);
		bindViews();
		// Without a movement method a plain TextView does not scroll, and text longer than the
		// view is cut off.
		dealText.setMovementMethod(ScrollingMovementMethod.getInstance());
		DealAgreeClickListener listener = new DealAgreeClickListener(this);
		agreeCheckBox.setOnClickListener(listener);
		confirmButton.setOnClickListener(listener);
	}
	
	@Override
	protected void onHandleMessage(Message msg) {
	}
	
}
