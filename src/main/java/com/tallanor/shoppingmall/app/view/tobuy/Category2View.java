/*
 * Shows the subcategories of a category that arrives in the bundle under "categoryEntity".
 * onResume reads that entry into ce, resets the title to a fixed label, and starts a
 * Category2LoadTask behind a loading dialog. Item taps are handled by Category2ItemClickListener.
 * init creates titleBuilder, and onResume clears it before each use so the label is not repeated
 * on later resumes.
 */
package com.tallanor.shoppingmall.app.view.tobuy;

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

public class Category2View extends BaseView {

	@ViewInject(id = R.id.lv_category)
	ListView lv;

	@ViewInject(id = R.id.category_title)
	TextView title;

	StringBuilder titleBuilder;

	CategoryEntity ce;

	List<CategoryEntity> list;

	public Category2View(Context context) {
		super(context);
	}

	public Category2View(Context context, Bundle bundle) {
		super(context, bundle);
	}

	public void getChildCategory() {
		// The loading dialog is opened before the task starts; nothing in this class closes it.
		DialogUtil.showLoading(context);
		Category2LoadTask task = new Category2LoadTask(this);
		task.execute();
	}

	@Override
	public int getId() {
		return 115;
	}

	@Override
	protected void init() {
		showInMiddle = (ViewGroup) View.inflate(context, R.layout.category2_activity, null);
		FinalActivity.initInjectedView(this, showInMiddle);
		titleBuilder = new StringBuilder();
	}

	@Override
	public void onResume() {
		super.onResume();
		titleBuilder.delete(0, titleBuilder.length());
		// getSerializable gives null when the key is absent, so ce is null if no entry was passed.
		ce = (CategoryEntity) bundle.getSerializable("categoryEntity");
		titleBuilder.append("所有商品 ");
		title.setText(titleBuilder.toString());
		getChildCategory();
	}

	@Override
	protected void setListener() {
		lv.setOnItemClickListener(new Category2ItemClickListener(this));
	}

}
