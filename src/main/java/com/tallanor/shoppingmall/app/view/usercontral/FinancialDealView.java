/*
 * Shows an agreement page held as an HTML string resource in a WebView. init inflates the shared
 * rge_of_bangniying layout and injects wv_content from it. Every onResume then reloads the page
 * from R.string.tzfwDeal. Nothing on the page is clickable, so setListener stays empty.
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
 * 投资服务协议
 */
public class FinancialDealView extends BaseView {

    @ViewInject(id = R.id.wv_content)
    WebView wv_content;


    public FinancialDealView(Context context) {
        super(context);
    }

    @Override
    public int getId() {
        // Fixed id that differs from the ids returned by the other views in this package.
        return 295;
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
        String data=context.getString(R.string.tzfwDeal);
        wv_content.loadData(data, "text/html; charset=UTF-8", null);
    }
}
