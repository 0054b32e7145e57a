package com.pelvora.enjoychirismusmerchants.ui.message.chat;

import com.pelvora.enjoychirismusmerchants.bean.UserWxNumBean;
import com.pelvora.enjoychirismusmerchants.http.SpotsCallBack;

import okhttp3.Request;
import okhttp3.Response;

class WxNumCallBack extends SpotsCallBack<UserWxNumBean>{
    ConversationPresenter presenter;

    protected WxNumCallBack(){
        super(null);
    }

    @Override
    public void onFailure(Response response, int errorCode, Exception e) {
        presenter.mView.hideLoading();
    }

    @Override
    public void onSuccess(Response response, UserWxNumBean bean) {
        if (bean == null) {
            return;
        }
        presenter.mView.showWxNum(bean);
    }

    @Override
    public void onNetworkError(Request request, Exception e) {
        super.onNetworkError(request, e);
        presenter.mView.hideLoading();
    }
}
