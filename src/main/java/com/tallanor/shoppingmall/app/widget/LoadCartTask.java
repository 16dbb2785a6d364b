/*
 * Fetches the first page of a goods list for the add-to-cart popup in the background and binds it
 * on the UI thread. doInBackground builds the request from the id passed to execute, and
 * onPostExecute acts on the result code: "0" stores the list on the popup and shows it through a
 * new CartAdapter, "-100" clears the session and switches to the login view, and any other code
 * shows the server's description as a toast.
 */
package com.tallanor.shoppingmall.app.widget;

import android.os.AsyncTask;

import com.tallanor.shoppingmall.app.adapter.CartAdapter;
import com.tallanor.shoppingmall.app.api.LoginApi;
import com.tallanor.shoppingmall.app.api.ShopService;
import com.tallanor.shoppingmall.app.bean.ResponseEntity;
import com.tallanor.shoppingmall.app.bean.shopping.GetGoodsListEntity;
import com.tallanor.shoppingmall.app.config.LegalConstants;
import com.tallanor.shoppingmall.app.util.DialogUtil;
import com.tallanor.shoppingmall.app.util.ListViewUtil;
import com.tallanor.shoppingmall.app.view.LoginView;
import com.tallanor.shoppingmall.app.view.manager.MiddleManager;

class LoadCartTask extends AsyncTask<String, Integer, ResponseEntity> {

    final AddtocartPopupwindows popupWindow;

    LoadCartTask(AddtocartPopupwindows popupwindows) {
        this.popupWindow = popupwindows;
    }


    @Override
    protected ResponseEntity doInBackground(String... params) {
        GetGoodsListEntity entity = new GetGoodsListEntity();
        // execute must be called with at least one argument, the goods base id.
        entity.setGoodsbaseid(params[0]);
        entity.setPageindex(1);
        // Only page 1 is requested, so at most LegalConstants.goodsPageSize goods are shown.
        entity.setPagesize(LegalConstants.goodsPageSize);
        return ShopService.getGoodsList(entity);
    }

    protected void onPostExecute(ResponseEntity result) {

        if ("0".equals(result.getCode())) {
            popupWindow.goodsList = result.getList();
            // A null or empty list leaves the popup's adapter and list display unchanged.
            if (popupWindow.goodsList != null && popupWindow.goodsList.size() > 0) {
                popupWindow.adapter = new CartAdapter(popupWindow.goodsList, popupWindow.context);
                popupWindow.lv.setAdapter(popupWindow.adapter);
                ListViewUtil.fitListViewHeight(popupWindow.lv);
            }
        } else if ("-100".equals(result.getCode())) {
            DialogUtil.showToast(popupWindow.context, "登录超时，请重新登录！");
            LoginApi.clearSession();
            MiddleManager.getInstance().changeView(LoginView.class);
        } else {
            DialogUtil.showToast(popupWindow.context, result.getDesc());
        }
    }
}
