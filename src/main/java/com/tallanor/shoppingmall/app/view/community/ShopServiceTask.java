/*
 * Fetches the service list for the shop whose company id is held on CommunityShopDetailView and
 * shows it in that view's service list. The execute arguments are not read. The request is built
 * only from detailView.companypkid, so that field must be set before execute.
 */
package com.tallanor.shoppingmall.app.view.community;

import android.os.AsyncTask;
import android.widget.Toast;

import com.tallanor.shoppingmall.app.adapter.ShopServiceAdapter;
import com.tallanor.shoppingmall.app.api.ShopService;
import com.tallanor.shoppingmall.app.bean.ResponseEntity;
import com.tallanor.shoppingmall.app.bean.community.ShopServiceRequest;

class ShopServiceTask extends AsyncTask<String, Void, ResponseEntity> {
    final CommunityShopDetailView detailView;

    ShopServiceTask(final CommunityShopDetailView detailView) {
        this.detailView = detailView;
    }

    protected ResponseEntity requestShopService(final String... array) {
        final ShopServiceRequest shopServiceRequest = new ShopServiceRequest();
        shopServiceRequest.setCompanyid(this.detailView.companypkid);
        return ShopService.queryServices(shopServiceRequest);
    }

    protected void showShopService(final ResponseEntity responseEntity) {
        if ("0".equals(responseEntity.getCode())) {
            if (responseEntity.getList() != null && responseEntity.getList().size() > 0) {
                // A non-empty result replaces the view's list and adapter with new ones rather
                // than updating the old adapter.
                this.detailView.list = responseEntity.getList();
                this.detailView.adapter = new ShopServiceAdapter(this.detailView.context, this.detailView.list);
                this.detailView.lv_shopservice.setAdapter(this.detailView.adapter);
            }
            else {
                // An empty or missing list leaves any earlier adapter in place and only shows a
                // toast.
                Toast.makeText(this.detailView.context, "您好，该卖家暂没添加服务", Toast.LENGTH_SHORT).show();
            }
        }
        else {
            // Any code other than "0" shows a fixed failure text rather than the server's
            // description.
            Toast.makeText(this.detailView.context, "查询店铺服务失败", Toast.LENGTH_SHORT).show();
        }
    }

    protected ResponseEntity doInBackground(final String... array) {
        return this.requestShopService(array);
    }

    protected void onPostExecute(final ResponseEntity responseEntity) {
        this.showShopService(responseEntity);
    }
}
