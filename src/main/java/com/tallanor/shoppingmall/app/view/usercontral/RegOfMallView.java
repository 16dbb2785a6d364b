/*
 * Loads the rgeofmall HTML string resource into a WebView each time the view resumes, on the
 * shared rge_of_bangniying layout. The view has no listeners, and init must inject wv_content
 * before the first resume.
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

public class RegOfMallView extends BaseView {

    @ViewInject(id = R.id.wv_content)
    WebView wv_content;


    public RegOfMallView(Context context) {
        super(context);
    }

    @Override
    public int getId() {
        return 256;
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
        String data = context.getString(R.string.rgeofmall);
        wv_content.loadData(data, "text/html; charset=UTF-8", null);
        // Unlike the sibling page views, this one forwards onResume to BaseView after loading the
        // page, so whatever the base class does on resume also runs here.
        super.onResume();
    }
}
