/*
 * Fetches one page of withdrawal records over HTTP for the attached view. loadRecords posts only
 * the page number through the shared OkHttpHelper. The callback passes a non-null reply to
 * showRecordList, or calls hideLoading on failure or network error. The page counter itself is
 * kept by the activity.
 */
package com.pelvora.enjoychirismusmerchants.ui.home.personalhome.extensionmoney.withdrawalrecord;

import android.content.Context;

import com.pelvora.enjoychirismusmerchants.base.BasePresenter;
import com.pelvora.enjoychirismusmerchants.bean.WithdrawalRecordBean;
import com.pelvora.enjoychirismusmerchants.http.OkHttpHelper;
import com.pelvora.enjoychirismusmerchants.http.SpotsCallBack;

import okhttp3.Request;
import okhttp3.Response;

import java.util.HashMap;

public class WithdrawalRecordPresenter extends BasePresenter<WithdrawalRecordContract.View> implements WithdrawalRecordContract.Presenter {

    private Context mContext;

    public WithdrawalRecordPresenter(WithdrawalRecordActivity view, Context context) {
        // After attachView, this activity is the mView the callbacks report to.
        this.attachView(view);
        this.mContext = context;
    }

    public void loadRecords(int page) {
        HashMap<String, Object> params = new HashMap<>();
        // Example: loadRecords(3) sends a single entry, page=3.
        params.put("page", page);

        SpotsCallBack<WithdrawalRecordBean> myWalletCallBack = new SpotsCallBack<WithdrawalRecordBean>(mContext,false) {
            @Override
            public void onFailure(Response response, int code, Exception e) {
                // showRecordList is not called, so the activity's page is unchanged and a later
                // loadMore retries the same page.
                mView.hideLoading();
            }

            @Override
            public void onSuccess(Response response, WithdrawalRecordBean withdrawalRecordBean) {
                // A null result is discarded without notifying the view.
                if (null == withdrawalRecordBean) {
                    return;
                }
                mView.showRecordList(withdrawalRecordBean);
            }

            @Override
            public void onNetworkError(Request request, Exception e) {
                // Runs the base network-error handling first, then ends the view's loading state.
                super.onNetworkError(request, e);
                mView.hideLoading();
            }
        };

        OkHttpHelper.getInstance().post("https://api.merchant-app.example/merchants/mer_withdrawal", params, myWalletCallBack);
    }
}
