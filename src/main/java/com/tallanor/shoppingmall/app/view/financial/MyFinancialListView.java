/*
 * Shows the logged-in user's preferred-plan investments. init inflates the layout and binds lv
 * through afinal injection, setListener attaches the item-click handler, and each onResume starts
 * FinancialListTask with the user's id code. The list field is read by
 * PreferredPlanItemClickListener by row position and is not assigned in this class.
 */
package com.tallanor.shoppingmall.app.view.financial;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.tallanor.shoppingmall.app.R;
import com.tallanor.shoppingmall.app.bean.licai.PreferredPlan;
import com.tallanor.shoppingmall.app.config.LegalData;
import com.tallanor.shoppingmall.app.view.manager.BaseView;

import java.util.List;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

public class MyFinancialListView extends BaseView {

	@ViewInject(id = R.id.lv_myfinancial)
	ListView lv;

	/**
	 * Must stay in the same order as the ListView rows, because clicks index it by position.
	 */
	List<PreferredPlan> list;

	public MyFinancialListView(Context context) {
		super(context);
	}

	private void getList() {
		new FinancialListTask(this).execute(new String[] { LegalData.getCurrentUser().getIdcode() });
	}

	@Override
	protected void setListener() {
		lv.setOnItemClickListener(new PreferredPlanItemClickListener(this));
	}

	@Override
	protected void init() {
		// lv stays null until initInjectedView binds it from the inflated showInMiddle by its
		// @ViewInject id.
		showInMiddle = (ViewGroup) View.inflate(context, R.layout.my_financial_list, null);
		FinalActivity.initInjectedView(this, showInMiddle);
	}

	@Override
	public int getId() {
		return 20;
	}

	@Override
	public void onResume() {
		// The list is requested again on every resume, before the base resume handling runs.
		getList();
		super.onResume();
	}
}
