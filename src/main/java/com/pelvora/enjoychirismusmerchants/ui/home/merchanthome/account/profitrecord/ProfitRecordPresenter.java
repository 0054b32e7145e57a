/*
 * Fetches one page of rebate records by posting a page parameter through the shared OkHttpHelper,
 * then routes the outcome to the attached view. A parsed response reaches showRebateData, where
 * the activity decides whether to replace rows, append them or report no more data. Failures and
 * network errors only call hideLoading, which does nothing in the activity. A null parsed result
 * ends the callback, so the view keeps its current rows.
 */
package com.pelvora.enjoychirismusmerchants.ui.home.merchanthome.account.profitrecord;

import android.content.Context;

import com.pelvora.enjoychirismusmerchants.base.BasePresenter;
import com.pelvora.enjoychirismusmerchants.bean.MyRebateBean;
import com.pelvora.enjoychirismusmerchants.http.OkHttpHelper;
import com.pelvora.enjoychirismusmerchants.http.SpotsCallBack;

import okhttp3.Request;
import okhttp3.Response;

import java.util.HashMap;

public class ProfitRecordPresenter extends BasePresenter<ProfitRecordContract.View> implements ProfitRecordContract.Presenter {

    private Context mContext;

    public ProfitRecordPresenter(ProfitRecordActivity view, Context context) {
        // attachView sets the mView that the callbacks below use; the activity passes itself.
        attachView(view);
        this.mContext = context;
    }

    public void requestRebateList(int page){
        HashMap<String, Object> params = new HashMap<>();
        params.put("page", page);

        SpotsCallBack<MyRebateBean> callBack = new SpotsCallBack<MyRebateBean>(mContext, false) {
            @Override
            public void onFailure(Response response, int errorCode, Exception e) {
                mView.hideLoading();
            }

            @Override
            public void onSuccess(Response response, MyRebateBean result) {
                if (result == null) {
                    return;
                }
                mView.showRebateData(result);
            }

            @Override
            public void onNetworkError(Request request, Exception e) {
                // The base handler runs first, then the view is told to stop loading.
                super.onNetworkError(request, e);
                mView.hideLoading();
            }
        };
        OkHttpHelper.getInstance().post("https://www.merchant-api.example/merchants/mer_rebate_list", params, callBack);
    }
}
