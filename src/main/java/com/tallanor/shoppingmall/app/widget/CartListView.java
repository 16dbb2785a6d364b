/*
 * A vertical scroll view that renders the cart grouped by shop. setData clears the old content,
 * stores the goods and cart maps keyed by shop id, rebuilds the key list and calls showCart, which
 * adds one inflated block per shop to the inner LinearLayout. Each block shows the shop name, a
 * total computed from that shop's CartEntity list, and one row per goods item whose quantity comes
 * from CartDao, capped at stock. Checkout buttons and delete icons all share one click listener,
 * which gets its data from the tags set on them here.
 */
package com.tallanor.shoppingmall.app.widget;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.tallanor.shoppingmall.app.R;
import com.tallanor.shoppingmall.app.bean.shopping.CartEntity;
import com.tallanor.shoppingmall.app.bean.shopping.GoodsEntity;
import com.tallanor.shoppingmall.app.util.AmountFormatter;
import com.tallanor.shoppingmall.app.util.CartDao;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CartListView extends ScrollView {
	/**
	 * A ScrollView holds a single child, so every shop block goes into this layout instead.
	 */
	LinearLayout content;

	Handler handler;

	List<String> keyList;
	Map<String, List<GoodsEntity>> goodsMap;
	Map<String, List<CartEntity>> cartMap;

	/**
	 * One instance is shared by all checkout buttons and delete icons.
	 */
	OnClickListener clickListener = new CartItemClickListener(this);

	public CartListView(Context context) {
		super(context);
		init();
	}

	public CartListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	public CartListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		content = new LinearLayout(getContext());
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.MATCH_PARENT);
		content.setOrientation(LinearLayout.VERTICAL);
		content.setBackgroundColor(0xff00ffff);
		addView(content, params);
	}

	/**
	 * Returns null while either map or the key list is unset or empty, and also for a shop id that
	 * is not in goodsMap.
	 */
	public List<GoodsEntity> getGoodsItem(String shopid) {
		List<GoodsEntity> result = null;
		if (goodsMap != null && goodsMap.size() >= 1 && keyList != null
				&& keyList.size() >= 1) {

			result = goodsMap.get(shopid);

		}
		return result;
	}

	public void setData(Map<String, List<GoodsEntity>> goodsMap,
			Map<String, List<CartEntity>> cartMap, Handler handler) {

		// Old blocks are cleared first, so calling setData again does not stack duplicate shops.
		content.removeAllViews();
		this.handler = handler;

		this.goodsMap = goodsMap;
		this.cartMap = cartMap;
		// goodsMap must not be null; shops appear in the map's key iteration order.
		keyList = new ArrayList<String>(this.goodsMap.keySet());
		showCart();
	}

	/**
	 * Appends without clearing, so calling it directly a second time duplicates every block; only
	 * setData clears.
	 */
	public void showCart() {

		for (int i = 0; i < keyList.size(); i++) {

			String shopid = keyList.get(i);
			List<GoodsEntity> goodsEntities = getGoodsItem(shopid);
			View shopCartView = getCartView(goodsEntities, shopid);
			content.addView(shopCartView);

		}

	}

	/**
	 * 获取购物车
	 */
	private View getCartView(List<GoodsEntity> goodsEntities, String shopid) {
		View cartView = View.inflate(getContext(),
				R.layout.goods_cart_list_item, null);

		// A null or empty list still yields the bare inflated block, which showCart adds with no
		// header data.
		if (goodsEntities == null) {
			return cartView;
		}

		if (goodsEntities.size() < 1) {
			return cartView;
		}

		// create a view holder
		ShopHeaderHolder shopHeaderHolder = new ShopHeaderHolder(this, cartView);

		if (goodsEntities.get(0).getShopname() != null) {
			shopHeaderHolder.shopName.setText(goodsEntities.get(0)
					.getShopname());
		}

		// cartMap must hold a non-null list for every shop id in goodsMap, since the sum iterates
		// it.
		double amount = getCartItemAmount(cartMap.get(shopid));
		// 设置金额格式
		shopHeaderHolder.amount.setText("¥"
				+ AmountFormatter.formatTwoDecimals(amount + ""));

		// 设置点击查看店铺参数

		shopHeaderHolder.checkoutButton.setTag(goodsEntities.get(0));
		// The listener receives the shop's first goods entity through the tag set just before.
		shopHeaderHolder.checkoutButton.setOnClickListener(clickListener);

		addGoodsViewList(cartView, goodsEntities, shopHeaderHolder.goodsList,
				shopHeaderHolder.amount);

		return cartView;

	}

	private void addGoodsViewList(View cartView,
			List<GoodsEntity> goodsEntities, LinearLayout container,
			TextView amountView) {
		for (GoodsEntity goodsEntity : goodsEntities) {
			View view = View.inflate(getContext(),
					R.layout.listview_item_goods_cart, null);
			GoodsItemHolder goodsItemHolder = new GoodsItemHolder(this, view);
			// 设置商品标题内容
			if (goodsEntity.getTitle() != null) {
				goodsItemHolder.title.setText(goodsEntity.getTitle());
			}
			// 设置商品的价格
			if (goodsEntity.getMallprice() != null) {
				goodsItemHolder.price.setText("¥"
						+ goodsEntity.getMallprice());
			}
			// 设置商品的库存
			if (goodsEntity.getStock() != null) {
				goodsItemHolder.stock.setText("库存："
						+ goodsEntity.getStock());
			}

			// 设置商品图片
			if (goodsEntity.getPic01() != null && goodsEntity.getPic01().trim().length() > 1) {
				goodsItemHolder.goodsImage.setImageUrl(goodsEntity.getPic01());
			}
			// The watcher is attached before the count is set below, so that first setText already
			// passes through QuantityWatcher with this shop's amount view.
			goodsItemHolder.count
					.addTextChangedListener(new QuantityWatcher(this,
							goodsItemHolder, goodsEntity, amountView));

			// 查询数据库，设置购物车数量
			int count = CartDao.getQuantity(getContext(),
					goodsEntity.getGoodsid());
			// Stock is parsed as an integer. A stored 8 with stock "5" shows 5; the stored
			// quantity itself is left unchanged.
			if (count > Integer.valueOf(goodsEntity.getStock())) {
				count = Integer.valueOf(goodsEntity.getStock());
				goodsItemHolder.count.setText(goodsEntity.getStock());
			} else {
				goodsItemHolder.count.setText(count + "");
			}

			// Five tags give the shared listener the goods item, the shop's list, this row, its
			// container and the whole shop block without further lookups.
			goodsItemHolder.deleteIcon
					.setTag(R.string.cart_goods_tag, goodsEntity);
			goodsItemHolder.deleteIcon
					.setTag(R.string.cart_list_tag, goodsEntities);
			goodsItemHolder.deleteIcon.setTag(R.string.cart_goods_view_tag,
					view);
			goodsItemHolder.deleteIcon.setTag(R.string.cart_goods_layout_tag,
					container);
			goodsItemHolder.deleteIcon.setTag(R.string.cart_view_tag, cartView);
			goodsItemHolder.deleteIcon.setOnClickListener(clickListener);

			container.addView(view);

		}
	}

	/**
	 * Sums price times quantity: 2 at 10.5 plus 1 at 3.0 gives 24.0. An empty list gives 0.
	 */
	public double getCartItemAmount(List<CartEntity> cartEntities) {
		double result = 0;
		for (CartEntity c : cartEntities) {
			double price = c.getPrice();
			result = result + price * c.getSum();
		}
		return result;
	}

}
