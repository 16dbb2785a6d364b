/*
 * Lists the agreement records for one loan. Each onResume builds a GetBorrowerRequest from the
 * loan number in the bundle and the current user's ID card number, then hands it to
 * LoanDealListLoadTask with this view. onPause detaches the adapter, so the list stays empty until
 * the next resume starts a new load. Row clicks go to a LoanDealItemClickListener built with this
 * view.
 */
package com.tallanor.shoppingmall.app.view.lend;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.tallanor.shoppingmall.app.R;
import com.tallanor.shoppingmall.app.bean.prepayment.GetBorrowerRequest;
import com.tallanor.shoppingmall.app.bean.prepayment.GetBorrowerResponse;
import com.tallanor.shoppingmall.app.config.LegalData;
import com.tallanor.shoppingmall.app.view.manager.BaseView;

import java.util.List;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

public class LoanDealListView extends BaseView {

	public LoanDealListView(Context context) {
		super(context);

	}

	public LoanDealListView(Context context, Bundle bundle) {
		super(context, bundle);
	}

	@Override
	public int getId() {

		return 280;
	}

	@ViewInject(id = R.id.lv_loandeallistview)
	ListView lv_loandeallistview;

	List<GetBorrowerResponse> list;

	public void getBorrowerServiceList(GetBorrowerRequest request) {
		new LoanDealListLoadTask(this).execute(new GetBorrowerRequest[]{request});

	}

	@Override
	protected void init() {
		showInMiddle = (ViewGroup) View.inflate(context, R.layout.loan_deal_list, null);
		FinalActivity.initInjectedView(this, showInMiddle);

		
	}

	@Override
	protected void setListener() {
		lv_loandeallistview.setOnItemClickListener(new LoanDealItemClickListener(LoanDealListView.this));

	}

	@Override
	public void onPause() {
		super.onPause();
		// Removing the adapter drops the rows shown when the view is left; onResume always starts
		// a fresh load.
		lv_loandeallistview.setAdapter(null);
	}

	
	
	@Override
	public void onResume() {
		super.onResume();
		GetBorrowerRequest request = new GetBorrowerRequest();
		// The bundle must carry "loanid". LoanHistoryRecordView puts it there before switching to
		// this view.
		request.setLoanNo(bundle.getString("loanid"));//贷款编号
		request.setIdCardNo(LegalData.getCurrentUser().getIdcode());//用户身份证号
		getBorrowerServiceList(request);

	}
}
