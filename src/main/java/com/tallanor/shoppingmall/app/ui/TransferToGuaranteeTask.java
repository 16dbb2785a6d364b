/*
 * Moves money between the current member's accounts off the UI thread, then reports the outcome.
 * transferBalance builds a TransferEntity with the member id, trsType "1", a fixed remark and the
 * amount taken unparsed from moneyText. It sends the entity with AccountService.transfer. On code
 * "0" a success toast shows and ShangjiaListActivity opens; any other code shows an error toast
 * and stays on this screen.
 */
package com.tallanor.shoppingmall.app.ui;

import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import com.tallanor.shoppingmall.app.api.AccountService;
import com.tallanor.shoppingmall.app.bean.ResponseEntity;
import com.tallanor.shoppingmall.app.bean.account.TransferEntity;
import com.tallanor.shoppingmall.app.config.LegalData;

class TransferToGuaranteeTask extends AsyncTask<String, Void, Object> {
	final BalanceTobzjActivity activity;

	TransferToGuaranteeTask(BalanceTobzjActivity activity) {
		this.activity = activity;
	}

	protected ResponseEntity transferBalance(String... params) {
		TransferEntity transfer = new TransferEntity();
		transfer.setMemberid(LegalData.getCurrentUser().getMemberid());
		transfer.setTrsType("1");
		transfer.setTxAmt(activity.moneyText.getText().toString());
		transfer.setRemark("基本账户转入保证金账户");
		return AccountService.transfer(transfer);
	}

	protected void handleTransferResult(ResponseEntity response) {
		if ("0".equals(response.getCode())) {
			Toast.makeText(activity.getApplicationContext(), "余额转保证金成功", Toast.LENGTH_SHORT).show();
			Intent intent = new Intent();
			// BalanceTobzjActivity is not finished here, so it stays on the back stack under the
			// new screen.
			intent.setClass(activity,ShangjiaListActivity.class);
			activity.startActivity(intent);
		} else
			Toast.makeText(activity.getApplicationContext(), "余额转保证金出错，请确认余额是否充足",
					Toast.LENGTH_SHORT).show();
	}

	@Override
	protected Object doInBackground(String... params) {
		return transferBalance(params);
	}

	@Override
	protected void onPostExecute(Object result) {
		handleTransferResult((ResponseEntity) result);
	}

}
