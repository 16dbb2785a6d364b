/*
 * Binder interface for the payment result callback, with the descriptor used by its stub and proxy
 * and a transaction code constant.
 */
package cn.drabevo.tftpay.pluginlib.impl;

import android.os.IBinder;
import android.os.IInterface;

public interface ITempusPayCallBacks extends IInterface{
	public static final String INTERFACEDES = "cn.drabevo.tftpay.plugin.impl.ITempusPayCallBacks";  
	public static final int ACTION = IBinder.FIRST_CALL_TRANSACTION; 
	void callInfo(int actionMessage,String actionInfo);
}
