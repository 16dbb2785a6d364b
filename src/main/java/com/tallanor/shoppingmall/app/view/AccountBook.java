/*
 * Builds the account page in the middle area and routes each tap either to another page through
 * MiddleManager or to a background task. init inflates the accountbook layout and fills the
 * @ViewInject fields, initView looks up the rest by id, and setListener then registers all of
 * them, so it needs init to have run first. Each onResume starts a balance lookup for the current
 * user. The Weilibao button branches on LegalData.pageIndex: a positive value runs a purchase
 * check, zero opens FinancialRisk1 with flag 0, and null queries risk scores with question type 0.
 */
package com.tallanor.shoppingmall.app.view;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tallanor.shoppingmall.app.R;
import com.tallanor.shoppingmall.app.config.LegalData;
import com.tallanor.shoppingmall.app.view.account.AccountAssetView;
import com.tallanor.shoppingmall.app.view.account.AccountDepositView;
import com.tallanor.shoppingmall.app.view.account.EarningsOverview;
import com.tallanor.shoppingmall.app.view.account.OfflineHistoryView;
import com.tallanor.shoppingmall.app.view.account.XpenseTrackerView;
import com.tallanor.shoppingmall.app.view.financial.FinancialRisk1;
import com.tallanor.shoppingmall.app.view.financial.MyFinancialListView;
import com.tallanor.shoppingmall.app.view.manager.BaseView;
import com.tallanor.shoppingmall.app.view.manager.MiddleManager;
import com.tallanor.shoppingmall.app.widget.RechargePopupWindow;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

public class AccountBook extends BaseView {

	private Button btnTopUp;// 充值
	private Button btnWithdraw;// 提现
	private Button btn_Weilibao;
	private RelativeLayout rteAccountBook;
	private RelativeLayout rteIBorrow, rteMyFinancial;
	private RelativeLayout rteMyMargin;
	private RelativeLayout rte_offlineHis;
	private boolean flag;
	 ProgressDialog progressDialog = new ProgressDialog(context);
	 @ViewInject(id=R.id.rte_accountAsset)
	 private RelativeLayout rte_accountAsset;
	 @ViewInject(id=R.id.rte_earnings)
	 private RelativeLayout rte_earnings;
	 
	TextView tvBalance;// 余额

	public AccountBook(Context context, Bundle param) {
		super(context, param);
	}

	public AccountBook(Context context) {
		super(context);
	}

	/**
	 * 获取余额
	 */
	private void getBalance() {
		AccountBalanceTask task = new AccountBalanceTask(this);
		// Needs a logged-in user, because getMemberid is called on the result of getCurrentUser
		// with no null check.
		task.execute(LegalData.getCurrentUser().getMemberid());
	}

	@Override
	public int getId() {
		// Constant page id; the other pages here return 1, 5 and 305, so the values stay distinct.
		return 2;
	}

	// 查询客户号
	public void getfans() {
		// This view is passed for both constructor arguments, and this task is started with
		// executeTask rather than execute.
		CustIdQueryTask queryTask = new CustIdQueryTask(this, this);
		queryTask.executeTask();
	}

	@Override
	protected void init() {
		showInMiddle = (ViewGroup) View.inflate(context,
				R.layout.accountbook, null);
		// Fills rte_accountAsset and rte_earnings from the layout just inflated, so it must come
		// after showInMiddle is assigned.
		FinalActivity.initInjectedView(this, showInMiddle);
		initView();
	}

