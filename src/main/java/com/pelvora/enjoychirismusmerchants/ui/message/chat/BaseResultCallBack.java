package com.pelvora.enjoychirismusmerchants.ui.message.chat;

import com.pelvora.enjoychirismusmerchants.bean.BaseBean;
import com.pelvora.enjoychirismusmerchants.http.SpotsCallBack;

import h.b0;
import h.z;

class BaseResultCallBack extends SpotsCallBack<BaseBean> {
    ConversationPresenter presenter;

    protected BaseResultCallBack(){
        super(null);
    }

    @Override
    public void onFailure(b0 response, int errorCode, Exception e) {
        presenter.mView.hideLoading();
    }

    @Override
    public void onSuccess(b0 response, BaseBean bean) {
        if (bean == null) {
            return;
        }
        presenter.mView.showBaseResult(bean);
    }

    @Override
    public void onNetworkError(z request, Exception e) {
        super.onNetworkError(request, e);
        presenter.mView.hideLoading();
    }
}
