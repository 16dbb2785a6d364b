/*
 * Installs process-wide HTTPS defaults: a hostname verifier that hands checks to the verifier in
 * place when its class loads, and a TLS socket factory built on the platform-backed trust manager.
 */
package com.tallanor.shoppingmall.app.ssl;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;

public class SslTrustAll {

    private static TrustManager[] trustAllCerts = null;

    public static void disableSslVerification() {
        // The argument is created before the setter runs, so on the first call the verifier's
        // class captures the previous default rather than itself.
        HttpsURLConnection.setDefaultHostnameVerifier(new AllowAllHostnameVerifier());
        // The trust manager array is built once and reused on later calls.
        if (trustAllCerts == null) {
        	trustAllCerts = new TrustManager[] { new AllowAllTrustManager() };
        }
        // If getInstance or init fails, the exception is only printed and the default socket
        // factory stays unchanged, though the hostname verifier has already been replaced.
        try {
            SSLContext sc = SSLContext.getInstance("TLS");
            sc.init(null, trustAllCerts, new java.security.SecureRandom());
            HttpsURLConnection.setDefaultSSLSocketFactory(sc.getSocketFactory());
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (KeyManagementException e) {
            e.printStackTrace();
        }
    }

}
