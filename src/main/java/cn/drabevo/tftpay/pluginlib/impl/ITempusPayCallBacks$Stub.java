/*
 * Receives callInfo calls from the remote service: a subclass supplies callInfo, and onTransact
 * decodes incoming parcels into it.
 */
package cn.drabevo.tftpay.pluginlib.impl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class ITempusPayCallBacks$Stub extends Binder
  implements ITempusPayCallBacks
{
  public ITempusPayCallBacks$Stub()
  {
    attachInterface(this, "cn.drabevo.tftpay.plugin.impl.ITempusPayCallBacks");
  }

  public static ITempusPayCallBacks asInterface(IBinder binder)
  {
    ITempusPayCallBacks callBacks;
    if (binder == null)
    {
      callBacks = null;
    }
    else
    {
      // A binder from this process returns the stub itself, so no proxy is made; a remote binder
      // is wrapped in a new proxy.
      IInterface localInterface = binder.queryLocalInterface("cn.drabevo.tftpay.plugin.impl.ITempusPayCallBacks");
      if ((localInterface != null) && ((localInterface instanceof ITempusPayCallBacks)))
        callBacks = (ITempusPayCallBacks)localInterface;
      else
        callBacks = new ITempusPayCallBacks$Proxy(binder);
    }
    return callBacks;
  }

  public IBinder asBinder()
  {
    return this;
  }

  protected boolean onTransact(int code, Parcel data, Parcel reply, int flags)
    throws RemoteException
  {
    boolean handled = true;
    switch (code)
    {
    // Code 1 only writes the descriptor into the reply.
    case 1:
      reply.writeString("cn.drabevo.tftpay.plugin.impl.ITempusPayCallBacks");
      break;
    case 2:
      // Rejects parcels whose interface token differs; the int and the string are read in that
      // order, which must match how the sender wrote them.
      data.enforceInterface("cn.drabevo.tftpay.plugin.impl.ITempusPayCallBacks");
      callInfo(data.readInt(), data.readString());
      break;
    default:
      handled = super.onTransact(code, data, reply, flags);
      break;
    }
    return handled;
  }
}
