package com.pelvora.enjoychirismusmerchants.ui.message.chat;

import com.pelvora.enjoychirismusmerchants.bean.UserWxNumBean;
import com.pelvora.enjoychirismusmerchants.http.SpotsCallBack;

import h.b0;
import h.z;

class WxNumCallBack extends SpotsCallBack<UserWxNumBean>{
    ConversationPresenter presenter;

    protected WxNumCallBack(){
        super(null);
    }

    @Override
    public void onFailure(b0 response, int errorCode, Exception e) {
        presenter.mView.hideLoading();
    }

    @Override
    public void onSuccess(b0 response, UserWxNumBean bean) {
        if (bean == null) {
            return;
        }
        presenter.mView.showWxNum(bean);
    }

    @Override
    public void onNetworkError(z request, Exception e) {
        super.onNetworkError(request, e);
        presenter.mView.hideLoading();
    }
}
