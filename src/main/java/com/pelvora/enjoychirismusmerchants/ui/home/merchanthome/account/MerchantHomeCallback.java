/*
 * Handles the merchant-home response: a code 0 bean goes to the presenter's view, and a network
 * error or failure dismisses loading. The view is reached through the presenter field.
 */
package com.pelvora.enjoychirismusmerchants.ui.home.merchanthome.account;

import com.pelvora.enjoychirismusmerchants.bean.MerchantHomeBean;
import com.pelvora.enjoychirismusmerchants.http.SpotsCallBack;

import okhttp3.Request;
import okhttp3.Response;

class MerchantHomeCallback extends SpotsCallBack<MerchantHomeBean> {

    /**
     * Must be set before the request completes; requestMerchantHome assigns it right after
     * construction.
     */
    AccountPresenter presenter;

    protected MerchantHomeCallback() {
        // Built with a null context, unlike the presenter's other callbacks, which pass mContext.
        super(null, false);
    }

    @Override
    public void onSuccess(Response response, MerchantHomeBean bean) {
        if (bean == null) {
            return;
        }
        if (bean.getCode() == 0) {
            presenter.mView.showMerchantHome(bean);
        }
    }

    @Override
    public void onNetworkError(Request request, Exception e) {
        super.onNetworkError(request, e);
        presenter.mView.hideLoading();
    }

    @Override
    public void onFailure(Response response, int code, Exception e) {
        presenter.mView.hideLoading();
    }

}
