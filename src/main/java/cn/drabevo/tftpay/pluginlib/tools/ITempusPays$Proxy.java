/*
 * Client-side binder proxy for payment requests. It writes the interface token, the three strings
 * and the callback's binder into a Parcel, then sends it through transact with code 2. Flags 0
 * makes the call synchronous, so it waits for the other side to finish.
 */
package cn.drabevo.tftpay.pluginlib.tools;

import android.os.IBinder;
import android.os.Parcel;

import cn.drabevo.tftpay.pluginlib.impl.ITempusPayCallBacks;

public class ITempusPays$Proxy implements ITempusPays {

    private IBinder mIBinder;

    public ITempusPays$Proxy(IBinder mIBinder){
        this.mIBinder= mIBinder;
    }
    @Override
    public void applyPay(String orderid, String payamount,
            String productName,ITempusPayCallBacks callBacks) {

        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();

        try {
            data.writeInterfaceToken(INTERFACENAME);
            data.writeString(orderid);
            data.writeString(payamount);
            data.writeString(productName);
            // A missing callback is sent as a null binder, so the receiver must accept having no
            // callback.
            data.writeStrongBinder(callBacks!=null ? callBacks.asBinder() :null);
            mIBinder.transact(2, data, reply, 0);

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            data.recycle();
            reply.recycle();
        }
    }

    @Override
    public IBinder asBinder() {
        return mIBinder;
    }
}
