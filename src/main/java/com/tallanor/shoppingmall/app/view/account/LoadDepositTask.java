/*
 * Loads the deposit screen of AccountDepositView with three service calls made one after another
 * for the current member. The first reads the type 1 account into DepositAmount, the second reads
 * the queryBzAccount balance into outDepositAmount, and the third reads detail records into list.
 * When a call returns -100, the task shows a login-timeout toast, clears the session and switches
 * to LoginView, but the remaining calls still run. onPreExecute shows a loading dialog;
 * onPostExecute dismisses it and fills only the widgets whose values were set.
 */
package com.tallanor.shoppingmall.app.view.account;

import com.tallanor.shoppingmall.app.api.AccountService;
import com.tallanor.shoppingmall.app.api.LoginApi;
import com.tallanor.shoppingmall.app.bean.ResponseEntity;
import com.tallanor.shoppingmall.app.bean.account.AccountEntity;
import com.tallanor.shoppingmall.app.bean.account.DepositEntity;
import com.tallanor.shoppingmall.app.config.LegalData;
import com.tallanor.shoppingmall.app.util.AmountFormatter;
import com.tallanor.shoppingmall.app.util.DialogUtil;
import com.tallanor.shoppingmall.app.view.LoginView;
import com.tallanor.shoppingmall.app.view.manager.MiddleManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import net.tsz.afinal.core.AsyncTask;

/**
 * 加载Deposit异步任务，不直接对外，在AccountDepositView内使用
 * 
 */
class LoadDepositTask extends
		AsyncTask<String, Integer, String> {
	final AccountDepositView accountDepositView;

	LoadDepositTask(final AccountDepositView accountDepositView) {

		this.accountDepositView = accountDepositView;
	}

	/**
	 * 加载数据
	 */
	protected String loadDepositData(final String... arg0) {

		AccountEntity asset = new AccountEntity();
		asset.setMemberid(LegalData.getCurrentUser().getMemberid());
		asset.setAcctType("1");
		ResponseEntity ae = AccountService.queryAccount(asset);
		
		if("0".equals(ae.getCode())){
			// An empty or missing list leaves DepositAmount unchanged, so onPostExecute sees the
			// previous value, or null.
			if(ae.getList() != null && ae.getList().size() > 0){
				AccountEntity data = (AccountEntity) ae.getList().get(0);
				this.accountDepositView.DepositAmount = data.getAvlBalance()+"";
			}
		} else if("-100".equals(ae.getCode())){
			DialogUtil.showToast(this.accountDepositView.context, "登录超时，请重新登录！");
			LoginApi.clearSession();
			MiddleManager.getInstance().changeView(LoginView.class);
		}
		
		DepositEntity bza = new DepositEntity();
		bza.setMemberid(LegalData.getCurrentUser().getMemberid());
		ResponseEntity bze = AccountService.queryBzAccount(bza);
		
		if("0".equals(bze.getCode())){
			List<DepositEntity> bzlist = bze.getList();
			if(bzlist != null && bzlist.size() > 0){
				DepositEntity data = bzlist.get(0);
				this.accountDepositView.outDepositAmount = data.getBalance()+"";
			}
		} else if("-100".equals(bze.getCode())){
			DialogUtil.showToast(this.accountDepositView.context, "登录超时，请重新登录！");
			LoginApi.clearSession();
			MiddleManager.getInstance().changeView(LoginView.class);
		}
		
		DepositEntity deposit = new DepositEntity();
		deposit.setMemberid(LegalData.getCurrentUser().getMemberid());
		// The detail range runs from a fixed start date to today. Locale.US keeps the yyyyMMdd
		// digits ASCII whatever the device locale.
		deposit.setStartDate("20140501");
		deposit.setEndDate(new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date()));
		// Start number 1 and query number 20 are fixed, so every load sends the same paging
		// values.
		deposit.setStartNumber(1);
		deposit.setQueryNumber(20);
		ResponseEntity de = AccountService.queryBzAccountDetail(deposit);
		
		if("0".equals(de.getCode())){
			if(de.getList() != null && de.getList().size() > 0){
				this.accountDepositView.list = de.getList();
			}
		} else if("-100".equals(de.getCode())){
			DialogUtil.showToast(this.accountDepositView.context, "登录超时，请重新登录！");
			LoginApi.clearSession();
			MiddleManager.getInstance().changeView(LoginView.class);
		}
		
		// The return value carries nothing; all results reach onPostExecute through the view's
		// fields.
		return null;
	}

	/**
	 * 显示结果
	 */
	@Override
	protected void onPostExecute(final String result) {
		// The loading dialog is dismissed first, pairing with the showLoading call in
		// onPreExecute.
		DialogUtil.dismissProgress();
		if(this.accountDepositView.DepositAmount != null){
			this.accountDepositView.tvDepositAmount.setText(AmountFormatter.formatTwoDecimals(this.accountDepositView.DepositAmount));
		}
		
		if(this.accountDepositView.outDepositAmount != null){
			this.accountDepositView.tvOutDepositAmount.setText(AmountFormatter.formatTwoDecimals(this.accountDepositView.outDepositAmount));
		}
		
		// A new DepositDetailAdapter is set only when records exist; otherwise the list view keeps
		// whatever adapter it already had.
		if(this.accountDepositView.list != null && this.accountDepositView.list.size()>0){
			this.accountDepositView.lv.setAdapter(new DepositDetailAdapter(this.accountDepositView));
		}
	}

	/**
	 * 加载数据
	 */
	@Override
	protected String doInBackground(final String... arg0) {
		return loadDepositData(arg0);
	}

	@Override
	protected void onPreExecute() {
		DialogUtil.showLoading(this.accountDepositView.context);
	}

}
