/*
 * Installs the socket factory of a TLS SSLContext as the process-wide default for
 * HttpsURLConnection.
 */
package com.pelvora.enjoychirismusmerchants.utils;

import java.security.GeneralSecurityException;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

public class HttpsUtils {

    /**
     * HTTPS 初始化：默认的 HttpsURLConnection 使用系统信任的证书建立 TLS 连接
     */
    public static void init() {
        try {
            SSLContext sslContext = SSLContext.getInstance("TLS");
            // Null arguments make init use the platform's default key managers, trust managers and
            // random source.
            sslContext.init(null, null, null);
            HttpsURLConnection.setDefaultSSLSocketFactory(sslContext.getSocketFactory());
        } catch (GeneralSecurityException e) {
            // On failure, the previous default factory stays in place.
            e.printStackTrace();
        }
    }
}
