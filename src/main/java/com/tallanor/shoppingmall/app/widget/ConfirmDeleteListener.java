/*
 * Performs the delete after the user confirms in the cart dialog: drops the goods from the shop's
 * in-memory list, removes its row from the layout and its record from the local cart store, then
 * removes the whole shop block once that shop has no goods left. Finally it sends message 3 to the
 * cart list view's handler and closes the dialog.
 */
package com.tallanor.shoppingmall.app.widget;

import android.content.DialogInterface;
import android.view.View;
import android.widget.LinearLayout;

import com.tallanor.shoppingmall.app.bean.shopping.GoodsEntity;
import com.tallanor.shoppingmall.app.util.CartDao;

import java.util.List;

class ConfirmDeleteListener implements android.content.DialogInterface.OnClickListener {

    final CartItemClickListener clickListener;

    private final List<GoodsEntity> goodsList;
    private final GoodsEntity       goods;
    private final LinearLayout      goodsLayout;
    private final View              goodsView;
    private final View              cartView;

    ConfirmDeleteListener(CartItemClickListener clickListener, List<GoodsEntity> goodsList, GoodsEntity goods, LinearLayout goodsLayout, View goodsView, View cartView) {
        this.clickListener = clickListener;
        this.goodsList = goodsList;
        this.goods = goods;
        this.goodsLayout = goodsLayout;
        this.goodsView = goodsView;
        this.cartView = cartView;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // 从列表中移除
        goodsList.remove(goods);
        // 从显示视图中移除
        goodsLayout.removeView(goodsView);
        // 从本地数据库中删除
        CartDao.deleteItem(clickListener.cartListView.getContext(), goods.getGoodsid());
        // 检查该店铺下的商品数量是否为0
        if (goodsList.size() < 1) {
            // 从显示视图中移除店铺
            clickListener.cartListView.content.removeView(cartView);
        }
        // QuantityWatcher sends the same message 3 after a quantity change, so both kinds of cart
        // edit reach the handler the same way.
        clickListener.cartListView.handler.sendEmptyMessage(3);
        dialog.dismiss();
    }
}
