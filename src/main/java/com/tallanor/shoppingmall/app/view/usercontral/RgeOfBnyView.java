/*
 * Displays the rgeofbny HTML string resource in the injected WebView and reloads it on each
 * onResume. init has to inject wv_content first, or onResume would dereference a null field.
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

/**
 * 注册帮你赢
 */
public class RgeOfBnyView extends BaseView {
    @ViewInject(id = R.id.wv_content)
    WebView wv_content;

    public RgeOfBnyView(Context context) {
        super(context);
    }

    @Override
    public int getId() {
        return 153;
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
        String data = context.getString(R.string.rgeofbny);
        // The string goes to the WebView as-is with no base URL; a null encoding means it is not
        // read as base64.
        wv_content.loadData(data, "text/html; charset=UTF-8", null);
    }

}
