/*
 * Base for a same-process implementation of ITempusPays. The constructor registers the object
 * under INTERFACENAME. asInterface gives callers either that local object or a Proxy that marshals
 * each call through the binder.
 */
package cn.drabevo.tftpay.pluginlib.tools;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class ITempusPays$Stub extends Binder implements ITempusPays {

    public ITempusPays$Stub(){
        this.attachInterface(this,INTERFACENAME);
    }
    public static ITempusPays asInterface(IBinder iBinder){
        if (iBinder == null)
            return null;
        IInterface iInterface = iBinder.queryLocalInterface(INTERFACENAME);
        // A match found in this process is returned directly, so no Parcel marshalling takes
        // place.
        if (iInterface!=null && iInterface instanceof ITempusPays){
            return (ITempusPays) iInterface;
        }
        return new ITempusPays$Proxy(iBinder);
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags)
            throws RemoteException {
        return super.onTransact(code, data, reply, flags);
    }


}
