/*
 * Binder interface for starting a payment, with the descriptor used by its stub and proxy and a
 * transaction code constant.
 */
package cn.drabevo.tftpay.pluginlib.impl;

import android.os.IBinder;
import android.os.IInterface;

public interface ITempusPays extends IInterface{
	public static final String INTERFACENAME = "cn.drabevo.tftpay.plugin.impl.ITempusPays";  
	public static final int ACTION = IBinder.FIRST_CALL_TRANSACTION; 
	void applyPay(String partnerId, String key,String preOrderResult,
			final ITempusPayCallBacks iTempusPayCallBacks);

}
