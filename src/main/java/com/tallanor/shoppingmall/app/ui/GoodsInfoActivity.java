/*
 * Goods info screen: loads one item by the "goodsid" extra through LoadGoodsDetailTask and shows
 * its title, prices and stock. It keeps a local SQLite shopping cart with one ShoppingCartShop row
 * per shop and one ShoppingCartGoods row per goods. The shop row holds typeCount, the number of
 * distinct goods from that shop; the goods row holds its count. Clicks on the info area and the
 * cart button go to GoodsInfoClickListener. showCartDialog offers going to the cart or continuing
 * to shop.
 */
package com.tallanor.shoppingmall.app.ui;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Message;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tallanor.shoppingmall.app.R;
import com.tallanor.shoppingmall.app.base.BaseActivity;
import com.tallanor.shoppingmall.app.bean.shopping.GoodsEntity;
import com.tallanor.shoppingmall.app.util.ShoppingDbHelper;

public class GoodsInfoActivity extends BaseActivity {

	/**
	 * Not assigned in this class; showGoods reads it, so it has to be set before that runs.
	 */
	GoodsEntity goods;

	private LinearLayout infoLayout;
	private Button cartButton;
	private ImageView goodsImage;
	private TextView titleText, marketPriceText, mallPriceText, stockText;

	final void showCartDialog() {
		// The positive button goes to GoodsInfoGoToCartListener and the negative one to
		// GoodsInfoDismissListener, both built with this activity.
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("进入购物车还是继续购物请君选择");
		builder.setTitle("提示");
		builder.setPositiveButton("进入购物车", new GoodsInfoGoToCartListener(this));
		builder.setNegativeButton("继续购物", new GoodsInfoDismissListener(this));
		builder.create().show();
	}

	public void initViews() {
		infoLayout = (LinearLayout) findViewById(R.id.ly_goodsInfo2);
		cartButton = (Button) findViewById(R.id.btn_gouwuche);
		titleText = (TextView) findViewById(R.id.tv_goodsTitle);
		mallPriceText = (TextView) findViewById(R.id.tv_mallprice);
		marketPriceText = (TextView) findViewById(R.id.tv_marketprice);
		stockText = (TextView) findViewById(R.id.tv_stock);
		goodsImage = (ImageView) findViewById(R.id.iv_goodsPic);
	}

	public void loadGoods(String goodsId) {
		new LoadGoodsDetailTask(this).execute(goodsId);
	}

	/**
	 * Returns false only when an exception is caught. Rows already written before the failure
	 * stay, since no transaction wraps the steps.
	 */
	public boolean addToCart(GoodsEntity goods) {
		boolean r = true;// 成功

		String tableName = "ShoppingCartShop";
		String whereClause = "shopid=?";

		try {
			ShoppingDbHelper util = new ShoppingDbHelper(this);
			SQLiteDatabase db = util.getWritableDatabase();
			Cursor c = util.query2(tableName, whereClause, new String[] { goods.getShopid() });
			// Shared shopid and goodsid values for any new goods row; each branch adds its own
			// count.
			ContentValues values = new ContentValues();
			values.put("shopid", goods.getShopid());
			values.put("goodsid", goods.getGoodsbaseid());
			// No row for this shop yet: create it with typeCount 1 and add the goods with count 1.
			if (!c.moveToNext()) {
				// 该店的商品第一次加入购物车
				ContentValues v1 = new ContentValues();
				v1.put("shopid", goods.getShopid());
				v1.put("typeCount", 1);// 该店的商品类型数
				util.insert(tableName, v1);

				values.put("count", 1);// 该商品的数量
				util.insert("ShoppingCartGoods", values);
			} else {
				// 该店已经有商品加入购物车：检查该商品是是一次购买？
				int c0 = c.getInt(c.getColumnIndex("typeCount"));// 该店的商品类型数
				// Goods rows are looked up by goodsid alone, not by shop.
				Cursor c2 = util.query2("ShoppingCartGoods", "goodsid=?", new String[] { goods.getGoodsbaseid() });

				if (!c2.moveToNext()) {
					// 该商品是第一次购买
					values.put("count", 1);
					util.insert("ShoppingCartGoods", values);

					ContentValues values2 = new ContentValues();
					// New goods for a known shop. For example, a shop with typeCount 2 gains a
					// third kind and goes to 3, while the new goods row starts at count 1.
					values2.put("typeCount", c0 + 1);
					db.update("ShoppingCartShop", values2, "shopid=?", new String[] { goods.getShopid() });
				} else {
					// 该商品不是第一次购买
					int c3 = c2.getInt(c2.getColumnIndex("count"));// 该商品的数量
					ContentValues values3 = new ContentValues();
					// Repeat goods: only its count grows, for example from 4 to 5, and typeCount
					// stays the same.
					values3.put("count", c3 + 1);
					db.update("ShoppingCartGoods", values3, "goodsid=?", new String[] { goods.getGoodsbaseid() });
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
			r = false;
		}
		return r;
	}

	public void showGoods() {

		// Each field is shown only when non-null, so a missing value leaves the layout's default
		// text in place.
		if (goods.getTitle() != null) {
			titleText.setText(goods.getTitle());
		}
		if (goods.getMallprice() != null) {
			// Both prices are shown as the raw value string with a ¥ prefix.
			mallPriceText.setText("¥" + goods.getMallprice());
		}
		if (goods.getMarketprice() != null) {
			marketPriceText.setText("¥" + goods.getMarketprice());
			// 中划线
			marketPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
		}
		if (goods.getStock() != null) {
			stockText.setText(goods.getStock());
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.goods_info_activity);

		initViews();

		Intent intent = getIntent();
		String goodsId = intent.getStringExtra("goodsid");

		loadGoods(goodsId);

		// One listener handles both the info area and the cart button.
		GoodsInfoClickListener l = new GoodsInfoClickListener(this);
		infoLayout.setOnClickListener(l);
		cartButton.setOnClickListener(l);
	}

	@Override
	protected void onHandleMessage(Message msg) {

	}

}
