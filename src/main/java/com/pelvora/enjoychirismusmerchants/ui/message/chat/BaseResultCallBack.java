package com.pelvora.enjoychirismusmerchants.ui.message.chat;

import com.pelvora.enjoychirismusmerchants.bean.BaseBean;
import com.pelvora.enjoychirismusmerchants.http.SpotsCallBack;

import okhttp3.Request;
import okhttp3.Response;

class BaseResultCallBack extends SpotsCallBack<BaseBean> {
    ConversationPresenter presenter;

    protected BaseResultCallBack(){
        super(null);
    }

    @Override
    public void onFailure(Response response, int errorCode, Exception e) {
        presenter.mView.hideLoading();
    }

    @Override
    public void onSuccess(Response response, BaseBean bean) {
        if (bean == null) {
            return;
        }
        presenter.mView.showBaseResult(bean);
    }

    @Override
    public void onNetworkError(Request request, Exception e) {
        super.onNetworkError(request, e);
        presenter.mView.hideLoading();
    }
}
