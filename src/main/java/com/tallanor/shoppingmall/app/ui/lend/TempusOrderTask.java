/*
 * Creates a recharge order for the amount in the background. When the reply has status "0", it
 * hands the merchant number and order id to the Tempus payment helper with a TempusPayCallback;
 * otherwise it shows an order-failed toast.
 */
package com.tallanor.shoppingmall.app.ui.lend;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import cn.drabevo.tftpay.pluginlib.TempusPayHelper;

import com.tallanor.shoppingmall.app.api.AccountService;
import com.tallanor.shoppingmall.app.bean.order.OrderRechargeResponseEntity;

class TempusOrderTask extends AsyncTask<String, Void, OrderRechargeResponseEntity> {

	protected OrderRechargeResponseEntity placeTempusOrder(
			final String... params) {

		// Only the first argument, the amount text, is sent.
		return AccountService.createRechargeOrder(params[0]);
	}

	protected void startTempusPay(OrderRechargeResponseEntity result) {
		// The null check comes first, so a null reply reaches the failure toast instead of
		// throwing.
		if (result != null && "0".equals(result.getStatus())) {

			String merOrderId = result.getMerOrderId();
			String merNo = result.getMerNo();

			helper.applyPay(merNo, merOrderId, "merChantTest=1", null,
					new TempusPayCallback(this, context));
		} else {
			Toast.makeText(context, "下单失败！", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	protected OrderRechargeResponseEntity doInBackground(final String... arg0) {
		return placeTempusOrder(arg0);
	}

	@Override
	protected void onPostExecute(final OrderRechargeResponseEntity result) {
		startTempusPay(result);
	}

	TempusOrderTask(final RechargeDialogClickListener dialogListener, TempusPayHelper helper, final Context context) {
		super();
		this.dialogListener = dialogListener;
		this.helper = helper;
		this.context = context;

	}

	final RechargeDialogClickListener dialogListener;
	private final TempusPayHelper helper;
	private final Context context;
}
