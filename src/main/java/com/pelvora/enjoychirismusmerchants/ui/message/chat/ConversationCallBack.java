package com.pelvora.enjoychirismusmerchants.ui.message.chat;

import com.pelvora.enjoychirismusmerchants.bean.UserConversationBean;
import com.pelvora.enjoychirismusmerchants.http.SpotsCallBack;

import okhttp3.Request;
import okhttp3.Response;

class ConversationCallBack extends SpotsCallBack<UserConversationBean>{
    ConversationPresenter presenter;

    protected ConversationCallBack(){
        super(null);
    }


    @Override
    public void onFailure(Response response, int errorCode, Exception e) {

    }

    @Override
    public void onSuccess(Response response, UserConversationBean bean) {
        if (bean == null) {
            return;
        }
        bean.getData();
        presenter.mView.showConversation(bean);

    }


    @Override
    public void onNetworkError(Request request, Exception e) {
        super.onNetworkError(request, e);
    }
}
