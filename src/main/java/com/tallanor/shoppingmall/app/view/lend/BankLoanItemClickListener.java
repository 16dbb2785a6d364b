/*
 * Opens BankLoanDetailsView for the tapped row, passing the matching entity from the list view's
 * model under the "bankLoan" key.
 */
package com.tallanor.shoppingmall.app.view.lend;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.tallanor.shoppingmall.app.bean.lend.BankLoanEntity;
import com.tallanor.shoppingmall.app.view.manager.MiddleManager;

/**
 * 银行贷款列表的item点击事件
 */
class BankLoanItemClickListener implements AdapterView.OnItemClickListener {

	final BankLoanListView loanListView;

	BankLoanItemClickListener(BankLoanListView loanListView) {
		this.loanListView =loanListView;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The position indexes model directly, so model must hold the same items in the same order
		// as the list's adapter.
		BankLoanEntity entity = loanListView.model.get(position);

		Bundle bundle = new Bundle();
		bundle.putSerializable("bankLoan", entity);
		MiddleManager.getInstance().changeView(BankLoanDetailsView.class,
				bundle);
	}
}
