/*
 * Lists past bank loans from a BankLoanListResponse handed over under "loanList", one row per
 * entity using the bank_history_item layout. Each onResume rebuilds the adapter from the bundle.
 * Row taps go to BankLoanItemClickListener, which receives this view.
 */
package com.tallanor.shoppingmall.app.view.lend;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.tallanor.shoppingmall.app.R;
import com.tallanor.shoppingmall.app.bean.lend.BankLoanEntity;
import com.tallanor.shoppingmall.app.bean.lend.BankLoanListResponse;
import com.tallanor.shoppingmall.app.view.manager.BaseView;

import java.util.List;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

public class BankLoanListView extends BaseView {

	@ViewInject(id = R.id.lv_loanList)
	ListView lv;
	List<BankLoanEntity> model;
	BankLoanAdapter adapter;

	public BankLoanListView(Context context) {
		super(context);
	}

	public BankLoanListView(Context context, Bundle bundle) {
		super(context, bundle);
	}

	@Override
	public int getId() {
		return 310;
	}

	@Override
	protected void init() {
		showInMiddle = (ViewGroup) View.inflate(context,
				R.layout.bankloanlist_activity, null);
		FinalActivity.initInjectedView(this, showInMiddle);
	}

	@Override
	public void onResume() {
		super.onResume();
		if (bundle != null) {
			BankLoanListResponse loanListResponse = (BankLoanListResponse) bundle
					.getSerializable("loanList");
			// With no bundle, no response or a null model the list keeps its current adapter, so a
			// resume without data never clears the rows.
			if (loanListResponse != null && loanListResponse.getModel() != null) {
				model = loanListResponse.getModel();
				// A fresh adapter on every resume keeps the rows in step with the bundle's current
				// model.
				adapter = new BankLoanAdapter(this, context,
						R.layout.bank_history_item, model);
				lv.setAdapter(adapter);
			}
		}
	}

	@Override
	protected void setListener() {
		lv.setOnItemClickListener(new BankLoanItemClickListener(this));
	}
}
