/*
 * Shows the HTML from the string resource explainofwithdraw in a WebView and reloads it on every
 * onResume. It uses the same layout as DealOfWithholdView.
 */
package com.tallanor.shoppingmall.app.view.usercontral;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.tallanor.shoppingmall.app.R;
import com.tallanor.shoppingmall.app.view.manager.BaseView;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

public class ExplainOfWithdrawView extends BaseView {
	@ViewInject(id = R.id.wv_content)
	WebView wv_content;

	public ExplainOfWithdrawView(Context context) {
		super(context);
	}

	@Override
	public int getId() {
		return 259;
	}

	@Override
	protected void init() {
		showInMiddle = (ViewGroup) View.inflate(context, R.layout.rge_of_bangniying, null);
		FinalActivity.initInjectedView(this, showInMiddle);

	}

	@Override
	protected void setListener() {

	}

	@Override
	public void onResume() {
		wv_content.setBackgroundColor(android.R.color.transparent);
		String data = context.getString(R.string.explainofwithdraw);
		// The MIME type carries charset UTF-8 so non-ASCII characters in the resource text render
		// correctly. A null encoding means the data is not base64.
		wv_content.loadData(data, "text/html; charset=UTF-8", null);

	}

}
