/*
 * A full-screen popup sliding in from the bottom that lists one shop's goods so the user can
 * choose quantities and add them to the cart stored through CartDao. The constructor inflates and
 * injects the views, shows the window, wires back and save to this listener, then hands the shop
 * id to LoadCartTask. Save reads the adapter's map of goods id to CartEntity, merges each entry
 * with addToCart, may show a dialog leading to the cart or back to shopping, and then dismisses
 * the popup.
 */
package com.tallanor.shoppingmall.app.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.tallanor.shoppingmall.app.R;
import com.tallanor.shoppingmall.app.adapter.CartAdapter;
import com.tallanor.shoppingmall.app.bean.shopping.CartEntity;
import com.tallanor.shoppingmall.app.bean.shopping.GoodsEntity;
import com.tallanor.shoppingmall.app.util.CartDao;
import com.tallanor.shoppingmall.app.util.DialogUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

public class AddtocartPopupwindows extends PopupWindow implements
		OnClickListener {
	Context context;
	/**
	 * Stays null until assigned outside this class; while null, save does nothing.
	 */
	CartAdapter adapter;
	List<GoodsEntity> goodsList;

	@ViewInject(id = R.id.back)
	ImageView back;
	@ViewInject(id = R.id.save)
	ImageView save;

	@ViewInject(id = R.id.lv_tocart)
	ListView lv;

	public AddtocartPopupwindows(Context context, View parent, String shopid) {

		this.context = context;
		View view = View.inflate(context, R.layout.addtocart_popupwindows, null);
		// Fills the @ViewInject fields from the inflated view; back and save are read below, so
		// this must come first.
		FinalActivity.initInjectedView(this, view);
		RelativeLayout ll_popup = (RelativeLayout) view.findViewById(R.id.rll1);
		ll_popup.startAnimation(AnimationUtils.loadAnimation(context,
				R.anim.push_bottom_in_2));

		setWidth(LayoutParams.MATCH_PARENT);
		setHeight(LayoutParams.MATCH_PARENT);
		// A background drawable is set so that touches outside the window and the back key can
		// dismiss it.
		setBackgroundDrawable(new BitmapDrawable());
		setFocusable(true);
		setOutsideTouchable(true);
		setContentView(view);
		// 设置layout在PopupWindow中显示的位置
		showAtLocation(parent, Gravity.BOTTOM, 0, 0);

		// 刷新状态
		update();

		back.setOnClickListener(this);
		save.setOnClickListener(this);
		setLv(shopid);

	}

	private void dialog() {
		android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(
				this.context);
		builder.setMessage("成功加入购物车！");

		builder.setIcon(R.drawable.logo);

		builder.setTitle("  ");

		// 为对话框设置一个“进入购物车”按钮
		builder.setPositiveButton("进入购物车", new GoToCartListener(this));

		// 为对话框设置一个“继续购物”的按钮
		builder.setNegativeButton("继续购物", new ContinueShoppingListener(this));

		// 使用builder创建一个对话框
		android.app.AlertDialog dialog = builder.create();
		// 显示对话框
		dialog.show();
	}

	private void setLv(String shopid) {
		new LoadCartTask(this).execute(shopid);
		
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			dismiss();
			break;
		case R.id.save:
			// With no adapter yet, the click is ignored and the popup stays open.
			if (adapter != null) {

				Map<String, CartEntity> cartMap = adapter.getCartMap();
				List<String> keyList = new ArrayList<String>(cartMap.keySet());
				// An empty map means no quantity was entered, so the user is prompted and the
				// popup stays open.
				if (keyList.size() == 0) {
					Toast.makeText(context, "请输入购买数量", Toast.LENGTH_SHORT).show();
					break;
				}
				// 更新数据库

				boolean result = true;
				// Each chosen goods id is merged into the stored cart on its own; a failure shows
				// a toast and does not stop the loop.
				for (String goodsid : keyList) {
					CartEntity cartEntity = cartMap.get(goodsid);
					if (addToCart(cartEntity)) {
						result = true;
					} else {

						DialogUtil.showToast(this.context, "加入购物车失败！");
						result = false;
					}

				}

				if (result) {
					dialog();
				}

				// Dismissed after the loop whether or not any entry failed.
				dismiss();

			}
			break;

		default:

			break;
		}

	}

	/**
	 * Merges one entry into the stored cart. If the goods id already has a stored quantity above
	 * zero, the chosen sum is added (3 stored plus 2 chosen stores 5); otherwise a row with shop
	 * id, goods id, sum and price is inserted. Any exception is printed and reported as false
	 * rather than thrown.
	 */
	public boolean addToCart(CartEntity cartEntity) {
		boolean result = false;
		try {
			int count = CartDao.getQuantity(this.context,
					cartEntity.getGoodsid());
		
			
			if (count > 0) {
				// 商品已添加到商品购物车列表中，更新即可。
				count = count + cartEntity.getSum();
				CartDao.updateQuantity(this.context, cartEntity.getGoodsid(),
						count);

			} else {
				// 商品尚未添加到购物车列表中
	
				CartDao.insertItem(this.context, cartEntity.getShopid(),
						cartEntity.getGoodsid(), cartEntity.getSum(),
						cartEntity.getPrice());

			}
			result = true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
}
