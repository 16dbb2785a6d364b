/*
 * Shows the shopping cart grouped by shop. getCartList reads each shop's cart rows from CartDao
 * into map. When a refresh is due, getList starts one CartGoodsLoadTask per shop with that shop's
 * comma-joined goods ids, and sets goodsMap to a new, empty map. Otherwise getList only recomputes
 * the title from map through setTitle. onResume shows a zero title and forces a refresh each time
 * the view is shown.
 */
package com.tallanor.shoppingmall.app.view.tobuy;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tallanor.shoppingmall.app.R;
import com.tallanor.shoppingmall.app.bean.shopping.CartEntity;
import com.tallanor.shoppingmall.app.bean.shopping.GoodsEntity;
import com.tallanor.shoppingmall.app.util.CartDao;
import com.tallanor.shoppingmall.app.view.manager.BaseView;
import com.tallanor.shoppingmall.app.widget.CartListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

public class CartView extends BaseView {

	@ViewInject(id = R.id.cart_title)
	TextView title;

	@ViewInject(id = R.id.lv_shopList)
	CartListView lv;

	Handler handler;

	/**
	 * Shop id to that shop's cart rows, rebuilt from CartDao on every getList call.
	 */
	Map<String, List<CartEntity>> map;

	/**
	 * Shop id to goods details; its size is compared with map's to decide whether a reload is
	 * needed.
	 */
	Map<String, List<GoodsEntity>> goodsMap;

	// 商品购物车适配器
	public static final int CartAdapterWhat = 1;

	// 商品购物车商品适配器
	public static final int CartGoodsAdapterWhat = 2;

	// 更新购物车title
	public static final int RefreshTitle = 3;

	// 全局商品总数
	int goodsCount;

	// 全局商品总价
	double totalAmount;

	// 是否更新商品
	boolean Refresh;

	public CartView(Context context) {
		super(context);
		this.handler = new CartHandler(this);
	}

	final void getCartList() {
		map = new HashMap<String, List<CartEntity>>();
		List<String> shopIdList = CartDao.queryShopIds(context);
		// A null or empty shop list leaves map empty, so getList then starts no task.
		if (shopIdList != null && shopIdList.size() >= 1) {
			for (String shopid : shopIdList) {
				List<CartEntity> itemList = CartDao.queryItemsByShop(context, shopid);
				map.put(shopid, itemList);
			}
		}
	}

	private void getGoodsList(String goodsids, String shopid) {
		CartGoodsLoadTask task = new CartGoodsLoadTask(this, this);
		task.executeProxy(goodsids, shopid);
	}

	final void getList() {
		getCartList();
		if (goodsMap == null) {
			Refresh = true;
		}
		if (goodsMap != null) {
			// A shop count that no longer matches forces a reload, e.g. 3 shops in map but 2
			// entries in goodsMap.
			if (goodsMap.size() != map.size()) {
				Refresh = true;
			}
		}
		if (Refresh) {
			goodsMap = new HashMap<String, List<GoodsEntity>>();
			List<String> keyList = new ArrayList<String>(map.keySet());
			for (String key : keyList) {
				List<CartEntity> ceList = map.get(key);
				StringBuilder builder = new StringBuilder();
				for (CartEntity ce : ceList) {
					builder.append(ce.getGoodsid() + ",");
				}
				// Drops the trailing comma, e.g. ids 11 and 12 give "11,12," and then "11,12".
				builder.delete(builder.length() - 1, builder.length());
				getGoodsList(builder.toString(), key);
			}
			// An empty cart starts no task, so the shown blocks are cleared here.
			if (keyList.isEmpty()) {
				lv.setData(goodsMap, map, handler);
			}
			// Cleared so that later getList calls, with unchanged shop counts, only update the
			// title.
			Refresh = false;
		} else {
			setTitle();
		}
	}

	final void setTitle() {
		// Reset first so repeated calls do not add onto earlier totals.
		goodsCount = 0;
		totalAmount = 0;
		List<String> keyList = new ArrayList<String>(map.keySet());
		for (String key : keyList) {
			List<CartEntity> ceList = map.get(key);
			for (CartEntity ce : ceList) {
				// Counts cart rows, not quantities; rows with price 10.0 x 3 and 5.0 x 1 give 2
				// items and a total of 35.0.
				goodsCount++;
				totalAmount += (ce.getPrice() * ce.getSum());
			}
		}
		title.setText(new StringBuilder().append(map.size()).append("个供应商，").append(goodsCount).append("件商品，共¥")
				.append(totalAmount).toString());
	}

	@Override
	public int getId() {
		return 112;
	}

	@Override
	protected void init() {
		showInMiddle = (ViewGroup) View.inflate(context, R.layout.goods_cart_list, null);
		FinalActivity.initInjectedView(this, showInMiddle);
	}

	@Override
	public void onResume() {
		super.onResume();
		// A zero title is shown until the cart data is read; Refresh forces getList to reload
		// goods.
		title.setText(new StringBuilder().append("0").append("个供应商，").append(0).append("件商品，共¥").append("0.00").toString());
		Refresh = true;
		getList();
	}

	@Override
	protected void setListener() {

	}

}
