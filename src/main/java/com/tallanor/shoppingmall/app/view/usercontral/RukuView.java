/*
 * Shows a goods item passed in the view's bundle under "goods" and lets the user enter a quantity
 * to add to stock and a price, then starts RukuUpdateTask. init inflates the layout and injects
 * the annotated widgets, and setListener wires the add button. onResume refills the labels from
 * the bundle and clears both inputs, and onClick checks the inputs before calling updateGoods.
 */
package com.tallanor.shoppingmall.app.view.usercontral;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.tallanor.shoppingmall.app.R;
import com.tallanor.shoppingmall.app.bean.shopping.GoodsEntity;
import com.tallanor.shoppingmall.app.bean.shopping.UpdateGoodsList;
import com.tallanor.shoppingmall.app.view.manager.BaseView;
import com.tallanor.shoppingmall.app.widget.AccountEditText;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

public class RukuView extends BaseView {
	@ViewInject(id=R.id.tv_title)
	private TextView tv_title;
	@ViewInject(id=R.id.tv_kucun)
	private TextView tv_kucun;
	@ViewInject(id=R.id.tv_price)
	private TextView tv_price;
	@ViewInject(id=R.id.btn_add)
	private Button btn_add;
	@ViewInject(id=R.id.et_addkucun)
	EditText  et_addkucun;
	@ViewInject(id=R.id.et_price)
	AccountEditText  et_price;

	GoodsEntity  goods;
	UpdateGoodsList updateGoodsList;

	public RukuView(Context context) {
		super(context);
	}
	public RukuView(Context context, Bundle data) {
		super(context, data);
	}
	@Override
	public int getId() {
		return 34;
	}
	@Override
	protected void init() {
		// showInMiddle must be set before injection, because initInjectedView looks up each
		// @ViewInject id inside it; btn_add stays null until then, so setListener depends on this
		// having run.
		showInMiddle = (ViewGroup) View.inflate(context, R.layout.ruku, null);
		FinalActivity.initInjectedView(this, showInMiddle);
	}
	@Override
	protected void setListener() {
		btn_add.setOnClickListener(this);

	}
	@Override
	public void onResume() {
		// The goods are read again on every resume, so the labels follow the latest bundle; a
		// blank title or stock leaves that label's previous text in place.
		goods = (GoodsEntity) bundle.getSerializable("goods");
		if (goods.getTitle()!=null&&!goods.getTitle().equals("")) {
			tv_title.setText(goods.getTitle());
		}
		if (goods.getStock()!=null&& !goods.getStock().equals("")) {
			tv_kucun.setText(goods.getStock());
		}
		if (goods.getMallprice()!=null) {
			tv_price.setText(goods.getMallprice());
		}
		et_addkucun.setText("");
		et_price.setText("");

	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_add:
			String stock=et_addkucun.getText().toString().trim();
			String price=et_price.getText().toString().trim();


			// The checks run quantity first, then price: a quantity of 20000 shows the limit toast
			// and returns before the price is read, while a price of exactly 100000 passes because
			// only values above the limit are refused.
			if (!(et_addkucun.getText().toString().trim().equals(""))) {
				if (Double.parseDouble(stock)>10000) {
					Toast.makeText(context,"数量不能超过10000", Toast.LENGTH_SHORT).show();
					return;
				}
				if (!(et_price.getText().toString().trim().equals(""))) {
					if (Double.parseDouble(price)>100000) {
						Toast.makeText(context,"价格不能超过100000元", Toast.LENGTH_SHORT).show();
						return;
					}
					// 入库
					updateGoods();
				}else{
					Toast.makeText(context,"请输入商品价格", Toast.LENGTH_SHORT).show();

				}
			}else {
				Toast.makeText(context,"请输入库存", Toast.LENGTH_SHORT).show();
			}
		default:
			break;
		}
	}
	public void updateGoods() {
		 new RukuUpdateTask(this) .execute();
	}


}
