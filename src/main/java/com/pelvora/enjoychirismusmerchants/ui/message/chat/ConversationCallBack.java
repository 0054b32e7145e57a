package com.pelvora.enjoychirismusmerchants.ui.message.chat;

import com.pelvora.enjoychirismusmerchants.bean.UserConversationBean;
import com.pelvora.enjoychirismusmerchants.http.SpotsCallBack;

import h.b0;
import h.z;

class ConversationCallBack extends SpotsCallBack<UserConversationBean>{
    ConversationPresenter presenter;

    protected ConversationCallBack(){
        super(null);
    }


    @Override
    public void onFailure(b0 response, int errorCode, Exception e) {

    }

    @Override
    public void onSuccess(b0 response, UserConversationBean bean) {
        if (bean == null) {
            return;
        }
        bean.getData();
        presenter.mView.showConversation(bean);

    }


    @Override
    public void onNetworkError(z request, Exception e) {
        super.onNetworkError(request, e);
    }
}
