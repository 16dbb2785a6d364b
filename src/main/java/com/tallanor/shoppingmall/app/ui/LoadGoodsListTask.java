/*
 * Fetches the goods list for a category in the background. On success it stores the list on
 * SellGoodsListActivity and binds a new GoodsAdapter to the activity's list view. A null list
 * shows an empty-category toast, and any code other than "0" shows the response desc.
 */
package com.tallanor.shoppingmall.app.ui;

import android.os.AsyncTask;
import android.widget.Toast;

import com.tallanor.shoppingmall.app.adapter.GoodsAdapter;
import com.tallanor.shoppingmall.app.bean.ResponseEntity;
import com.tallanor.shoppingmall.app.bean.shopping.GetGoodsListEntity;
import com.tallanor.shoppingmall.app.api.ShopService;

class LoadGoodsListTask extends AsyncTask<GetGoodsListEntity, Void, ResponseEntity> {

    final SellGoodsListActivity activity;

    LoadGoodsListTask(SellGoodsListActivity paSellGoodsListActivity){
        this.activity = paSellGoodsListActivity;
    }

    @Override
    protected ResponseEntity doInBackground(GetGoodsListEntity... params) {
        ResponseEntity result = ShopService.selectBaseGoodsList(params[0]);

        return result;
    }

    @Override
    protected void onPostExecute(ResponseEntity result) {
        super.onPostExecute(result);
        if ("0".equals(result.getCode())) {
            // The activity's goods reference is replaced, so GoodsClickListener and the load-more
            // offset both work from this new list.
            activity.goods = result.getList();

            // An empty but non-null list still gets an adapter; only null triggers the toast.
            if (activity.goods != null) {
                activity.goodsAdapter = new GoodsAdapter(activity, activity.goods);
                activity.goodsListView.setAdapter(activity.goodsAdapter);

            } else {
                Toast.makeText(activity, "此目录暂时没有商品", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(activity, result.getDesc(), Toast.LENGTH_SHORT).show();
        }
    }
}
