/*
 * Handles the withdrawal-info response outside the presenter and reaches the fragment through
 * presenter.mView. It is built with a null context, and its presenter field must be set before the
 * request completes. Code 0 results go to showWithdrawalInfo; null results and other codes are
 * dropped.
 */
package com.pelvora.enjoychirismusmerchants.ui.techaccount;

import com.pelvora.enjoychirismusmerchants.bean.WithdrawalInfoBean;
import com.pelvora.enjoychirismusmerchants.http.SpotsCallBack;

import okhttp3.Request;
import okhttp3.Response;

class WithdrawalInfoCallback extends SpotsCallBack<WithdrawalInfoBean> {

    SelfSupportTechPresenter presenter;

    protected WithdrawalInfoCallback() {
        super(null, false);
    }

    @Override
    public void onFailure(Response response, int code, Exception exception) {
        presenter.mView.hideLoading();
    }

    @Override
    public void onNetworkError(Request request, Exception exception) {
        super.onNetworkError(request, exception);
        presenter.mView.hideLoading();
    }

    @Override
    public void onSuccess(Response response, WithdrawalInfoBean result) {
        if (result == null) return;
        if (result.getCode() == 0) {
            presenter.mView.showWithdrawalInfo(result);
        }
    }
}
