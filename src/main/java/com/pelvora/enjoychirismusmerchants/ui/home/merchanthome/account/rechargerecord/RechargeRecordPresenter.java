/*
 * Requests one page of recharge records by posting a page parameter through the shared
 * OkHttpHelper, then passes the result to the attached view. A parsed response goes to
 * showRechargeData, which decides between replacing rows, appending them and reporting no more
 * data. Failure and network-error callbacks only call hideLoading, which does nothing in the
 * activity. A null parsed result returns early, so the list stays as it was.
 */
package com.pelvora.enjoychirismusmerchants.ui.home.merchanthome.account.rechargerecord;

import android.content.Context;

import com.pelvora.enjoychirismusmerchants.base.BasePresenter;
import com.pelvora.enjoychirismusmerchants.bean.RechargeRecordBean;
import com.pelvora.enjoychirismusmerchants.http.OkHttpHelper;
import com.pelvora.enjoychirismusmerchants.http.SpotsCallBack;

import okhttp3.Request;
import okhttp3.Response;

import java.util.HashMap;

public class RechargeRecordPresenter extends BasePresenter<RechargeRecordContract.View> implements RechargeRecordContract.Presenter {

    private Context mContext;

    public RechargeRecordPresenter(RechargeRecordActivity view, Context context) {
        // attachView sets the mView used by the callbacks; the activity passes itself.
        attachView(view);
        this.mContext = context;
    }

    public void requestRechargeList(int page){
        HashMap<String, Object> params = new HashMap<>();
        params.put("page", page);

        SpotsCallBack<RechargeRecordBean> callBack = new SpotsCallBack<RechargeRecordBean>(mContext, false) {
            @Override
            public void onFailure(Response response, int errorCode, Exception e) {
                mView.hideLoading();
            }

            @Override
            public void onSuccess(Response response, RechargeRecordBean result) {
                if (result == null) {
                    return;
                }
                mView.showRechargeData(result);
            }

            @Override
            public void onNetworkError(Request request, Exception e) {
                // Runs the base network-error handling first, then tells the view to stop loading.
                super.onNetworkError(request, e);
                mView.hideLoading();
            }
        };
        OkHttpHelper.getInstance().post("https://www.merchant-api.example/merchants/recharge_log", params, callBack);
    }
}
