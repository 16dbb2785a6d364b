/*
 * Displays a static HTML page from the bangniying string resource in a WebView, on its own
 * introduction layout rather than the one shared by the agreement views. init must run before
 * onResume, because wv_content is only filled by the injection call there.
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
 * 帮你赢
 */
public class IntroductionView extends BaseView {

    @ViewInject(id = R.id.wv_content)
    WebView wv_content;


    public IntroductionView(Context context) {
        super(context);
    }

    @Override
    public int getId() {
        return 151;
    }

    @Override
    protected void init() {
        showInMiddle = (ViewGroup) View.inflate(context, R.layout.introduction, null);
        FinalActivity.initInjectedView(this, showInMiddle);
    }

    @Override
    protected void setListener() {

    }

    @Override
    public void onResume() {
        wv_content.setBackgroundColor(android.R.color.transparent);
        String data = context.getString(R.string.bangniying);
        // Passing null rather than "base64" as the encoding means the WebView does not read the
        // string as base64.
        wv_content.loadData(data, "text/html; charset=UTF-8", null);
    }
}
