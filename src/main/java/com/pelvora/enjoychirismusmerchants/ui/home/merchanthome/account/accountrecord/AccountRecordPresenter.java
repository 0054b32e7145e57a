/*
 * Fetches one page of rebate or withdrawal records by posting a page parameter through
 * OkHttpHelper, then hands the parsed response to the attached view. The constructor must attach
 * the view before any request, because every callback calls mView. A null parsed bean is dropped,
 * so the screen then shows no rows, no empty view and no toast. Failures and network errors only
 * call hideLoading.
 */
package com.pelvora.enjoychirismusmerchants.ui.home.merchanthome.account.accountrecord;

import android.content.Context;

import com.pelvora.enjoychirismusmerchants.base.BasePresenter;
import com.pelvora.enjoychirismusmerchants.bean.MyRebateBean;
import com.pelvora.enjoychirismusmerchants.bean.WithdrawalRecordBean;
import com.pelvora.enjoychirismusmerchants.http.OkHttpHelper;
import com.pelvora.enjoychirismusmerchants.http.SpotsCallBack;

import okhttp3.Request;
import okhttp3.Response;

import java.util.HashMap;
import java.util.Map;

/**
 * 【推广记录】
 */
public class AccountRecordPresenter extends BasePresenter<AccountRecordContract.View> implements AccountRecordContract.Presenter {

    private Context mContext;

    /**
     * Attaches the activity as mView through BasePresenter and keeps the context for the
     * SpotsCallBack instances.
     */
    public AccountRecordPresenter(AccountRecordActivity view, Context context) {
        this.attachView(view);
        this.mContext = context;
    }
    /**
     * 推广记录
     */
    public void requestRebateList(int page) {
        Map<String, Object> params = new HashMap<>();
        // The only parameter is the page number the activity passes in, starting at 1.
        params.put("page", page);
        SpotsCallBack<MyRebateBean> spotsCallBack = new SpotsCallBack<MyRebateBean>(mContext,false) {
            @Override
            public void onFailure(Response response, int code, Exception e) {
                mView.hideLoading();
            }

            @Override
            public void onSuccess(Response response, MyRebateBean MyRebateBean) {
                if (null == MyRebateBean) {
                    return;
                }
                mView.showRebateRecord(MyRebateBean);
            }

            @Override
            public void onNetworkError(Request request, Exception e) {
                // super.onNetworkError runs first, so SpotsCallBack's own network-error handling
                // happens before hideLoading.
                super.onNetworkError(request, e);
                mView.hideLoading();
            }
        };
        OkHttpHelper.getInstance()
                .post("https://www.shop-service.example/merchants/mer_rebate_list", params, spotsCallBack);
    }


    /**
     * 提现列表
     */
    public void requestWithdrawalList(int page) {
        // Builds the same request as requestRebateList, but for withdrawal records, and reports
        // through showWithdrawalRecord.
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        SpotsCallBack<WithdrawalRecordBean> spotsCallBack = new SpotsCallBack<WithdrawalRecordBean>(mContext,false) {
            @Override
            public void onFailure(Response response, int code, Exception e) {
                mView.hideLoading();
            }

            @Override
            public void onSuccess(Response response, WithdrawalRecordBean withdrawalRecordBean) {
                if (null == withdrawalRecordBean) {
                    return;
                }
                mView.showWithdrawalRecord(withdrawalRecordBean);
            }

            @Override
            public void onNetworkError(Request request, Exception e) {
                super.onNetworkError(request, e);
                mView.hideLoading();
            }
        };
        OkHttpHelper.getInstance()
                .post("https://www.shop-service.example/merchants/mer_withdrawal", params, spotsCallBack);
    }


}
