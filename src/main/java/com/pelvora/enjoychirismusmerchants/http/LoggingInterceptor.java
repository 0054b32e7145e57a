/*
 * Logger for HttpLoggingInterceptor whose log method drops each message, so nothing is printed.
 */
package com.pelvora.enjoychirismusmerchants.http;

import okhttp3.logging.HttpLoggingInterceptor;

public class LoggingInterceptor implements HttpLoggingInterceptor.Logger {

    @Override
    public void log(String message) {
    }
}
