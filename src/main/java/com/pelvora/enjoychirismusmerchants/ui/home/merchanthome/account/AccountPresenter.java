/*
 * Sends the three account requests through OkHttpHelper and passes the parsed responses back to
 * the view attached in the constructor. Bond order creation and bond detail use anonymous
 * callbacks, while the merchant-home request uses MerchantHomeCallback, which holds a reference to
 * this presenter. Each handler ignores a null bean, passes only code 0 on to the view, and calls
 * hideLoading on a network error or failure. Only order creation shows the server message for
 * other codes.
 */
package com.pelvora.enjoychirismusmerchants.ui.home.merchanthome.account;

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

public class AccountPresenter extends BasePresenter<AccountContract.View> implements AccountContract.Presenter {
    private Context mContext = null;

    /**
     * The activity is attached before any request can be sent, since every callback calls into
     * mView.
     */
    public AccountPresenter(AccountActivity view, Context context) {
        attachView(view);
        this.mContext = context;
    }

    //保证金创建订单
    public void requestBondOrderCreate() {
        // Sent with an empty body; no order parameters are added here.
        HashMap<String, Object> hashMap = new HashMap<>();
        SpotsCallBack<BondOrderBean> bondOrderCallback = new SpotsCallBack<BondOrderBean>(mContext, true) {

            @Override
            public void onSuccess(Response response, BondOrderBean bean) {
                if (bean == null) {
                    return;
                }
                // Code 0 reaches showBondOrder; any other code shows the server message as a toast
                // and opens no screen.
                if (bean.getCode() == 0) {
                    mView.showBondOrder(bean);
                } else {
                    ToastUtils.showToast(mContext, bean.getMsg());
                }
            }

            @Override
            public void onNetworkError(Request request, Exception e) {
                // The base handler runs first, then the view's loading dialog is dismissed.
                super.onNetworkError(request, e);
                mView.hideLoading();
            }

            @Override
            public void onFailure(Response response, int code, Exception e) {
                mView.hideLoading();
            }
        };
        OkHttpHelper.getInstance().post("https://api.merchants.example/merchants/technician_bondorder_create", hashMap, bondOrderCallback);
    }

    //商家首页信息
    public void requestMerchantHome() {
        // A named callback class is used, so its presenter reference must be set before the
        // request is posted.
        MerchantHomeCallback merchantHomeCallback = new MerchantHomeCallback();
        merchantHomeCallback.presenter = this;
        OkHttpHelper.getInstance().post("https://www.shop-api.example/merchants/merchants_index", new HashMap<>(), merchantHomeCallback);
    }

    //保证金明细
    public void requestBondDetail() {
        HashMap<String, Object> hashMap = new HashMap<>();
        SpotsCallBack<BondBalanceBean> bondDetailCallback = new SpotsCallBack<BondBalanceBean>(mContext, false) {

            @Override
            public void onSuccess(Response response, BondBalanceBean bean) {
                if (bean == null) {
                    return;
                }
                // Non-zero codes are dropped with no message, so the amounts already on screen
                // stay.
                if (bean.getCode() == 0) {
                    mView.showBondBalance(bean);
                }
            }

            @Override
            public void onNetworkError(Request request, Exception e) {
                super.onNetworkError(request, e);
                mView.hideLoading();
            }

            @Override
            public void onFailure(Response response, int code, Exception e) {
                mView.hideLoading();
            }
        };
        OkHttpHelper.getInstance().post("https://api.merchants.example/merchants/technician_bondorder_detail", hashMap, bondDetailCallback);
    }
}
