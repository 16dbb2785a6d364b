/*
 * Queries the user's offline recharge history in the background, from a fixed start up to today.
 * It shows the records in lv_offlineHis through an OfflineRechargeAdapter. A null response or a
 * status other than "0" only shows a toast.
 */
package com.tallanor.shoppingmall.app.view.account;

import android.os.AsyncTask;
import android.widget.Toast;

import com.tallanor.shoppingmall.app.adapter.OfflineRechargeAdapter;
import com.tallanor.shoppingmall.app.api.AccountService;
import com.tallanor.shoppingmall.app.bean.account.RechargeOfflineHistoryRequest;
import com.tallanor.shoppingmall.app.bean.account.RechargeOfflineHistoryResponse;
import com.tallanor.shoppingmall.app.config.LegalData;

import java.text.SimpleDateFormat;
import java.util.Date;

class OfflineHistoryTask extends AsyncTask<String, Void, RechargeOfflineHistoryResponse> {
	final OfflineHistoryView offlineView;
	
	OfflineHistoryTask(OfflineHistoryView offlineView){
		this.offlineView = offlineView;
	}
	
	protected RechargeOfflineHistoryResponse queryOfflineHistory(
			String... params) {
		RechargeOfflineHistoryRequest request = new RechargeOfflineHistoryRequest();
		// The account sent is the logged-in user name held by LegalData.
		request.setAccount(LegalData.getUserName());
		request.setStartDate("20140701");
		
		Date d = new Date();
		SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd");
		// Today's date in yyyyMMdd form ends the range, in the same format as the start value.
		String currDate = df.format(d);
		request.setEndDate(currDate);
		// The start number and query number are fixed, and this task sends one request only.
		request.setStartNumber("1");
		request.setQueryNumber("50");
		RechargeOfflineHistoryResponse response = AccountService.queryRechargeOfflineHistory(request);
		return response;
	}

	@Override
	protected RechargeOfflineHistoryResponse doInBackground(String... params) {
		return queryOfflineHistory(params);
	}

	protected void onPostExecute(RechargeOfflineHistoryResponse response) {
		if( response == null || response.equals("") ){
			Toast.makeText(offlineView.context, "查询失败！", Toast.LENGTH_SHORT).show();
		} else if("0".equals(response.getStatus())){
			// An empty result keeps the records offlineView already holds, and the adapter is
			// still rebuilt from them.
			if (response.getLstRecords().size() > 0) {
				offlineView.lstRecords = response.getLstRecords();
			}
			OfflineRechargeAdapter adapter = new OfflineRechargeAdapter(offlineView.context, offlineView.lstRecords);
			offlineView.lv_offlineHis.setAdapter(adapter);
		} else {
			Toast.makeText(offlineView.context, response.getErrMsg(), Toast.LENGTH_SHORT).show();
		}
	}
}
