package com.tallanor.shoppingmall.app.view.tobuy;

import android.os.Message;

import com.tallanor.shoppingmall.app.bean.ResponseEntity;
import com.tallanor.shoppingmall.app.api.ShopService;
import com.tallanor.shoppingmall.app.view.manager.BaseView;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the goods for one cart key and files them in view.goodsMap under that key.
 */
class CartGoodsLoadTask extends BaseView.MyHttpTask<String> {
    final CartView view;

    CartGoodsLoadTask(final CartView view, final BaseView baseview) {
        super(baseview);
        this.view =view;
    }

    /**
     * params[0] goes to the cart service and params[1] is the key. The key travels back in the
     * response's str field so the result can be filed under it.
     */
    protected Message loadCartGoods(final String... params) {
        final ResponseEntity re = ShopService.getGoodsListOfCart(params[0]);
        final Message msg = new Message();
        re.setStr(params[1]);
        msg.obj = re;
        return msg;
    }

    protected void showCartGoods(final Message result) {
        final ResponseEntity re = (ResponseEntity)result.obj;
        // An empty list (goods no longer on sale) is stored too, and a failed call is filed as
        // one, so the other shops still show; that shop gets a blank block.
        final List list = "0".equals(re.getCode()) ? re.getList() : new ArrayList();
        this.view.goodsMap.put(re.getStr(), list);

        // Fill the list once every entry of the cart map has been answered
        if (this.view.map.size() == this.view.goodsMap.size()) {
            this.view.setTitle();
            this.view.lv.setData(this.view.goodsMap, this.view.map, this.view.handler);
        }
    }

    @Override
    protected Message doInBackground(final String... params) {
        return loadCartGoods(params);
    }

    @Override
    protected void onPostExecute(final Message result) {
        showCartGoods(result);
    }
}
