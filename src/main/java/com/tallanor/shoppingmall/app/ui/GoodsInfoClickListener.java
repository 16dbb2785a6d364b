/*
 * Dispatches clicks on the goods info screen by view id. One area opens GoodsDetailsActivity with
 * no extras. The cart button passes the loaded goods to activity.addToCart, then shows the cart
 * dialog on success or a failure toast otherwise. Other ids are ignored.
 */
package com.tallanor.shoppingmall.app.ui;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.tallanor.shoppingmall.app.R;
import com.tallanor.shoppingmall.app.bean.shopping.GoodsEntity;

class GoodsInfoClickListener implements View.OnClickListener {
	final GoodsInfoActivity activity;

	GoodsInfoClickListener(GoodsInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ly_goodsInfo2:
			Intent intent = new Intent(activity, GoodsDetailsActivity.class);
			activity.startActivity(intent);
			break;
		case R.id.btn_gouwuche:
			// The goods shown on the screen; before it has loaded, addToCart fails.
			GoodsEntity goods = activity.goods;
			boolean isSucess = activity.addToCart(goods);
			if (isSucess) {
				activity.showCartDialog();
			} else {
				Toast.makeText(activity, "加入购物车失败！", Toast.LENGTH_SHORT).show();
			}
			break;
		default:
			break;
		}
	}

}
