/*
 * Receives the Tempus payment result and shows its third argument as a toast, using the context
 * given by TempusOrderTask. The first two arguments and the task are not read.
 */
package com.tallanor.shoppingmall.app.ui.lend;

import android.content.Context;

import cn.drabevo.tftpay.pluginlib.ITempusCallInfo;

import com.tallanor.shoppingmall.app.util.DialogUtil;

class TempusPayCallback implements
	ITempusCallInfo 
{
	
	public void callInfo(int args1, String args2, String args3) 
	{
		DialogUtil.showToast(context, "args2=====" + args3);
	}
	
	TempusPayCallback(final TempusOrderTask task, final Context context)
	{
		super();
		this.task = task;
		this.context = context;
	}
	
	final TempusOrderTask task;
	private final Context context;
}
