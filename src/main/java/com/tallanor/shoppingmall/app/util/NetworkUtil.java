/*
 * Tells whether Wi-Fi or mobile data is connected by asking ConnectivityManager about each network
 * type. When mobile data is up, isNetworkAvailable also reads the preferred APN's proxy and port
 * from the telephony content provider into AppGlobals fields. That read happens only on releases
 * before Ice Cream Sandwich; later releases skip the query and leave those fields untouched.
 */
package com.tallanor.shoppingmall.app.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;

import com.tallanor.shoppingmall.app.AppGlobals;

public class NetworkUtil {

    /**
     * Content provider URI of the carrier's preferred access point, queried for its proxy and port
     * columns.
     */
    private static final Uri PREFERRED_APN_URI = Uri.parse("content://telephony/carriers/preferapn");

    public static boolean isNetworkAvailable(Context context) {
        boolean wifiConnected = isWifiConnected(context);
        boolean mobileConnected = isMobileConnected(context);
        // A connection on either type is enough; proxy loading happens as a side effect, and only
        // for mobile.
        if (wifiConnected || mobileConnected) {
            if (mobileConnected)
                loadProxySettings(context);
            return true;
        }
        return false;
    }

    private static void loadProxySettings(Context ctx) {
        ContentResolver resolver = ctx.getContentResolver();
        Cursor c = null;
        // The query runs only below API 14; on later versions c stays null and nothing is stored.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            c = resolver.query(PREFERRED_APN_URI, null, null, null, null);
        }
        if (c != null && c.moveToFirst()) {
            // Reads the first row only, storing the proxy host in AppGlobals.userName and the port
            // in AppGlobals.statusCode.
            AppGlobals.userName = c.getString(c.getColumnIndex("proxy"));
            AppGlobals.statusCode = c.getInt(c.getColumnIndex("port"));
        }
    }

    private static boolean isMobileConnected(Context ctx) {
        ConnectivityManager connectivityManager = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        // A device without that network type returns null info, which is treated as not connected.
        return info != null ? info.isConnected() : false;
    }

    private static boolean isWifiConnected(Context ctx) {
        ConnectivityManager connectivityManager = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        return info != null ? info.isConnected() : false;
    }
}
