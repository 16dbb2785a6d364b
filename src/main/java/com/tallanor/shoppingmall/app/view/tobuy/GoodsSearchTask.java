/*
 * Runs a goods search in the background and appends the returned page to GoodsListView's list on
 * the UI thread. It shares that list, its adapter and its footer with GoodsListPageTask. The
 * keyword and page sent are decided entirely by the request entity passed to execute, and only its
 * first element is used.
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

class GoodsSearchTask extends AsyncTask<GetGoodsListEntity, Void, Object> {
    final GoodsListView view;

    GoodsSearchTask(final GoodsListView view) {
        super();
        this.view = view;
    }

    // Loads a page of goods matching the search request.
    protected ResponseEntity searchGoods(final GetGoodsListEntity... params) {
        return ShopService.getBaseGoodsList(params[0]);
    }

    // Same handling as GoodsListPageTask.showGoodsList, with a search-specific empty message.
    protected void showSearchResults(final ResponseEntity result) {
        super.onPostExecute(result);
        if ("0".equals(result.getCode())) {
            final List list = result.getList();

            // A null or empty page changes nothing here, and the footer keeps whatever state the
            // previous page set.
            if (list != null && list.size() > 0) {
                if(list.size() < LegalConstants.goodsPageSize) { // Last page: hide the footer
                    this.view.footerView.setVisibility(View.GONE);
                    this.view.footerView.setPadding(0, -this.view.footerView.getHeight(), 0, 0);
                }
                else {
                    // A full page keeps the footer so the user can ask for the next one.
                    this.view.footerView.setVisibility(View.VISIBLE);
                    this.view.footerView.setPadding(0, 0, 0, 0);
                }
                // Appended, so results accumulate across pages, and whatever view.list held before
                // this task ran stays in front.
                this.view.list.addAll(list);
                this.view.adapter.notifyDataSetChanged();
            }
            // Only an entirely empty accumulated list counts as no match. For example, a second
            // page with zero results after a first page of ten leaves the list shown.
            if ((this.view.list == null) || (this.view.list.size() < 1)) {
                this.view.lv.setVisibility(View.GONE);
                DialogUtil.showToast(this.view.context, "暂无您要搜索的商品");
            }
            else {
                if (this.view.lv.getVisibility() != View.VISIBLE) {
                    this.view.lv.setVisibility(View.VISIBLE);
                }
            }

        }
        else {
            // A failed call leaves the list and the footer as they were.
            Toast.makeText(this.view.context, result.getDesc(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected Object doInBackground(final GetGoodsListEntity... params) {
        return searchGoods(params);
    }

    @Override
    protected void onPostExecute(final Object result) {
        showSearchResults((ResponseEntity)result);
    }
}
