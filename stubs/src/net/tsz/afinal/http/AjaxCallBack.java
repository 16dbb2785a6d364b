// Replacement for the afinal library's AjaxCallBack (no registry serves afinal): the callbacks
// FinalHttp.download calls while and after it downloads.
package net.tsz.afinal.http;

public abstract class AjaxCallBack<T> {

    public void onLoading(long count, long current) {
    }

    public void onSuccess(T t) {
    }

    public void onFailure(Throwable t, String strMsg) {
    }
}
