/*
 * Binder contract for requesting a payment; the proxy writes INTERFACENAME as its token and the
 * stub registers under it.
 */
package cn.drabevo.tftpay.pluginlib.tools;

import android.os.IBinder;
import android.os.IInterface;

import cn.drabevo.tftpay.pluginlib.impl.ITempusPayCallBacks;

public interface ITempusPays extends IInterface {

    public static final String INTERFACENAME = "cn.drabevo.tftpay.plugin.impl.ITempusPays";
    public static final int ACTION = IBinder.FIRST_CALL_TRANSACTION;
    public void applyPay(String orderid, String payamount, String productName, ITempusPayCallBacks callBacks);
}
