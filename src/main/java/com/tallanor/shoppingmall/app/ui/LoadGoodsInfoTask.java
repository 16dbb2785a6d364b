/*
 * Loads base information for one goods item in the background. It writes the item's title, first
 * picture, total sales and price range into SellGoodsInfoActivity's views. Only the first entity
 * of a successful response is used, and any code other than "0" shows the response desc.
 */
package com.tallanor.shoppingmall.app.ui;

import android.os.AsyncTask;
import android.widget.Toast;

import com.tallanor.shoppingmall.app.bean.ResponseEntity;
import com.tallanor.shoppingmall.app.bean.shopping.GoodsEntity;
import com.tallanor.shoppingmall.app.api.ShopService;

class LoadGoodsInfoTask extends AsyncTask<GoodsEntity, Void, ResponseEntity> {

    final SellGoodsInfoActivity activity;

    LoadGoodsInfoTask(SellGoodsInfoActivity paSellGoodsInfoActivity){
        this.activity = paSellGoodsInfoActivity;
    }

    @Override
    protected ResponseEntity doInBackground(GoodsEntity... params) {
        // Only params[0] is sent; any extra arguments are ignored.
        ResponseEntity result = ShopService.getBaseGoodsInfo(params[0]);
        return result;
    }

    @Override
    protected void onPostExecute(ResponseEntity result) {
        if ("0".equals(result.getCode())) {
            // An empty list leaves every view as it was.
            if (result.getList().size() > 0) {
                GoodsEntity entity = (GoodsEntity) result.getList().get(0);
                // A null or empty title keeps the existing text.
                if (!(entity.getTitle() == null || entity.getTitle().equals(""))) {
                    activity.titleText.setText(entity.getTitle());
                }

                // set pic01
                if (entity.getPic01() != null) {
                    activity.picView.setImageUrl(entity.getPic01());
                }

                // set total sales
                if (entity.getTotalsales() != null) {
                    activity.salesText.setText(entity.getTotalsales());
                }

                // set price
                if (entity.getMaxprice() != null && entity.getMinprice() != null) {
                    // The text needs both bounds. With a min of 10 and a max of 25 it reads
                    // ￥10-￥25, and if either bound is null the view keeps its old text.
                    activity.priceText.setText("￥"+entity.getMinprice()+"-￥"+entity.getMaxprice());
                }
            }
        } else {
            Toast.makeText(activity.getApplicationContext(), result.getDesc(), Toast.LENGTH_SHORT).show();
        }
    }
}
