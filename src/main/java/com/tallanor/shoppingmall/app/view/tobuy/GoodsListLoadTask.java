/*
 * Loads base goods for NewGoodsListView off the main thread and merges them into the view's list.
 * doInBackground calls ShopService.getBaseGoodsList with the first request. onPostExecute runs on
 * the UI thread and passes the response to showGoodsList, which appends the goods, refreshes the
 * adapter and shows or hides the list.
 */
package com.tallanor.shoppingmall.app.view.tobuy;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import com.tallanor.shoppingmall.app.bean.ResponseEntity;
import com.tallanor.shoppingmall.app.bean.shopping.GetGoodsListEntity;
import com.tallanor.shoppingmall.app.bean.shopping.GoodsEntity;
import com.tallanor.shoppingmall.app.api.ShopService;
import com.tallanor.shoppingmall.app.util.DialogUtil;

import java.util.List;

class GoodsListLoadTask extends AsyncTask<GetGoodsListEntity, Integer, ResponseEntity> {
    final NewGoodsListView newGoodsListView;

    GoodsListLoadTask(NewGoodsListView newGoodsListView) {
        this.newGoodsListView = newGoodsListView;
    }

    protected ResponseEntity requestGoodsList(GetGoodsListEntity... params) {
        // Only params[0] is read, so execute must be given at least one request.
        ResponseEntity response = ShopService.getBaseGoodsList(params[0]);
        return response;
    }

    protected void showGoodsList(ResponseEntity response) {
        super.onPostExecute(response);

        // Code "0" marks success. Any other code shows the response description as a toast and
        // leaves the list unchanged.
        if ("0".equals(response.getCode())) {
            List<GoodsEntity> tempList = response.getList();
            if (tempList != null && tempList.size() > 0) {
                newGoodsListView.list.addAll(tempList);
                newGoodsListView.adapter.notifyDataSetChanged();
            }

            // This check runs after the merge. Goods loaded earlier keep the list visible even
            // when this response adds none; the list is hidden and a toast shown only when nothing
            // has been loaded.
            if (newGoodsListView.list != null && newGoodsListView.list.size() >= 1) {
                if (newGoodsListView.lv.getVisibility() != View.VISIBLE) {
                    newGoodsListView.lv.setVisibility(View.VISIBLE);
                }
            } else {
                newGoodsListView.lv.setVisibility(View.GONE);
                DialogUtil.showToast(newGoodsListView.context, "此目录下暂无商品！");
            }

        } else {
            Toast.makeText(newGoodsListView.context, response.getDesc(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected ResponseEntity doInBackground(GetGoodsListEntity... params) {
        return requestGoodsList(params);
    }

    @Override
    protected void onPostExecute(ResponseEntity result) {
        showGoodsList(result);
    }

}
