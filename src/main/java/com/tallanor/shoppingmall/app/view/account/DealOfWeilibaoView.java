/*
 * Shows an agreement as HTML in a WebView with the current user's real name filled in, and moves
 * on to WeilibaoView when the button is pressed. The page is rebuilt from a string resource on
 * every resume. Caching is turned off, and the cache is cleared on pause.
 */
package com.tallanor.shoppingmall.app.view.account;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;

import com.tallanor.shoppingmall.app.R;
import com.tallanor.shoppingmall.app.config.LegalData;
import com.tallanor.shoppingmall.app.view.manager.BaseView;
import com.tallanor.shoppingmall.app.view.manager.MiddleManager;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

public class DealOfWeilibaoView extends BaseView {
    @ViewInject(id = R.id.btnRegDeal)
    private Button btnnext;
    @ViewInject(id = R.id.wv_content)
    WebView wv_content;

    public DealOfWeilibaoView(Context context) {
        super(context);
    }

    @Override
    public int getId() {
        return 128;
    }

    @Override
    protected void init() {
        showInMiddle = (ViewGroup) View.inflate(context, R.layout.weilibao_deal, null);
        FinalActivity.initInjectedView(this, showInMiddle);
    }

    @Override
    protected void setListener() {
        btnnext.setOnClickListener(this);
        // LOAD_NO_CACHE makes each load bypass the cache, so the name-filled page is always built
        // fresh.
        wv_content.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        wv_content.setBackgroundColor(android.R.color.transparent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnRegDeal:
                // Navigation goes through the MiddleManager singleton.
                MiddleManager.getInstance().changeView(WeilibaoView.class);
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        wv_content.clearCache(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        String content = context.getString(R.string.weilibaodeal);
        String truename = LegalData.getCurrentUser().getTruename();

        // The marker phrase, with its leading space, is replaced by the name followed by the
        // phrase, so the name takes the space's place. If the resource lacks that exact marker,
        // the text stays unchanged.
        content = content.replace(" （即本协议中的“投资者”）", truename + "（即本协议中的“投资者”）");
        System.out.println(content);
        // Loaded as UTF-8 HTML with empty base and history URLs.
        wv_content.loadDataWithBaseURL("", content, "text/html", "UTF-8", "");
    }
}
