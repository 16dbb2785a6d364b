/*
 * Dialog button handler that closes its dialog and then opens the shopping cart shop list screen
 * from the goods info activity.
 */
package com.tallanor.shoppingmall.app.ui;

import android.content.DialogInterface;
import android.content.Intent;

// ダイアログを閉じてショッピングカート画面へ遷移するリスナー
class GoodsInfoGoToCartListener implements DialogInterface.OnClickListener {
    final GoodsInfoActivity activity;

    GoodsInfoGoToCartListener(GoodsInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // カートに遷移する
        Intent intent = new Intent(activity,
                ShoppingCartShopListActivity.class);
        // The goods info activity is not finished, so pressing back from the cart returns to it.
        activity.startActivity(intent);
    }

}
