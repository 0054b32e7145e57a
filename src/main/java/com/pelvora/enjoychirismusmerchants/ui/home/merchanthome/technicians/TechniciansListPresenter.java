/*
 * Fetches the merchant's technicians of one type and hands them to the attached view. The
 * constructor attaches the activity as the view. loadTechnicians then posts a one-entry parameter
 * map through the shared HTTP helper with an anonymous callback. That callback sends a code-0
 * reply to showTechnicians, shows any other code's message as a toast, and hides the loading
 * indicator on failure or network error.
 */
package com.pelvora.enjoychirismusmerchants.ui.home.merchanthome.technicians;

import android.content.Context;

import com.pelvora.enjoychirismusmerchants.base.BasePresenter;
import com.pelvora.enjoychirismusmerchants.bean.TechniciansListBean;
import com.pelvora.enjoychirismusmerchants.http.OkHttpHelper;
import com.pelvora.enjoychirismusmerchants.http.SpotsCallBack;
import com.pelvora.enjoychirismusmerchants.utils.ToastUtils;

import okhttp3.Response;
import okhttp3.Request;

import java.util.HashMap;

public class TechniciansListPresenter extends BasePresenter<TechniciansListContract.View>
        implements TechniciansListContract.Presenter {

    /**
     * Builds the request callback and shows error toasts.
     */
    private Context mContext;

    /**
     * The view is attached first because every callback reaches the screen through mView.
     */
    public TechniciansListPresenter(TechniciansListActivity techniciansListActivity, Context mContext) {
        attachView(techniciansListActivity);
        this.mContext = mContext;
    }

    public void loadTechnicians(int getType) {
        HashMap<String, Object> paramsMap = new HashMap<>();
        // getType goes to the server unchanged as the "type" parameter.
        paramsMap.put("type", getType);

        SpotsCallBack<TechniciansListBean> spotsCallBack = new SpotsCallBack<TechniciansListBean>(mContext, true) {
            @Override
            public void onFailure(Response response, int errorCode, Exception e) {
                mView.hideLoading();
            }

            @Override
            public void onSuccess(Response response, TechniciansListBean techniciansListBean) {
                // A null body ends the callback without updating the view or showing a toast.
                if (techniciansListBean == null) return;
                if (techniciansListBean.getCode() == 0) {
                    mView.showTechnicians(techniciansListBean);
                } else {
                    ToastUtils.showToast(mContext, techniciansListBean.getMsg());
                }
            }

            @Override
            public void onNetworkError(Request request, Exception e) {
                // The base network-error handling runs before the view's loading indicator is
                // hidden.
                super.onNetworkError(request, e);
                mView.hideLoading();
            }
        };


        OkHttpHelper.getInstance().post("https://www.service.example/merchants/all_tech", paramsMap, spotsCallBack);
    }
}
