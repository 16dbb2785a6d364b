/*
 * Loads one shop's details by id on a worker thread and hands them to CommunityShopDetailView. On
 * code "0" the first list element is stored on the view and passed to initGread. Otherwise the
 * server's description is shown in a toast.
 */
package com.tallanor.shoppingmall.app.view.community;

import android.os.AsyncTask;
import android.widget.Toast;

import com.tallanor.shoppingmall.app.api.ShopService;
import com.tallanor.shoppingmall.app.bean.ResponseEntity;
import com.tallanor.shoppingmall.app.bean.community.GetShopByIdResponse;

class ShopDetailTask extends AsyncTask<String, Void, ResponseEntity> {
    final CommunityShopDetailView detailView;

    ShopDetailTask(final CommunityShopDetailView detailView) {
        this.detailView = detailView;
    }

    protected ResponseEntity requestShopById(final String... array) {
        return ShopService.getShopById(array[0]);
    }

    protected void showShopDetail(final ResponseEntity responseEntity) {
        if ("0".equals(responseEntity.getCode())) {
            // Expects a non-empty list. An empty one makes get(0) throw IndexOutOfBoundsException,
            // and an element of another type throws ClassCastException.
            this.detailView.getShopByIdResponse = (GetShopByIdResponse) responseEntity.getList().get(0);
            this.detailView.initGread(this.detailView.getShopByIdResponse);
        }
        else {
            Toast.makeText(this.detailView.context, responseEntity.getDesc(), Toast.LENGTH_SHORT).show();
        }
        super.onPostExecute(responseEntity);
    }

    protected ResponseEntity doInBackground(final String... array) {
        return this.requestShopById(array);
    }

    protected void onPostExecute(final ResponseEntity responseEntity) {
        this.showShopDetail(responseEntity);
    }
}
