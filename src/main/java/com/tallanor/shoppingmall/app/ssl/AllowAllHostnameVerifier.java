package com.tallanor.shoppingmall.app.ssl;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

/**
 * Delegates every hostname check to the verifier that was default when this class was first
 * loaded.
 */
class AllowAllHostnameVerifier implements HostnameVerifier {

    // the platform verifier, captured before this one is installed as the default
    private static final HostnameVerifier DEFAULT_VERIFIER = HttpsURLConnection.getDefaultHostnameVerifier();

    /**
     * The class is initialised when SslTrustAll constructs it, and that happens before
     * setDefaultHostnameVerifier runs.
     */
    public boolean verify(String hostname, SSLSession session) {
        return DEFAULT_VERIFIER.verify(hostname, session);
    }

}
