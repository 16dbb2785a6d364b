/*
 * Client side of the pay service: applyPay packs the interface token, three strings and the
 * callback's binder into a parcel and sends it as transaction code 2.
 */
package cn.drabevo.tftpay.pluginlib.impl;

import android.os.IBinder;
import android.os.Parcel;

public class ITempusPays$Proxy
  implements ITempusPays
{
  private IBinder mIBinder;

  public ITempusPays$Proxy(IBinder binder)
  {
    this.mIBinder = binder;
  }

  public void applyPay(String partnerId, String key, String preOrderResult, ITempusPayCallBacks callBacks)
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("cn.drabevo.tftpay.plugin.impl.ITempusPays");
      data.writeString(partnerId);
      data.writeString(key);
      data.writeString(preOrderResult);
      // A null callback is sent as a null binder.
      data.writeStrongBinder(callBacks != null ? callBacks.asBinder() : null);
      // Flags 0 make this a blocking call that waits for the service; the reply parcel is never
      // read.
      this.mIBinder.transact(2, data, reply, 0);
    }
    catch (Exception e)
    {
      // Any exception is printed and the call just returns; the finally block still recycles both
      // parcels.
      e.printStackTrace();
      return;
    }
    finally
    {
      data.recycle();
      reply.recycle();
    }
  }

  public IBinder asBinder()
  {
    return this.mIBinder;
  }
}
