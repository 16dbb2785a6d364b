/*
 * Holds a remote callback binder and returns it from asBinder; its callInfo has an empty body and
 * sends nothing, and getInterfaceDes returns the callback descriptor.
 */
package cn.drabevo.tftpay.pluginlib.impl;

import android.os.IBinder;

public class ITempusPayCallBacks$Proxy
  implements ITempusPayCallBacks
{
  private IBinder mIBinder;

  public ITempusPayCallBacks$Proxy(IBinder binder)
  {
    this.mIBinder = binder;
  }

  public IBinder asBinder()
  {
    return this.mIBinder;
  }

  public void callInfo(int actionMessage, String actionInfo)
  {
  }

  public String getInterfaceDes()
  {
    return "cn.drabevo.tftpay.plugin.impl.ITempusPayCallBacks";
  }
}
