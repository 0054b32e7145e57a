/*
 * Sends the fragment's three account requests through the shared OkHttpHelper and hands results
 * back to the attached view. Each request posts an empty parameter map. A code 0 result goes to
 * the matching view method; failures and network errors only call hideLoading. The constructor
 * attaches the view, so it must run before any request.
 */
package com.pelvora.enjoychirismusmerchants.ui.techaccount;

import android.content.Context;

import com.pelvora.enjoychirismusmerchants.base.BasePresenter;
import com.pelvora.enjoychirismusmerchants.bean.BondBalanceBean;
import com.pelvora.enjoychirismusmerchants.bean.BondOrderBean;
import com.pelvora.enjoychirismusmerchants.http.OkHttpHelper;
import com.pelvora.enjoychirismusmerchants.http.SpotsCallBack;
import com.pelvora.enjoychirismusmerchants.utils.ToastUtils;

import okhttp3.Request;
import okhttp3.Response;

import java.util.HashMap;
import java.util.Map;

public class SelfSupportTechPresenter extends BasePresenter<SelfSupportTechContract.View> implements SelfSupportTechContract.Presenter {

    private Context mContext;

    /**
     * attachView stores the fragment as the inherited mView that every callback below calls into.
     */
    public SelfSupportTechPresenter(SelfSupportTechFragment fragment, Context mContext) {
        attachView(fragment);
        this.mContext = mContext;
    }

    /**
     * 技师个人生成保证金订单
     */
    @Override
    public void createBondOrder() {
        Map<String, Object> params = new HashMap<>();
        // A non-zero code here is shown as a toast with the server message, while the balance
        // request below drops it silently.
        SpotsCallBack<BondOrderBean> callBack = new SpotsCallBack<BondOrderBean>(this.mContext, true) {
            @Override
            public void onFailure(Response paramResponse, int paramInt, Exception paramException) {
                // Unlike onNetworkError, this override does not call the superclass.
                mView.hideLoading();
            }

            @Override
            public void onNetworkError(Request paramRequest, Exception paramException) {
                super.onNetworkError(paramRequest, paramException);
                mView.hideLoading();
            }

            @Override
            public void onSuccess(Response paramResponse, BondOrderBean result) {
                if (result == null) return;
                if (result.getCode() == 0) {
                    mView.showBondOrder(result);
                } else {
                    ToastUtils.showToast(mContext, result.getMsg());
                }
            }
        };
        OkHttpHelper.getInstance().post("https://www.shop-api.example/merchants/technician_bondorder_create", params, callBack);
    }

    /**
     * 技师个人保证金详情
     */
    @Override
    public void loadBondBalance() {
        Map<String, Object> params = new HashMap<>();
        SpotsCallBack<BondBalanceBean> callBack = new SpotsCallBack<BondBalanceBean>(this.mContext, false) {
            @Override
            public void onFailure(Response paramResponse, int paramInt, Exception paramException) {
                mView.hideLoading();
            }

            @Override
            public void onNetworkError(Request paramRequest, Exception paramException) {
                super.onNetworkError(paramRequest, paramException);
                mView.hideLoading();
            }

            @Override
            public void onSuccess(Response paramResponse, BondBalanceBean result) {
                if (result == null) return;
                if (result.getCode() == 0) {
                    mView.showBondBalance(result);
                }
            }
        };
        OkHttpHelper.getInstance().post("https://www.shop-api.example/merchants/technician_bondorder_detail", params, callBack);
    }

    /**
     * 技师个人提现信息
     */
    public void loadWithdrawalInfo() {
        // The presenter is set before posting because every handler of the callback dereferences
        // it.
        WithdrawalInfoCallback callBack = new WithdrawalInfoCallback();
        callBack.presenter = this;
        OkHttpHelper.getInstance().post("https://www.shop-api.example/merchants/mer_rebate", new HashMap<>(), callBack);
    }


}
