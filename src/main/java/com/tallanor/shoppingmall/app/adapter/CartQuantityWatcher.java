/*
 * Keeps the cart map in step with the quantity typed for one cart row. Each edit is parsed and
 * checked against the goods' stock, and a valid count replaces that goods' CartEntity in
 * adapter.cartMap.
 */
package com.tallanor.shoppingmall.app.adapter;

import android.text.Editable;
import android.text.TextWatcher;

import com.tallanor.shoppingmall.app.bean.shopping.CartEntity;
import com.tallanor.shoppingmall.app.bean.shopping.GoodsEntity;

/**
 * 
 * 购物车商品数量变化 监听器
 * 
 */
class CartQuantityWatcher implements TextWatcher {

    final CartAdapter   adapter;

    private GoodsEntity goods;
    private GoodsInfoHolder holder;

    CartQuantityWatcher(CartAdapter adapter, GoodsEntity goods,  GoodsInfoHolder holder) {
        this.adapter = adapter;
        this.goods = goods;
        this.holder = holder;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // 修改购物车的商品数量，需要判断数量是否合理，然后再覆盖对应商品的CartEntity
        try {
            // Empty or non-numeric text throws NumberFormatException, which is caught below, so
            // cartMap keeps its previous entry.
            int newGoodsCount = Integer.valueOf(s.toString());
            // Zero or negative counts are ignored and nothing is stored.
            if (newGoodsCount > 0) {
                // For example, with stock "5" and input 8, the field is reset to "5" and nothing
                // is stored for the count of 8.
                if (newGoodsCount > Integer.valueOf(goods.getStock())) {
                    Integer.valueOf(goods.getStock());
                    holder.goodsNum.setText(goods.getStock());
                } else {
                    CartEntity updatedCart = new CartEntity(goods.getGoodsid(), goods.getShopid(),
                            newGoodsCount, Double.valueOf(goods.getMallprice()));
                    // The map is keyed by goods id, so this put replaces any earlier entry for the
                    // same goods rather than adding another.
                    adapter.cartMap.put(goods.getGoodsid(), updatedCart);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

}
