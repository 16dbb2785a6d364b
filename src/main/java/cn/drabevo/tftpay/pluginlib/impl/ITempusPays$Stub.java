/*
 * Base class for a local pay service object. asInterface returns null for a null binder, the local
 * object when queryLocalInterface finds one of type ITempusPays, and otherwise a new
 * ITempusPays$Proxy.
 */
package cn.drabevo.tftpay.pluginlib.impl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class ITempusPays$Stub extends Binder
  implements ITempusPays
{
  public ITempusPays$Stub()
  {
    attachInterface(this, "cn.drabevo.tftpay.plugin.impl.ITempusPays");
  }

  public static ITempusPays asInterface(IBinder binder)
  {
    ITempusPays pays;
    if (binder == null)
    {
      pays = null;
    }
    else
    {
      IInterface localInterface = binder.queryLocalInterface("cn.drabevo.tftpay.plugin.impl.ITempusPays");
      if ((localInterface != null) && ((localInterface instanceof ITempusPays)))
        pays = (ITempusPays)localInterface;
      else
        pays = new ITempusPays$Proxy(binder);
    }
    return pays;
  }

  protected boolean onTransact(int code, Parcel data, Parcel reply, int flags)
    throws RemoteException
  {
    // No transaction code is decoded here; every incoming code goes to Binder's default handling.
    return super.onTransact(code, data, reply, flags);
  }
}
