/*
 * Loads the first page of goods for a goods base id on a background thread. It then stores the
 * result in GoodsInfoPagerAdapter and binds a ShopListAdapter to the adapter's shopListView. The
 * progress dialog is dismissed when the result arrives, whatever the outcome.
 */
package com.tallanor.shoppingmall.app.adapter;

import android.os.AsyncTask;

import com.tallanor.shoppingmall.app.api.ShopService;
import com.tallanor.shoppingmall.app.bean.ResponseEntity;
import com.tallanor.shoppingmall.app.bean.shopping.GetGoodsListEntity;
import com.tallanor.shoppingmall.app.config.LegalConstants;
import com.tallanor.shoppingmall.app.util.DialogUtil;

/**
 * The caller passes the goods base id as the single String argument.
 */
class GoodsListLoadTask extends AsyncTask<String, Void, Object> {

    final GoodsInfoPagerAdapter adapter;

    GoodsListLoadTask(GoodsInfoPagerAdapter adapter) {
        this.adapter = adapter;

    }

    protected ResponseEntity requestGoodsList(String... params) {
        // 请求参数
        GetGoodsListEntity requestParam = new GetGoodsListEntity();
        // params[0] is the goods base id. The request always asks for page 1 with page size
        // LegalConstants.goodsPageSize.
        requestParam.setGoodsbaseid(params[0]);
        requestParam.setPageindex(1);
        requestParam.setPagesize(LegalConstants.goodsPageSize);
        // 执行请求
        ResponseEntity response = ShopService.getGoodsList(requestParam);
        return response;
    }

    protected void handleGoodsListResult(ResponseEntity response) {
        // 隐藏加载框
        DialogUtil.dismissProgress();
        // 处理返回结果
        if ("0".equals(response.getCode())) {
            // The list is stored even when empty or null, so GoodsItemClickListener always sees
            // the latest result. The list view's adapter is replaced only when there is at least
            // one item.
            adapter.goodsList = response.getList();
            if (adapter.goodsList != null && adapter.goodsList.size() > 0) {
                ShopListAdapter shopListAdapter = new ShopListAdapter(adapter.context, adapter.goodsList);
                adapter.shopListView.setAdapter(shopListAdapter);
            }

        } else {
            // On a non-"0" code, goodsList and the list view keep their previous contents.
            DialogUtil.showToast(adapter.context, response.getDesc());
        }
    }

    /**
     * Runs on a worker thread. onPostExecute casts the Object result back to ResponseEntity.
     */
    @Override
    protected Object doInBackground(String... arg0) {
        return requestGoodsList(arg0);
    }

    @Override
    protected void onPostExecute(Object response) {
        handleGoodsListResult((ResponseEntity) response);
    }
}
