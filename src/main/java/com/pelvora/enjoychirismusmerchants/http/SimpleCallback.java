/*
 * Base for callbacks that only handle results: it supplies empty onRequest, onTokenError,
 * onResponse and onNetworkError, leaves onSuccess and onFailure abstract, and keeps the Context
 * for subclasses.
 */
package com.pelvora.enjoychirismusmerchants.http;

import android.content.Context;

import okhttp3.Response;
import okhttp3.Request;

public abstract class SimpleCallback <T> extends BaseCallback<T> {
    protected Context mContext;

    public SimpleCallback(Context context){
        this.mContext = context;
    }

    @Override
    public void onRequest(Request request) {

    }

    /**
     * Token errors pass silently unless a subclass overrides this.
     */
    @Override
    public void onTokenError(Response response, int code) {

    }

    @Override
    public void onResponse(Response response) {

    }

    @Override
    public void onNetworkError(Request request, Exception e) {

    }
}
