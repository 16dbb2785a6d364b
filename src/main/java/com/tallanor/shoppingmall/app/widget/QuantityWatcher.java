/*
 * Watches the quantity field of one cart goods row. After each edit it parses the text, clamps it
 * to the range 1 to the goods' stock, saves that value in the local cart store, recomputes the
 * shop's total from the store and shows it, then sends message 3 to the cart list view's handler.
 */
package com.tallanor.shoppingmall.app.widget;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import com.tallanor.shoppingmall.app.bean.shopping.CartEntity;
import com.tallanor.shoppingmall.app.bean.shopping.GoodsEntity;
import com.tallanor.shoppingmall.app.util.AmountFormatter;
import com.tallanor.shoppingmall.app.util.CartDao;
import com.tallanor.shoppingmall.app.util.DialogUtil;

import java.util.List;

class QuantityWatcher implements TextWatcher {

    final CartListView cartListView;

    private final GoodsItemHolder goodsViewHolder;
    private final GoodsEntity goods;
    private final TextView goodsAmount;


    QuantityWatcher(CartListView cartListView, GoodsItemHolder holder, GoodsEntity goods, TextView goodsAmount) {
        this.cartListView = cartListView;
        this.goodsViewHolder = holder;
        this.goods = goods;
        this.goodsAmount = goodsAmount;
    }

    /**
     * 等待编辑完成，方法调用结束时，此时edittext内部的值
     */
    @Override
    public void afterTextChanged(Editable s) {

        int stepCount;
        int count;
        try {
            // Blank text is treated as 1 without rewriting the field.
            if (s.toString().trim().length() < 1) {
                count = 1;
            } else {
                count = Integer.valueOf(s.toString());
            }
        } catch (NumberFormatException e1) {
            // Non-numeric text such as "abc" is replaced by "1"; setText fires this watcher again,
            // which then reads a valid 1.
            goodsViewHolder.count.setText(new StringBuilder(String.valueOf(1)).toString());
            count = 1;
            e1.printStackTrace();
        }
        // 检查库存量
        if (count > Integer.valueOf(goods.getStock())) {// 当前商品库存不足
            DialogUtil.showToast(cartListView.getContext(), "亲，该宝贝不能购买更多哦。");
            stepCount = Integer.valueOf(goods.getStock());
            goodsViewHolder.count.setText(goods.getStock());
        } else if (count < 1) {// 当前商品购买数量小于1
            DialogUtil.showToast(cartListView.getContext(), "受不了了，宝贝不能再减少了哦。");
            stepCount = 1;
            goodsViewHolder.count.setText(new StringBuilder(String.valueOf(1)).toString());
        } else {
            stepCount = count;
        }
        // 更改本地数据库中的购物车数量
        CartDao.updateQuantity(cartListView.getContext(), goods.getGoodsid(), stepCount);

        // 查询该店铺下的购物车商品
        List<CartEntity> cartQuantities = CartDao.queryItemsByShop(cartListView.getContext(), goods.getShopid());
        // 更新视图上的商品购买总金额
        Double itemAmount = cartListView.getCartItemAmount(cartQuantities);

        goodsAmount.setText("¥" + AmountFormatter.formatTwoDecimals("" + itemAmount));

        cartListView.handler.sendEmptyMessage(3);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    /**
     * 文字改变过程中。
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }


}
