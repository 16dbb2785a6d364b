/*
 * Requests a payment from a separate service app and hands the result back to the caller's
 * ITempusCallInfo. applyPay stores the caller's listener and runs installTFT. If that succeeds, it
 * binds the service when no proxy is held and starts a thread that waits on lock until
 * onServiceConnected stores the proxy. That thread then sends the request with
 * mITempusPayCallBacks as the reply channel. The request is also copied into the static Contains
 * fields, so the receiver registered in the constructor can resend it when restartPay broadcasts.
 * The first callInfo from the service clears that state, unregisters the receiver and unbinds.
 */
package cn.drabevo.tftpay.pluginlib;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

import cn.drabevo.tftpay.pluginlib.impl.ITempusPayCallBacks;
import cn.drabevo.tftpay.pluginlib.impl.ITempusPayCallBacks$Stub;
import cn.drabevo.tftpay.pluginlib.impl.ITempusPays;
import cn.drabevo.tftpay.pluginlib.impl.ITempusPays$Stub;
import cn.drabevo.tftpay.pluginlib.tools.Contains;
import cn.drabevo.tftpay.pluginlib.tools.LogTools;
import cn.drabevo.tftpay.pluginlib.tools.TempusToolsHelper;

public class TempusPayHelper {
	/**
	 * Used both as the receiver's filter action and as restartPay's broadcast action, so the two
	 * always match.
	 */
	private static final String RESTARTBROADCAST = "com.tftpay.restart";
	static final LogTools log = new LogTools();
	private static final String Reserver_Param_Merchanpkgname = "merChantPkgName";
	ITempusCallInfo mITempusCallInfo;
	ITempusPays mITempusPay;
	Context mContext;
	/**
	 * Set to true only after the worker thread's send returns without an exception, and cleared by
	 * callInfo; it gates the resend in the receiver.
	 */
	boolean isRunning;
	Object lock = new Object();
	BroadcastReceiver receiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context arg0, Intent intent) {
			Log.i("isRunning---\t"+isRunning, "ITempusPay---"+mITempusPay);
			// Resends the stored Contains values with the same callback object; nothing happens
			// when no request is running or no proxy is held.
			if(isRunning&&null!=mITempusPay)mITempusPay.applyPay(Contains.merchantId, Contains.orderNumber, Contains.sendParam, mITempusPayCallBacks);
		}
	};
	public TempusPayHelper(Context mContext) {
		super();
		this.mContext = mContext;
		IntentFilter filter= new IntentFilter(RESTARTBROADCAST);
		this.mContext.registerReceiver(receiver, filter);
	}


	/**
	 * When this returns false, applyPay sends nothing and starts no thread, but the listener
	 * passed to it is already stored.
	 */
	private boolean installTFT(){
		TempusToolsHelper mpH = new TempusToolsHelper(mContext);
		return mpH.actionPlan();
	}

	/**申请支付
	 * @param merchantId
	 * @param orderNumber
	 * @param reserveParam
	 * @param callBackInfo
	 * @param mITempusCallInfo
	 */
	public void applyPay(final String merchantId,final String orderNumber,
			final String reserveParam,final String callBackInfo,final ITempusCallInfo mITempusCallInfo){
		this.mITempusCallInfo = mITempusCallInfo;
		if(installTFT()){
			if(mITempusPay==null){				
				Intent mIntent = new Intent("cn.drabevo.tftpay.plugin.applications");
				mIntent.setPackage("cn.drabevo.tftpay.plugin");
				mContext.bindService(mIntent, mServiceConnection, Context.BIND_AUTO_CREATE);
			}
			new Thread(new Runnable() {
				public void run() {
					synchronized (lock) {
						// Waits only while the proxy is still null; if onServiceConnected already
						// ran, this check sees the stored proxy, so no notify is needed.
						if(null==mITempusPay){
							try {
								lock.wait();
							} catch (InterruptedException e) {
								log.e(e);
							}
						}
						try {		
							Contains.callBackInfo = callBackInfo;
							// For example, reserveParam "a=1" from package "com.x" gives
							// "a=1&merChantPkgName=com.x"; a null reserveParam gives just
							// "&merChantPkgName=com.x".
							String sendParam = "&"+Reserver_Param_Merchanpkgname+"="+mContext.getPackageName();
							if(null!=reserveParam)sendParam = reserveParam+sendParam;
							Contains.merchantId = merchantId;
							Contains.orderNumber = orderNumber;
							Contains.sendParam = sendParam;
							mITempusPay.applyPay(merchantId, orderNumber, sendParam, mITempusPayCallBacks);
							isRunning = true;
						} catch (Exception e) {
							log.e(e);
						}
					}
				}
			}).start();
		}

	}


	ServiceConnection mServiceConnection = new ServiceConnection(){
		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
			synchronized (lock) {
				mITempusPay = ITempusPays$Stub.asInterface(service);
				lock.notify();
			}
		}

		@Override
		public void onServiceDisconnected(ComponentName name) {
			// Runs without taking lock; the next applyPay sees null and binds again.
			mITempusPay = null;
		}        
	};

	ITempusPayCallBacks mITempusPayCallBacks = new ITempusPayCallBacks$Stub(){
		@Override
		public void callInfo(int actionMessage, String actionInfo) {
			if(null!=mITempusCallInfo)mITempusCallInfo.callInfo(actionMessage, actionInfo, Contains.callBackInfo);
			Log.i("messageType---"+actionMessage, "callInfo----"+actionInfo);
			// Clears the proxy, the flag and the stored request, so nothing from this payment can
			// be resent.
			mITempusPay = null;
			isRunning = false;
			Contains.initParamater();
			mContext.unregisterReceiver(receiver);
			mContext.unbindService(mServiceConnection);
		}
	};
	
	public void restartPay(){
		Intent it = new Intent(RESTARTBROADCAST);
		mContext.sendBroadcast(it);
	}

}
