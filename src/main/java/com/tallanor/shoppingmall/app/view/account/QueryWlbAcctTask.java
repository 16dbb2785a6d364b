/*
 * Loads the current user's account figures in the background and writes them into the
 * WeilibaoView's text fields and profit list. doInBackground builds the query from the logged-in
 * user's id code. onPostExecute formats each amount to two decimals, replaces the view's pflist
 * and rebuilds the list adapter. A null response or a status other than "0" produces a toast
 * instead, and the view's fields keep their previous values.
 */
package com.tallanor.shoppingmall.app.view.account;

import android.os.AsyncTask;
import android.widget.Toast;

import com.tallanor.shoppingmall.app.adapter.ProfitListAdapter;
import com.tallanor.shoppingmall.app.api.AccountService;
import com.tallanor.shoppingmall.app.bean.account.ProfitEntity;
import com.tallanor.shoppingmall.app.bean.account.QueryWLBAcctRequest;
import com.tallanor.shoppingmall.app.bean.account.QueryWLBAcctResponse;
import com.tallanor.shoppingmall.app.config.LegalData;
import com.tallanor.shoppingmall.app.util.AmountFormatter;
import com.tallanor.shoppingmall.app.util.ListViewUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

class QueryWlbAcctTask extends AsyncTask<String, Void, QueryWLBAcctResponse> {
	final WeilibaoView wlbView;

	QueryWlbAcctTask(WeilibaoView paramWeilibaoView) {
		this.wlbView = paramWeilibaoView;
	}

	protected QueryWLBAcctResponse queryWlbInfo(String... params) {
		// The request identifies the user by id type "0" and the logged-in user's id code; params
		// is ignored.
		QueryWLBAcctRequest localQueryWLBAcctRequest = new QueryWLBAcctRequest();
		localQueryWLBAcctRequest.setIdType("0");
		localQueryWLBAcctRequest.setIdNumber(LegalData.getCurrentUser().getIdcode());
		return AccountService.queryWlbAcct(localQueryWLBAcctRequest);
	}

	protected void showWlbInfo(QueryWLBAcctResponse wlbInfo) {
		if ((wlbInfo == null) || (wlbInfo.equals(""))) {
			Toast.makeText(this.wlbView.context, "\u67e5\u8be2\u5fae\u5229\u5b9d\u4fe1\u606f\u5931\u8d25", Toast.LENGTH_SHORT).show();
		} else if ("0".equals(wlbInfo.getStatus())) {
			this.wlbView.tv_latestshouyi.setText(AmountFormatter.formatTwoDecimals(wlbInfo.getProfit()));
			this.wlbView.tv_weilibaobalance.setText(AmountFormatter.formatTwoDecimals(wlbInfo.getBalance()));
			this.wlbView.tv_zaitubalance.setText(AmountFormatter.formatTwoDecimals(wlbInfo.getBuyAmt()));
			this.wlbView.tv_weekshouyi.setText(AmountFormatter.formatTwoDecimals(wlbInfo.getProfit7()));
			this.wlbView.tv_totalshouyi.setText(AmountFormatter.formatTwoDecimals(wlbInfo.getTotalProfit()));
			this.wlbView.tv_moonthshouyi.setText(AmountFormatter.formatTwoDecimals(wlbInfo.getProfit30()));
			this.wlbView.pflist = wlbInfo.getLstProfits();
			// With an empty profit list, the per-ten-thousand label and the list view are left as
			// they were.
			if (this.wlbView.pflist.size() > 0) {
				String profitMillion = ((ProfitEntity) this.wlbView.pflist.get(0)).getProfitMillion();
				String publicDate = ((ProfitEntity) this.wlbView.pflist.get(0)).getPublicDate();
				Date date = new Date();
				// Only the first entry is checked. If its publicDate string equals today's date as
				// yyyyMMdd, its four-decimal value is shown; any other date shows a fixed
				// placeholder text instead.
				if (publicDate.equals(new SimpleDateFormat("yyyyMMdd").format(date))) {
					this.wlbView.tv_wanfenshouyi.setText(AmountFormatter.formatFourDecimals(profitMillion));
				} else {
					this.wlbView.tv_wanfenshouyi.setText("\u672a\u6e05\u5206");
				}
				ProfitListAdapter profitAdapter = new ProfitListAdapter(this.wlbView.context, this.wlbView.pflist);
				this.wlbView.lv_sevenshouyi.setAdapter(profitAdapter);
				// Called after setAdapter so it works on the newly set adapter.
				ListViewUtil.fitListViewHeight(this.wlbView.lv_sevenshouyi);
			}
		} else {
			Toast.makeText(this.wlbView.context, wlbInfo.getErrMsg(), Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	protected QueryWLBAcctResponse doInBackground(String... params) {
		return queryWlbInfo(params);
	}

	@Override
	protected void onPostExecute(QueryWLBAcctResponse result) {
		showWlbInfo(result);
	}
}
