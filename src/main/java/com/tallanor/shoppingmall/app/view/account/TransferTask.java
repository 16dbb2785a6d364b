/*
 * Verifies the trade password for accountId in the background. On code "0", it builds a
 * TransferEntity with the entered amount and the current member id and passes it to
 * AccountDepositView.transfer. Code "-100" clears the session and goes to the login screen; any
 * other code reports a wrong password.
 */
package com.tallanor.shoppingmall.app.view.account;

import android.os.AsyncTask;
import android.widget.Toast;

import com.tallanor.shoppingmall.app.api.LoginApi;
import com.tallanor.shoppingmall.app.api.UserApi;
import com.tallanor.shoppingmall.app.bean.ResponseEntity;
import com.tallanor.shoppingmall.app.bean.account.TransferEntity;
import com.tallanor.shoppingmall.app.config.LegalData;
import com.tallanor.shoppingmall.app.util.DialogUtil;
import com.tallanor.shoppingmall.app.view.LoginView;
import com.tallanor.shoppingmall.app.view.manager.MiddleManager;

class TransferTask extends AsyncTask<String, Void, ResponseEntity>{
	final AccountDepositConfirmListener confirmListener;
	
	private final String accountId;
	private final String amount;
	
	TransferTask(AccountDepositConfirmListener confirmListener,String accountId,String amount){
		this.confirmListener = confirmListener;
		this.accountId = accountId;
		this.amount = amount;
	}

	@Override
	protected ResponseEntity doInBackground(String... params) {
		// params[0] is the password that AccountDepositConfirmListener passed to execute().
		ResponseEntity ret = UserApi.checkPayPassword(params[0],
				LegalData.getCurrentUser().getMemberid(),accountId);
		return ret;
	}
	
	protected void onPostExecute(ResponseEntity ret) {
		if("0".equals(ret.getCode())){
			TransferEntity entity = new TransferEntity();
			entity.setTxAmt(amount);
			entity.setMemberid(LegalData.getCurrentUser().getMemberid());
			entity.setRemark("商品保证金转入");
			// The remark and transfer type are fixed values for this kind of deposit.
			entity.setTrsType("0");
			confirmListener.depositView.transfer(entity);
		} else if("-100".equals(ret.getCode())){
			DialogUtil.showToast(confirmListener.depositView.context, "登录超时，请重新登录！");
			// The session is cleared before the switch to LoginView, so the user must log in
			// again.
			LoginApi.clearSession();
			MiddleManager.getInstance().changeView(LoginView.class);
		} else {
			Toast.makeText(confirmListener.depositView.context, "交易密码错误！", Toast.LENGTH_SHORT).show();
		}
		
	}
}
