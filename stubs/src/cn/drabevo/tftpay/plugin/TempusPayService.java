// Stand-in for the TempusPay payment plugin (billing, another app that can't be had): the bound
// service of package cn.drabevo.tftpay.plugin that TempusPayHelper binds with the action
// "cn.drabevo.tftpay.plugin.applications". It answers through the app's own AIDL classes: it reads
// the pay request (transaction 2) and calls back at once with transaction 2, message 1 and
// "未支付". It always answers unpaid: no order is ever paid through it (the class is final, so no
// subclass can answer otherwise).
package cn.drabevo.tftpay.plugin;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import cn.drabevo.tftpay.pluginlib.impl.ITempusPayCallBacks;
import cn.drabevo.tftpay.pluginlib.impl.ITempusPayCallBacks$Stub;
import cn.drabevo.tftpay.pluginlib.impl.ITempusPays;
import cn.drabevo.tftpay.pluginlib.impl.ITempusPays$Stub;

public final class TempusPayService extends Service {

	/** The plugin's answer: the order stays unpaid. */
	public static final int UNPAID = 1;

	private final ITempusPays$Stub binder = new ITempusPays$Stub() {
		@Override
		public void applyPay(String merchantId, String orderNumber, String sendParam, ITempusPayCallBacks callBacks) {
			if (callBacks == null) {
				return;
			}
			Parcel data = Parcel.obtain();
			Parcel reply = Parcel.obtain();
			try {
				data.writeInterfaceToken(ITempusPayCallBacks.INTERFACEDES);
				data.writeInt(UNPAID);
				data.writeString("未支付");
				callBacks.asBinder().transact(2, data, reply, 0);
			} catch (RemoteException e) {
				e.printStackTrace();
			} finally {
				data.recycle();
				reply.recycle();
			}
		}

		@Override
		public IBinder asBinder() {
			return this;
		}

		@Override
		protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
			if (code != 1 && code != 2) {
				return super.onTransact(code, data, reply, flags);
			}
			data.enforceInterface(ITempusPays.INTERFACENAME);
			String merchantId = data.readString();
			String orderNumber = data.readString();
			String sendParam = data.readString();
			applyPay(merchantId, orderNumber, sendParam, ITempusPayCallBacks$Stub.asInterface(data.readStrongBinder()));
			return true;
		}
	};

	@Override
	public IBinder onBind(Intent intent) {
		return binder;
	}
}