	private void initView() {
		tvBalance = (TextView) showInMiddle.findViewById(R.id.tv_balance);

		btnTopUp = (Button) showInMiddle.findViewById(R.id.btn_topUp);
		btnWithdraw = (Button) showInMiddle.findViewById(R.id.btn_Withdraw);
		btn_Weilibao = (Button) showInMiddle.findViewById(R.id.btn_Weilibao);

		rteAccountBook = (RelativeLayout) showInMiddle.findViewById(R.id.rte_accountBook);
		rteIBorrow = (RelativeLayout) showInMiddle.findViewById(R.id.rte_IBorrow);
		rteMyFinancial = (RelativeLayout) showInMiddle
				.findViewById(R.id.rte_MyFinancial);
		rteMyMargin = (RelativeLayout) showInMiddle
				.findViewById(R.id.rte_MyMargin);
		rte_offlineHis = (RelativeLayout) showInMiddle
				.findViewById(R.id.rte_offlineHis);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_topUp:
			// The popup is anchored to the activity's decor view, so context must be an Activity
			// or the cast throws.
			new RechargePopupWindow(context,
					((Activity) context).getWindow().getDecorView());
			break;
		case R.id.btn_Withdraw:
			// Withdrawal never opens directly; a bank-card query runs first and decides what
			// follows.
			isBindingOfBank();
			break;
		case R.id.btn_Weilibao:
			// 是否进行过风险评估
			if (LegalData.pageIndex != null) {
				// Worked cases: pageIndex 3 runs whetherBought, pageIndex 0 opens the
				// questionnaire, and a negative value matches neither branch, so the tap does
				// nothing.
				if (LegalData.pageIndex > 0){
					whetherBought();
				}
				// 进行风险评估
				else if (LegalData.pageIndex == 0) {
					Bundle bundle = new Bundle();
					// Flag 0 is passed to FinancialRisk1 here; LiCaiView's ll_licai entry opens
					// the same screen with flag 1.
					bundle.putInt("flag", 0);
					MiddleManager.getInstance().changeView(
							FinancialRisk1.class, bundle);
				}
			} else {
				// 未做风险评估
				queryCustQuestionScores(0);
			}	
			break;
		case R.id.rte_accountAsset:
			MiddleManager.getInstance().changeView(AccountAssetView.class);
			break;
			
		case R.id.rte_earnings:
			MiddleManager.getInstance().changeView(EarningsOverview.class);
			break;
			
		case R.id.rte_accountBook:
			MiddleManager.getInstance().changeView(XpenseTrackerView.class);
			break;

		case R.id.rte_MyMargin:
			MiddleManager.getInstance().changeView(AccountDepositView.class);
			break;

		case R.id.rte_offlineHis:
			MiddleManager.getInstance().changeView(OfflineHistoryView.class);
			break;
		case R.id.rte_IBorrow:
			// The loan entry first runs LoanStateTask instead of switching pages itself.
			toJieKuan();
			break;
		case R.id.rte_MyFinancial:
			MiddleManager.getInstance().changeView(MyFinancialListView.class);
			break;
			
		}

	}

	@Override
	protected void setListener() {
		// Every widget found in init is registered here; a widget left out of this list would
		// never reach onClick.
		btnTopUp.setOnClickListener(this);
		btnWithdraw.setOnClickListener(this);
		rteAccountBook.setOnClickListener(this);
		rteIBorrow.setOnClickListener(this);
		rteMyFinancial.setOnClickListener(this);
		rteMyMargin.setOnClickListener(this);
		btn_Weilibao.setOnClickListener(this);
		rte_offlineHis.setOnClickListener(this);
		rte_accountAsset.setOnClickListener(this);
		rte_earnings.setOnClickListener(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Refreshes the balance each time the page returns, after the base class has run its
		// resume handling.
		getBalance();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	// 查询是否绑定银行卡
	public void isBindingOfBank() {
		BankCardQueryTask task = new BankCardQueryTask(AccountBook.this);
		task.execute();
	}

	public void toJieKuan() {
		LoanStateTask task = new LoanStateTask(this);
		task.execute();
	}
	
	public void whetherBought() {
		WhetherBoughtTask task = new WhetherBoughtTask(this);
		task.execute();
	}

	// 查询风险评估得分
	private void queryCustQuestionScores(int questionType) {
		// questionType is forwarded unchanged; the only caller passes 0.
		RiskScoreTask task = new RiskScoreTask(this, this, questionType);
		task.execute();
	}

}
