/*
 * Receives the server reply to a technician save and reports it through the view of the presenter
 * held in its field. A parsed reply with code 0 hides loading and goes to showSaveResult, and any
 * other code is shown as a toast. A failure or a network error hides loading.
 */
package com.pelvora.enjoychirismusmerchants.ui.home.merchanthome.technicians.details;

import com.pelvora.enjoychirismusmerchants.bean.BaseBean;
import com.pelvora.enjoychirismusmerchants.http.SpotsCallBack;
import com.pelvora.enjoychirismusmerchants.utils.ToastUtils;

import okhttp3.Response;
import okhttp3.Request;

class SaveTechnicianCallback extends SpotsCallBack<BaseBean> {
    TechniciansDetailsThirdPresenter presenter;

    @Override
    public void onFailure(Response response, int errorNo, Exception e) {
        presenter.mView.hideLoading();
    }

    @Override
    public void onSuccess(Response response, BaseBean result) {
        // A null body returns before the view is touched.
        if (result == null) {
            return;
        }
        if (result.getCode() == 0) {
            presenter.mView.hideLoading();
            presenter.mView.showSaveResult(result);
        } else {
            ToastUtils.showToast(mContext, result.getMsg());
        }
    }

    @Override
    public void onNetworkError(Request request, Exception e) {
        super.onNetworkError(request, e);
        presenter.mView.hideLoading();
    }

    protected SaveTechnicianCallback() {
        super(null);
    }
}
