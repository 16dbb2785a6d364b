/*
 * Shows the registration agreement as scrollable HTML text. Clicks on the agree check box and the
 * register button both go to one DealOfRegisterClickListener built with this activity.
 */
package com.tallanor.shoppingmall.app.ui;

import android.os.Bundle;
import android.os.Message;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.tallanor.shoppingmall.app.R;
import com.tallanor.shoppingmall.app.base.BaseActivity;

public class DealOfRegisterActivity extends BaseActivity {

	private TextView dealText;
	CheckBox agreeCheckBox;
	Button registerButton;

	public void initViews() {
		dealText = (TextView) findViewById(R.id.regDealText);
		agreeCheckBox = (CheckBox) findViewById(R.id.cb1_deal);
		registerButton = (Button) findViewById(R.id.btnRegDeal);
	}

	@Override
	protected void onHandleMessage(Message msg) {

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register_deal);

		initViews();

		// Lets the TextView scroll its own long text within its bounds.
		dealText.setMovementMethod(ScrollingMovementMethod.getInstance());
		// Html.fromHtml turns the markup into styled text; the bold headings and paragraph breaks
		// come from the b, br and p tags.
		dealText.setText(Html.fromHtml("<html><body>" + "<div align='center'><b>注册协议</b></div><br/>"
				+ "<div><b>一、总则</b></div><br/>"
				+ "<div><p>1.1 示例商城的所有权和运营权归示例企业所有。</p> "
				+ "<p>1.2 用户在注册之前，应当仔细阅读本协议，并同意遵守本协议后方可成为注册用户。一旦注册成功，则用户与示例商城之间自动形成协议关系，用户应当受本协议的约束。用户在使用特殊的服务或产品时，应当同意接受相关协议后方能使用。</p> "
				+ "<p>1.3 本协议则可由示例商城随时更新，用户应当及时关注并同意本站不承担通知义务。本站的通知、公告、声明或其它类似内容是本协议的一部分。</p></div>"
				+ "<div><b>二、服务内容</b></div>" + "<div><p>2.1 示例商城的具体内容由本站根据实际情况提供。</p>" +
				"<p>2.2 本站仅提供相关的网络服务，除此之外与相关网络服务有关的设备(如个人电脑、手机、及其他与接入互联网或移动网有关的装置)及所需的费用(如为接入互联网而支付的电话费及上网费、为使用移动网而支付的手机费)均应由用户自行负担。</p> "
				+ "</div>" + "</body></html>"));
		// One listener serves both views; its onClick receives the clicked view, which is how the
		// two can be told apart.
		DealOfRegisterClickListener l = new DealOfRegisterClickListener(this);
		agreeCheckBox.setOnClickListener(l);
		registerButton.setOnClickListener(l);
	}
}
