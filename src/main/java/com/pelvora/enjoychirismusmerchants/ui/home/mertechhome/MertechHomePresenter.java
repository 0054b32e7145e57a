/*
 * Fetches the merchant technician home data and updates whether orders are received, each as one
 * POST whose callback reports to the attached view. Success goes to onHomeDataLoaded or
 * onUpdateResult, while failures and network errors only call hideLoading.
 */
package com.pelvora.enjoychirismusmerchants.ui.home.mertechhome;

import android.content.Context;

import com.pelvora.enjoychirismusmerchants.base.BasePresenter;
import com.pelvora.enjoychirismusmerchants.bean.BaseBean;
import com.pelvora.enjoychirismusmerchants.bean.MartechHomeBean;
import com.pelvora.enjoychirismusmerchants.http.OkHttpHelper;
import com.pelvora.enjoychirismusmerchants.http.SpotsCallBack;

import okhttp3.Request;
import okhttp3.Response;

import java.util.HashMap;

public class MertechHomePresenter extends BasePresenter<MertechHomeContract.View> implements MertechHomeContract.Presenter {

    private Context mContext;

    /**
     * Attaches the fragment as the view that every callback below calls into; mContext is handed
     * to each SpotsCallBack.
     */
    public MertechHomePresenter(MertechHomeFragment mHome, Context mContext) {
        attachView(mHome);
        this.mContext = mContext;
    }

    public void loadTechHome() {
        HashMap<String, Object> params = new HashMap<>();
        SpotsCallBack<MartechHomeBean> callBack = new SpotsCallBack<MartechHomeBean>(mContext, true) {
            @Override
            public void onFailure(Response response, int errorCode, Exception e) {
                // mView is checked before every use, so a reply that arrives with no view attached
                // does nothing.
                if (mView != null) {
                    mView.hideLoading();
                }
            }

            @Override
            public void onSuccess(Response response, MartechHomeBean bbs) {
                if (mView != null) {
                    if (bbs == null) return;
                    // Only code 0 reaches the view; a null body or any other code is dropped
                    // without calling hideLoading.
                    if (bbs.getCode() == 0) {
                        mView.onHomeDataLoaded(bbs);
                    }
                }
            }


            @Override
            public void onNetworkError(Request request, Exception e) {
                super.onNetworkError(request, e);
                if (mView != null) {
                    mView.hideLoading();
                }
            }
        };
        OkHttpHelper.getInstance().post("https://www.merchant-api.example/merchants/tec_index", params, callBack);
    }

    /**
     * The flag is sent as given, and the reply is passed to onUpdateResult whatever its code, so
     * the view has to check the code itself.
     */
    public void updateReceiveOrder(int is_receive_order) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("is_receive_order", is_receive_order);

        SpotsCallBack<BaseBean> callBack = new SpotsCallBack<BaseBean>(mContext, true) {
            @Override
            public void onFailure(Response response, int errorCode, Exception e) {
                if (mView != null) {
                    mView.hideLoading();
                }
            }

            @Override
            public void onSuccess(Response response, BaseBean bbs) {
                if (mView != null) {
                    if (bbs == null) return;
                    mView.onUpdateResult(bbs);
                }
            }


            @Override
            public void onNetworkError(Request request, Exception e) {
                super.onNetworkError(request, e);
                if (mView != null) {
                    mView.hideLoading();
                }
            }
        };
        OkHttpHelper.getInstance().post("https://www.merchant-api.example/merchants/edit_techncian_info", params, callBack);
    }
}
