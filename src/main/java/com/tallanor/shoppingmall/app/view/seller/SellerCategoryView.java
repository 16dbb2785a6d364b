/*
 * Top-level seller category screen with an application button. Each onResume starts two loads:
 * ApplicationStatusTask through executeProxy, and TopCategoryLoadTask behind a loading dialog. The
 * shenqing button switches the middle area to the SellerDaiYanDealView agreement page.
 */
package com.tallanor.shoppingmall.app.view.seller;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.tallanor.shoppingmall.app.R;
import com.tallanor.shoppingmall.app.bean.shopping.CategoryEntity;
import com.tallanor.shoppingmall.app.util.DialogUtil;
import com.tallanor.shoppingmall.app.view.manager.BaseView;
import com.tallanor.shoppingmall.app.view.manager.MiddleManager;

import java.util.List;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

public class SellerCategoryView extends BaseView {
	@ViewInject(id = R.id.lv_category)
	ListView lv;
	@ViewInject(id = R.id.shenqing)
	Button shenqing;
	List<CategoryEntity> list;
	@ViewInject(id = R.id.shenqing_status)
	TextView status;

	/**
	 * Has no Bundle constructor, and none of its methods reads a bundle.
	 */
	public SellerCategoryView(Context context) {
		super(context);
	}
	
	private void queryRepresentStatus() {
		// Receives this view in both arguments.
		ApplicationStatusTask task = new ApplicationStatusTask(this, this);
		task.executeProxy();
	}

	public void getCategory() {
		DialogUtil.showLoading(context);
		TopCategoryLoadTask task = new TopCategoryLoadTask(this);
		task.execute();
	}

	/**
	 * 绑定View的id
	 */
	@Override
	public int getId() {
		return 50;
	}

	/**
	 * 初始化布局
	 */
	@Override
	protected void init() {
		showInMiddle = (ViewGroup) View.inflate(context,
				R.layout.sellcategory_activity, null);
		FinalActivity.initInjectedView(this, showInMiddle);

	}

	/**
	 * 设置监听
	 */
	@Override
	protected void setListener() {
		shenqing.setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.shenqing:
			MiddleManager.getInstance().changeView(SellerDaiYanDealView.class);
			break;
		default:
			break;
		}
		// Runs after the switch for every click, including after changeView has been called.
		super.onClick(v);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Both loads restart on every resume, so returning to this view refreshes the status and
		// the categories.
		queryRepresentStatus();
		getCategory();
	}
}
