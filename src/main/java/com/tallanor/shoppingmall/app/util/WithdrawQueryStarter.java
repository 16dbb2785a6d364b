/*
 * Starts a new WithdrawQueryTask with an empty argument array; an AsyncTask can run only once, so
 * each call creates its own task.
 */
package com.tallanor.shoppingmall.app.util;

import android.content.Context;

/**
 * 提现查询处理器。实际的查询工作由WithdrawQueryTask来完成。
 */
public class WithdrawQueryStarter {

	public static void startWithdrawQuery(Context context) {
		WithdrawQueryTask qureyTask = new WithdrawQueryTask(context);
		qureyTask.execute(new String[0]);
	}
	
}
