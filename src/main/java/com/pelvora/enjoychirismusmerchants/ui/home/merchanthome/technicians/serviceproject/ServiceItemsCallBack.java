/*
 * Routes the shop service-items response to the presenter's view. A null body is ignored, and code
 * 0 hides loading and calls showServiceItems. Any other code toasts the server message, and
 * failure or network error only hides loading.
 */
package com.pelvora.enjoychirismusmerchants.ui.home.merchanthome.technicians.serviceproject;

import android.content.Context;

import com.pelvora.enjoychirismusmerchants.bean.ServiceItemsBean;
import com.pelvora.enjoychirismusmerchants.http.SpotsCallBack;
import com.pelvora.enjoychirismusmerchants.utils.ToastUtils;

import okhttp3.Response;
import okhttp3.Request;

class ServiceItemsCallBack extends SpotsCallBack<ServiceItemsBean> {
    /**
     * Set by loadServiceItems before the request goes out, because every handler below reads
     * presenter.mView.
     */
    ServiceProjectPresenter presenter;

    @Override
    public void onSuccess(Response response, ServiceItemsBean serviceItemsBean) {
        if (serviceItemsBean == null) {
            return;
        }
        if (serviceItemsBean.getCode() == 0) {
            presenter.mView.hideLoading();
            presenter.mView.showServiceItems(serviceItemsBean);
        } else {
            ToastUtils.showToast(mContext, serviceItemsBean.getMsg());
        }
    }

    @Override
    public void onNetworkError(Request request, Exception e) {
        super.onNetworkError(request, e);
        presenter.mView.hideLoading();
    }
    @Override
    public void onFailure(Response response, int anInt, Exception e) {
        presenter.mView.hideLoading();
    }

    protected ServiceItemsCallBack(Context context) {
        super(context, false);
    }
}
