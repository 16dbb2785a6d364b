/*
 * Loads the first page of nearby shops for CommunityShopView, with a loading dialog shown during
 * the request. On code "0" a non-empty page is appended, and the footer is shown only if the page
 * was full. The list view is then shown if any shops exist, or hidden with a toast if none do.
 * Code "-100" leads to an alert, a cleared session and a switch to LoginView. Any other code shows
 * the server's description.
 */
package com.tallanor.shoppingmall.app.view.community;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import com.tallanor.shoppingmall.app.api.LoginApi;
import com.tallanor.shoppingmall.app.api.ShopService;
import com.tallanor.shoppingmall.app.bean.ResponseEntity;
import com.tallanor.shoppingmall.app.bean.community.CommunityShopListRequest;
import com.tallanor.shoppingmall.app.config.LegalConstants;
import com.tallanor.shoppingmall.app.util.DialogUtil;
import com.tallanor.shoppingmall.app.view.LoginView;
import com.tallanor.shoppingmall.app.view.manager.MiddleManager;

import java.util.List;

class ShopListTask extends AsyncTask<CommunityShopListRequest, Void, ResponseEntity> {
    final  CommunityShopView shopView;

    ShopListTask(final  CommunityShopView shopView) {
        this. shopView = shopView;
    }

    protected ResponseEntity requestShopList(final CommunityShopListRequest... array) {
        return ShopService.getShopListAround(array[0]);
    }

    protected void showShopList(final ResponseEntity responseEntity) {
        // Dismissed first so the loading dialog from onPreExecute closes on every outcome.
        DialogUtil.dismissProgress();
        if ("0".equals(responseEntity.getCode())) {
            final List list = responseEntity.getList();
            if (list != null && list.size() > 0) {
                // A page shorter than the page size means no further pages, so the footer is
                // collapsed. A full page keeps it for load-more.
                if (list.size() < LegalConstants.shopPageSize) {
                    this. shopView.footerView.setVisibility(View.GONE);
                    this. shopView.footerView.setPadding(0, -this. shopView.footerView.getHeight(), 0, 0);
                }
                else {
                    this. shopView.footerView.setVisibility(View.VISIBLE);
                    this. shopView.footerView.setPadding(0, 0, 0, 0);
                }
                this. shopView.list.addAll(list);
                this. shopView.adapter.notifyDataSetChanged();
            }
            // Checks the whole list rather than this page, so shops already held keep the list
            // visible when this page is empty.
            if ( shopView.list != null &&  shopView.list.size() >= 1) {
                if ( shopView.lv_shoplist.getVisibility() != View.VISIBLE) {
                    shopView.lv_shoplist.setVisibility(View.VISIBLE);
                }
            }
            else {
                shopView.lv_shoplist.setVisibility(View.GONE);
                DialogUtil.showToast(shopView.context, "您附近3千米没有社区商户");
            }
        }
        else if (responseEntity.getCode().equalsIgnoreCase("-100")) {
            DialogUtil.showAlert(shopView.context, responseEntity.getDesc());
            LoginApi.clearSession();
            MiddleManager.getInstance().changeView(LoginView.class);
        }
        else {
            Toast.makeText(shopView.context, responseEntity.getDesc(), Toast.LENGTH_SHORT).show();
        }
    }

    protected void onPreExecute() {
        DialogUtil.showLoading(shopView.context);
    }

    protected ResponseEntity doInBackground(final CommunityShopListRequest... array) {
        return this.requestShopList(array);
    }

    protected void onPostExecute(final ResponseEntity responseEntity) {
        this.showShopList(responseEntity);
    }
}
