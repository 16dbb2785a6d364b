/*
 * Fetches one page of goods for the seller list and appends it to the view's shared list.
 * doInBackground passes the first request entity to ShopService.selectBaseGoodsList through
 * loadGoods. onPostExecute runs showGoods, which adds the page to listView.list, refreshes the
 * adapter and sets the load-more footer from the page length. When the list is still empty it
 * hides lv and shows a toast.
 */
package com.tallanor.shoppingmall.app.view.seller;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import com.tallanor.shoppingmall.app.api.ShopService;
import com.tallanor.shoppingmall.app.bean.ResponseEntity;
import com.tallanor.shoppingmall.app.bean.shopping.GetGoodsListEntity;
import com.tallanor.shoppingmall.app.bean.shopping.GoodsEntity;
import com.tallanor.shoppingmall.app.config.LegalConstants;
import com.tallanor.shoppingmall.app.util.DialogUtil;

import java.util.List;

class GoodsListLoadTask extends AsyncTask<GetGoodsListEntity, Void, ResponseEntity> {
    final SellGoodsListView listView;

    GoodsListLoadTask(SellGoodsListView listView) {
        this.listView = listView;
    }

    protected ResponseEntity loadGoods(GetGoodsListEntity... entity) {
        // Only the first argument is used; execute must be given at least one GetGoodsListEntity,
        // or entity[0] throws.
        return ShopService.selectBaseGoodsList(entity[0]);
    }

    protected void showGoods(ResponseEntity responseEntity) {
        super.onPostExecute(responseEntity);
        if ("0".equals(responseEntity.getCode())) {
            List<GoodsEntity> goodsEntities = responseEntity.getList();
            if (goodsEntities != null && goodsEntities.size() > 0) {
                // a page shorter than the page size means there is nothing more to load
                if (goodsEntities.size() < LegalConstants.goodsPageSize.intValue()) {
                    // Top padding equal to minus the footer's height collapses it so it takes no
                    // space. If goodsPageSize were 10, a page of 7 items would hide the footer
                    // while a page of 10 would keep it.
                    listView.footerView.setVisibility(View.GONE);
                    listView.footerView.setPadding(0, -listView.footerView.getHeight(), 0,
                            0);
                } else {
                    listView.footerView.setVisibility(View.VISIBLE);
                    listView.footerView.setPadding(0, 0, 0,
                            0);
                }
                // addAll appends rather than replaces, so later pages extend earlier ones in the
                // same adapter.
                listView.list.addAll(goodsEntities);
                listView.adapter.notifyDataSetChanged();
            }
            if (listView.list == null || listView.list.size() < 1) {
                listView.lv.setVisibility(View.GONE);
                DialogUtil.showToast(listView.context, "此目录下暂无商品！");
            } else if (listView.lv.getVisibility() != View.VISIBLE) {
                listView.lv.setVisibility(View.VISIBLE);
            }
        } else {
            Toast.makeText(listView.context, responseEntity.getDesc(), Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    protected ResponseEntity doInBackground(GetGoodsListEntity... objects) {
        return loadGoods(objects);

    }

    @Override
    protected void onPostExecute(ResponseEntity o) {
        showGoods(o);
    }

}
