/*
 * Renders the HTML text of the jkDeal string resource in a WebView, reusing the rge_of_bangniying
 * layout that the sibling agreement views inflate. The page is fetched again on every onResume, so
 * it is rebuilt each time the view is shown; there are no click handlers.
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
 * 借款服务协议
 */
public class LoanDealView extends BaseView {

    @ViewInject(id = R.id.wv_content)
    WebView wv_content;


    public LoanDealView(Context context) {
        super(context);
    }

    @Override
    public int getId() {
        // Fixed id, distinct from the ids of the other views here.
        return 294;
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
        String data=context.getString(R.string.jkDeal);
        wv_content.loadData(data, "text/html; charset=UTF-8", null);
    }
}
