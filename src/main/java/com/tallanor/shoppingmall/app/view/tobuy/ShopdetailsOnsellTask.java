package com.tallanor.shoppingmall.app.view.tobuy;

import android.os.AsyncTask;
import android.widget.Toast;

import com.tallanor.shoppingmall.app.adapter.GoodsListAdapter;
import com.tallanor.shoppingmall.app.bean.ResponseEntity;
import com.tallanor.shoppingmall.app.bean.shopping.OnsellRequestEntity;
import com.tallanor.shoppingmall.app.config.LegalConstants;
import com.tallanor.shoppingmall.app.api.ShopService;

/**
 * Loads the goods the shop's publisher has on sale and shows them in the shop's goods list.
 */
class ShopdetailsOnsellTask extends AsyncTask<String, Void, Object> {

    final ShopdetailsView view;

    ShopdetailsOnsellTask(final ShopdetailsView view) {
        super();
        this.view = view;
    }

    // Requests the first page of goods the shop's publisher has on sale.
    protected ResponseEntity loadOnsellGoods(final String... params) {
        final OnsellRequestEntity ore = new OnsellRequestEntity();
        ore.setPageindex(1);
        // This task always asks for page 1 with LegalConstants.onsellPageSize as the page size, so
        // at most that many goods appear.
        ore.setPagesize(LegalConstants.onsellPageSize);
        ore.setPublisherid(this.view.publishierid);
        return ShopService.getGoodsListOfShelves(ore);
    }

    // Shows the goods on sale in the shop's list view.
    protected void showOnsellGoods(final ResponseEntity result) {
        if ("0".equals(result.getCode())) {
            if ((result.getList() != null) && (result.getList().size() > 0)) {
                // view.list is replaced, not appended, and the click listener reads goods from it
                // by position, so it must hold the same list the adapter shows.
                this.view.list = result.getList();
                final GoodsListAdapter gAdapter = new GoodsListAdapter(this.view.context, result.getList());
                this.view.lv_shopGoodsList.setAdapter(gAdapter);
            }
            else {
                // An empty result keeps the previous list and adapter and only shows a toast.
                Toast.makeText(this.view.context, "暂无在售商品", Toast.LENGTH_SHORT).show();
            }
        }
        else {
            Toast.makeText(this.view.context, "在售商品列表接口调用失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected Object doInBackground(final String... goods) {
        return loadOnsellGoods(goods);
    }

    @Override
    protected void onPostExecute(final Object result) {
        showOnsellGoods((ResponseEntity)result);
    }
}
