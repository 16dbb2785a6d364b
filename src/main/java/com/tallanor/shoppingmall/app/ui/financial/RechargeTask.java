/*
 * Sends a recharge request for the first RechargeEntity. On success it writes the new available
 * balance into the purchase screen and confirms with a toast. It stores its progress dialog in
 * MyBuyFinance.progressDialog, the same field the other purchase-screen tasks use, and dismisses
 * it first in handleResult. The dialog and toasts use the passed Context, while the balance view
 * comes from the activity.
 */
package com.tallanor.shoppingmall.app.ui.financial;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import com.tallanor.shoppingmall.app.api.AccountService;
import com.tallanor.shoppingmall.app.bean.ResponseEntity;
import com.tallanor.shoppingmall.app.bean.account.RechargeEntity;
import com.tallanor.shoppingmall.app.util.AmountFormatter;

/**
 * 执行充值
 *
 */
class RechargeTask extends AsyncTask<RechargeEntity, Void, ResponseEntity> {

	final MyBuyFinance finance;
	private final Context context;

	RechargeTask(MyBuyFinance finance, Context context) {
		this.finance = finance;
		this.context = context;
	}

	@Override
	protected ResponseEntity doInBackground(RechargeEntity... params) {
		return request(params);

	}

	@Override
	protected void onPostExecute(ResponseEntity result) {
		handleResult(result);
	}
	protected ResponseEntity request(RechargeEntity... params) {
		return AccountService.recharge(params[0]);
	}

	protected void handleResult(ResponseEntity result) {
		finance.progressDialog.dismiss();
		if ("0".equals(result.getCode())) {
			// Only the first returned entity is read; its balance is formatted to two decimals
			// with the ¥ sign.
			RechargeEntity recharge = (RechargeEntity) result.getList().get(0);
			finance.balanceView.setText("¥"
					+ AmountFormatter.formatTwoDecimals(recharge.getAvlBalance() + ""));
			Toast.makeText(context, "充值成功！", Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(context, result.getDesc(), Toast.LENGTH_SHORT)
					.show();
		}
	}

	@Override
	protected void onPreExecute() {
		finance.progressDialog = ProgressDialog.show(context, "正在充值...",
				"正在为您充值中，请稍等...", true);
	}
}
