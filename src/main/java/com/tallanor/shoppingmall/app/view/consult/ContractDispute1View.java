/*
 * Shows one answer page as HTML in a WebView. The "name" from the bundle is mapped through
 * LegalData.getQuestionCategories to a string resource ID, and that resource's text is loaded as
 * the page. setListener turns off cache use for loads, and onPause clears the WebView's cache,
 * including files on disk.
 */
package com.tallanor.shoppingmall.app.view.consult;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.tallanor.shoppingmall.app.R;
import com.tallanor.shoppingmall.app.config.LegalData;
import com.tallanor.shoppingmall.app.util.StringUtils;
import com.tallanor.shoppingmall.app.view.manager.BaseView;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

/**
 * 合同纠纷
 *
 */
public class ContractDispute1View extends BaseView {

    // 实例化控件
    @ViewInject(id = R.id.wv_content)
    WebView wv_content;

    public ContractDispute1View(Context context) {
        super(context);
    }

    public ContractDispute1View(Context context, Bundle bundle) {
        super(context, bundle);
    }

    @Override
    public int getId() {
        return 0x112;
    }


    @Override
    protected void init() {
        // 初始化布局
        showInMiddle = (ViewGroup) View.inflate(context, R.layout.commonsense_of_law_webview, null);

        // 布局注入
        FinalActivity.initInjectedView(this, showInMiddle);

    }

    @Override
    public void onPause() {
        super.onPause();
        wv_content.clearCache(true);// 清除webview缓存
    }

    @Override
    public void onResume() {
        // 获取数据
        String name = bundle.getString("name");
        // With no name nothing is loaded, and the WebView keeps its current content.
        if (!StringUtils.isEmpty((Object) name)) {

            // The lookup must return an Integer for the name, which is unboxed to an int resource
            // ID.
            int id = (Integer) LegalData.getQuestionCategories().get(name);//获取相关的ID

            // 数据准备
            String html = context.getString(id);
            // The resource text itself is the page, given as text/html in UTF-8 with empty base
            // and history URLs.
            wv_content.loadDataWithBaseURL("", html, "text/html", "UTF-8", "");
        }
    }

    @Override
    protected void setListener() {
        // 不使用缓存，背景透明
        wv_content.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        wv_content.setBackgroundColor(android.R.color.transparent);

    }

}
