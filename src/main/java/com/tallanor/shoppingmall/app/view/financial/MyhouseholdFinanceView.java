/*
 * Shows the household account's finance products in two lists, one for current plans and one for
 * ended plans. setListener creates both backing lists and adapters and attaches click handling to
 * the current list only. Each onResume shows a loading dialog and starts HouseholdFinanceTask.
 * Each onPause empties both lists and refreshes their adapters so that stale rows are gone before
 * the next load. The lists and adapters are shared with the task and adapters through
 * package-visible fields.
 */
package com.tallanor.shoppingmall.app.view.financial;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.tallanor.shoppingmall.app.R;
import com.tallanor.shoppingmall.app.bean.ResponseEntity;
import com.tallanor.shoppingmall.app.bean.licai.PreferredPlan;
import com.tallanor.shoppingmall.app.util.DialogUtil;
import com.tallanor.shoppingmall.app.view.manager.BaseView;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

/**
 * 我的家庭账号理财
 */
public class MyhouseholdFinanceView extends BaseView {
	public MyhouseholdFinanceView(Context context) {
		super(context);
	}

	@ViewInject(id = R.id.lv_householdFinance)
	private ListView lvHouseholdFinance;// 我的家庭账号理财列表

	@ViewInject(id = R.id.lv_PastFinancialProducts)
	private ListView lvPastFinancialProducts;// 已结束理财产品列表

	List<PreferredPlan> HFList;
	List<PreferredPlan> PFPList;
	ResponseEntity PFPResponse;

	HouseholdFinanceAdapter hfAdapter;
	PastFinanceAdapter pfpAdapter;

	@Override
	protected void init() {
		showInMiddle = (ViewGroup) View.inflate(context, R.layout.my_household_finance, null);
		FinalActivity.initInjectedView(this, showInMiddle);
	}

	@Override
	protected void setListener() {
		// All four objects are created here, and onPause uses them without null checks, so
		// setListener must run before the first pause.
		HFList = new ArrayList<PreferredPlan>();
		PFPList = new ArrayList<PreferredPlan>();
		hfAdapter = new HouseholdFinanceAdapter(this);
		pfpAdapter = new PastFinanceAdapter(this);
		lvHouseholdFinance.setAdapter(hfAdapter);
		lvPastFinancialProducts.setAdapter(pfpAdapter);
		// Only the current-plans list reacts to clicks; rows in the ended-products list have no
		// click listener.
		lvHouseholdFinance.setOnItemClickListener(new HouseholdItemClickListener(this));

	}

	@Override
	public int getId() {
		return 37;
	}

	@Override
	public void onPause() {
		super.onPause();
		HFList.clear();
		PFPList.clear();
		hfAdapter.notifyDataSetChanged();
		pfpAdapter.notifyDataSetChanged();
	}

	@Override
	public void onResume() {
		super.onResume();
		getList();
	}

	private void getList() {
		// The loading dialog is shown before the task starts and is never dismissed in this class.
		DialogUtil.showLoading(context);
		// The task gets a single empty-string parameter.
		new HouseholdFinanceTask(this).execute(new String[] { "" });

	}
}
