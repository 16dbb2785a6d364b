/*
 * Starts a goods search from the home page's search box when the keyboard's action key or Enter is
 * pressed, opening GoodsListView with the typed keyword. A blank keyword only shows a hint.
 */
package com.tallanor.shoppingmall.app.view.tobuy;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.tallanor.shoppingmall.app.util.DialogUtil;
import com.tallanor.shoppingmall.app.view.manager.MiddleManager;

class HomeSearchEditorListener implements TextView.OnEditorActionListener {
    final HomePageView view;

    HomeSearchEditorListener(final HomePageView view) {
        super();
        this.view = view;
    }

    @Override
    public boolean onEditorAction(final TextView v, final int actionId, final KeyEvent event) {

        // Search, send, next, go or the enter key start a search
        if ((actionId == EditorInfo.IME_ACTION_SEARCH) || (actionId == EditorInfo.IME_ACTION_SEND) || (actionId == EditorInfo.IME_ACTION_NEXT) || (actionId == EditorInfo.IME_ACTION_GO) || (((event != null) && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)))) {

            // An empty keyword only shows a hint
            if ((this.view.et_search.getText().toString() == null)||(this.view.et_search.getText().toString().trim().equalsIgnoreCase(""))) {
                DialogUtil.showToast(this.view.context, "请输入搜索关键字");
            }
            else {
                final Bundle bundle = new Bundle();
                // flag false together with the keyword under 'title' sets up a search, unlike the
                // category browse, which sends flag true and a catid.
                bundle.putBoolean("flag", false);
                // The untrimmed text is sent, so leading or trailing spaces reach the search.
                bundle.putString("title", this.view.et_search.getText().toString());
                MiddleManager.getInstance().changeView(GoodsListView.class, bundle);
            }
            // Returning true consumes the action even for a blank keyword, so the keyboard's
            // default handling, such as moving focus on NEXT, does not run.
            return true;
        }
        // Any other action falls through to the default handling.
        return false;
    }
}
