package com.pelvora.enjoychirismusmerchants.ui.message.chat;

import android.content.Context;

import com.pelvora.enjoychirismusmerchants.base.IBaseView;
import com.pelvora.enjoychirismusmerchants.bean.BaseBean;
import com.pelvora.enjoychirismusmerchants.bean.MessageCountBean;
import com.pelvora.enjoychirismusmerchants.bean.RechargeBean;
import com.pelvora.enjoychirismusmerchants.bean.UserConversationBean;

public interface ConversationContract {
    interface View extends IBaseView {
        void showMessageCount(MessageCountBean bean);
        void showRechargeList(RechargeBean bean, Context context);
        void showConversation(UserConversationBean bean);
        void showBaseResult(BaseBean bean);
        void showWxNum(BaseBean bean);

    }
    interface Presenter {
    }
}
