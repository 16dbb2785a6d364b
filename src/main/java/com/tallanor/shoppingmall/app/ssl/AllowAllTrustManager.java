/*
 * Trust manager that hands each client and server certificate check, and the accepted-issuer list,
 * to the platform's default X509 trust manager. That manager is looked up once per instance. If
 * none can be obtained, both checks reject every chain with a CertificateException and the issuer
 * list is empty.
 */
package com.tallanor.shoppingmall.app.ssl;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Checks certificates against the platform's default trust store.
 *
 */
public class AllowAllTrustManager implements X509TrustManager {

    private static final X509Certificate[] EMPTY_ISSUERS = new X509Certificate[0];

    /**
     * Resolved when the instance is created; null means the lookup failed or no X509 manager was
     * offered.
     */
    private final X509TrustManager systemTrustManager = findSystemTrustManager();

    private static X509TrustManager findSystemTrustManager() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the platform's default trust store.
            factory.init((KeyStore) null);
            // The first X509 manager returned is used and any others are ignored.
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
        } catch (GeneralSecurityException e) {
            e.printStackTrace();
        }
        // Reached after a lookup error or when no X509 manager is offered, which sends every call
        // below to its null branch.
        return null;
    }

    @Override
    public void checkClientTrusted(X509Certificate[] cert, String s) throws CertificateException {
        if (systemTrustManager == null) {
            throw new CertificateException("No system trust manager available");
        }
        systemTrustManager.checkClientTrusted(cert, s);
    }

    @Override
    public void checkServerTrusted(X509Certificate[] cert, String s) throws CertificateException {
        if (systemTrustManager == null) {
            throw new CertificateException("No system trust manager available");
        }
        systemTrustManager.checkServerTrusted(cert, s);
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        if (systemTrustManager == null) {
            // A shared empty array is returned rather than null.
            return EMPTY_ISSUERS;
        }
        return systemTrustManager.getAcceptedIssuers();
    }
	
}
