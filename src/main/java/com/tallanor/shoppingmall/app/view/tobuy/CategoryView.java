/*
 * Shows the top-level category list. init inflates the layout and injects lv, and each onResume
 * starts a new CategoryLoadTask behind a loading dialog, so the list is reloaded every time the
 * view is shown. No listeners are set here.
 */
package com.tallanor.shoppingmall.app.view.tobuy;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.tallanor.shoppingmall.app.R;
import com.tallanor.shoppingmall.app.bean.shopping.CategoryEntity;
import com.tallanor.shoppingmall.app.util.DialogUtil;
import com.tallanor.shoppingmall.app.view.manager.BaseView;

import java.util.List;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

public class CategoryView extends BaseView {

	@ViewInject(id = R.id.lv_allCategory)
	ListView lv;

	List<CategoryEntity> list;

	public CategoryView(Context context) {
		super(context);
	}

	public void getCategory() {
		// The dialog is opened before the task starts; this class does not close it.
		DialogUtil.showLoading(context);
		CategoryLoadTask task = new CategoryLoadTask(this);
		task.execute();
	}

	@Override
	public int getId() {
		return 114;
	}

	@Override
	protected void init() {
		showInMiddle = (ViewGroup) View.inflate(context, R.layout.category_activity, null);
		FinalActivity.initInjectedView(this, showInMiddle);
	}

	@Override
	public void onResume() {
		super.onResume();
		getCategory();
	}

	@Override
	protected void setListener() {

	}

}
