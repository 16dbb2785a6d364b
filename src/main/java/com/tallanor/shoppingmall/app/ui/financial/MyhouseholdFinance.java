/*
 * Plan catalogue screen with two lists, current plans and expired plans, each backed by a list
 * field. onCreate finds both ListViews and starts LoadPlansTask with this activity and an empty
 * string argument. Only householdListView gets a PlanItemClickListener here. The responseEntity
 * field is not read or written in this class.
 */
package com.tallanor.shoppingmall.app.ui.financial;

import android.os.Bundle;
import android.os.Message;
import android.widget.ListView;

import com.tallanor.shoppingmall.app.R;
import com.tallanor.shoppingmall.app.base.BaseActivity;
import com.tallanor.shoppingmall.app.bean.ResponseEntity;
import com.tallanor.shoppingmall.app.bean.licai.PreferredPlan;

import java.util.List;

/**
 * 理财产品
 * 
 */
public class MyhouseholdFinance extends BaseActivity {
	ListView householdListView;
	/**
	 * 过期理财产品
	 */
	ListView pastListView;
	List<PreferredPlan> householdPlans;
	/**
	 * 过期理财产品
	 */
	List<PreferredPlan> pastPlans;
	ResponseEntity responseEntity;
	/**
	 * 获取理财计划
	 */
	private void loadPlans() {
		new LoadPlansTask(this).execute("");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_household_finance);
		householdListView = (ListView) findViewById(R.id.lv_householdFinance);
		pastListView = (ListView) findViewById(R.id.lv_PastFinancialProducts);
		// 加载理财计划列表
		loadPlans();
		householdListView
				.setOnItemClickListener(new PlanItemClickListener(this));
	}

	@Override
	protected void onHandleMessage(Message msg) {
	}

}
