/*
 * Fetches one page of a category's goods in the background and appends it to GoodsListView's list
 * on the UI thread. The page size decides the footer: a full page keeps the 'more' footer visible,
 * a short page collapses it. After appending, an empty accumulated list hides the list view and
 * shows a notice; otherwise the list view is made visible. A failed call only toasts the server's
 * description.
 */
package com.tallanor.shoppingmall.app.view.tobuy;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import com.tallanor.shoppingmall.app.bean.ResponseEntity;
import com.tallanor.shoppingmall.app.bean.shopping.GetGoodsListEntity;
import com.tallanor.shoppingmall.app.config.LegalConstants;
import com.tallanor.shoppingmall.app.api.ShopService;
import com.tallanor.shoppingmall.app.util.DialogUtil;

import java.util.List;

class GoodsListPageTask  extends AsyncTask<GetGoodsListEntity, Void, Object> {
    final GoodsListView view;

    GoodsListPageTask(final GoodsListView view) {
        super();
        this.view = view;
    }

    protected ResponseEntity loadGoodsList(final GetGoodsListEntity... entity) {
        return ShopService.getBaseGoodsList(entity[0]);
    }

    protected void showGoodsList(final ResponseEntity result) {
        super.onPostExecute(result);
        if ("0".equals(result.getCode())) {
            final List list = result.getList();

            // An empty page leaves the footer and the list untouched, so goods from earlier pages
            // stay shown.
            if (list != null && list.size() > 0) {
                // A short page means there is nothing more to load, so the footer is hidden
                if(list.size() < LegalConstants.goodsPageSize) {
                    this.view.footerView.setVisibility(View.GONE);
                    this.view.footerView.setPadding(0, -this.view.footerView.getHeight(), 0, 0);
                }
                else {
                    // A last page that is exactly full keeps the footer. The next request then
                    // returns nothing, and the footer is left as it was.
                    this.view.footerView.setVisibility(View.VISIBLE);
                    this.view.footerView.setPadding(0, 0, 0, 0);
                }
                // Appends rather than replaces, so view.list holds every page loaded so far and
                // the adapter only needs to be notified.
                this.view.list.addAll(list);
                this.view.adapter.notifyDataSetChanged();
            }

            // Checked against the accumulated list, not this page, so the empty notice appears
            // only when nothing at all has loaded.
            if ((this.view.list == null) || (this.view.list.size() < 1)) {
                this.view.lv.setVisibility(View.GONE);
                DialogUtil.showToast(this.view.context, "此目录下暂无商品！");
            }
            else {
                if (this.view.lv.getVisibility() != View.VISIBLE) {
                    this.view.lv.setVisibility(View.VISIBLE);
                }
            }

        }
        else {
            Toast.makeText(this.view.context, result.getDesc(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected Object doInBackground(final GetGoodsListEntity... params) {
        return loadGoodsList(params);
    }

    @Override
    protected void onPostExecute(final Object result) {
        showGoodsList((ResponseEntity)result);
    }
}
