/*
 * Displays a fixed HTML text from the rulesofbny string resource in a WebView. init inflates the
 * layout and injects wv_content, and onResume reloads the text each time the view is shown.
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

public class RulesOfBnyView extends BaseView {
	@ViewInject(id=R.id.wv_content)
	WebView wv_content;
	public RulesOfBnyView(Context context) {
		super(context);
	}

	@Override
	public int getId() {
		return 258;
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
		String content = context.getString(R.string.rulesofbny);
		// The charset is given inside the MIME type and the encoding argument is null, so the
		// string is read as UTF-8 HTML.
		wv_content.loadData(content, "text/html; charset=UTF-8", null);
	}
}
