/*
 * Callback that shows a loading dialog from onRequest and dismisses it from onResponse, which
 * OkHttpHelper calls on success, error and network failure alike.
 */
package com.pelvora.enjoychirismusmerchants.http;

import android.content.Context;

import com.pelvora.enjoychirismusmerchants.utils.LoadingDialog;

import okhttp3.Response;
import okhttp3.Request;

public abstract class SpotsCallBack <T> extends SimpleCallback<T> {
    private Boolean isShow = true;
    LoadingDialog loadingDailog;

    public SpotsCallBack(Context context) {
        super(context);
        initDialog();
    }

    /**
     * With isShow false no dialog is built and loadingDailog stays null; showDialog and
     * dismissDialog then do nothing, because both test isShow first.
     */
    public SpotsCallBack(Context context, boolean isShow) {
        super(context);
        this.isShow = isShow;
        if (isShow)
            initDialog();
    }

    private void initDialog() {
        LoadingDialog.Builder builder = new LoadingDialog.Builder(mContext)
                .setCancelable(true)
                .setCancelOutside(true);
        loadingDailog = builder.build();
        // A dim amount of 0 leaves the screen behind the dialog undarkened.
        loadingDailog.getWindow().setDimAmount(0f);
    }

    public void dismissDialog() {
        if (isShow)
            loadingDailog.dismiss();

    }

    @Override
    public void onResponse(Response response) {
        dismissDialog();
    }

    @Override
    public void onRequest(Request request) {
        showDialog();
    }

    public void showDialog() {

        if (isShow)
            loadingDailog.show();


    }




}
