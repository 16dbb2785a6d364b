/*
 * Second-level category list. onResume takes the selected CategoryEntity from the bundle, resets
 * the title to "所有商品 " (all goods) and calls getChildCategory. That method shows a loading dialog
 * and runs a ChildCategoryLoadTask. Item taps go to SubCategoryItemClickListener. The
 * package-private fields ce and list are within reach of those classes in this package.
 */
package com.tallanor.shoppingmall.app.view.seller;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.tallanor.shoppingmall.app.R;
import com.tallanor.shoppingmall.app.bean.shopping.CategoryEntity;
import com.tallanor.shoppingmall.app.util.DialogUtil;
import com.tallanor.shoppingmall.app.view.manager.BaseView;

import java.util.List;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

public class SellerCategory2View extends BaseView {

	public SellerCategory2View(Context context) {
		super(context);
	}

	public SellerCategory2View(Context context, Bundle bundle) {
		super(context, bundle);
	}

	CategoryEntity ce;
	List<CategoryEntity> list;
	@ViewInject(id = R.id.lv_category)
	ListView lv;
	@ViewInject(id = R.id.category_title)
	TextView title;
	StringBuilder titleBuilder;

	public void getChildCategory() {
		// This method opens the dialog but never closes it.
		DialogUtil.showLoading(context);
		ChildCategoryLoadTask task = new ChildCategoryLoadTask(this);
		task.execute();
	}

	/**
	 * 绑定View的id
	 */
	@Override
	public int getId() {
		return 51;
	}

	/**
	 * 初始化布局
	 */
	@Override
	protected void init() {
		showInMiddle = (ViewGroup) View.inflate(context,
				R.layout.sellcategory2_activity, null);
		FinalActivity.initInjectedView(this, showInMiddle);
		// Created once and reused, so onResume only needs to clear it.
		titleBuilder = new StringBuilder();
	}

	/**
	 * 设置监听
	 */
	@Override
	protected void setListener() {
		lv.setOnItemClickListener(new SubCategoryItemClickListener(this));
	}

	@Override
	public void onResume() {
		super.onResume();
		// Cleared first, so repeated resumes do not stack copies of the title text.
		titleBuilder.delete(0, titleBuilder.length());
		ce = (CategoryEntity) bundle
				.getSerializable("categoryEntity");
		titleBuilder.append("所有商品 ");
		title.setText(titleBuilder.toString());
		getChildCategory();
	}
}
