/*
 * Declares the callbacks the presenter uses to hand nearby-user, recharge and conversation replies
 * to the screen; the Presenter interface declares no methods.
 */
package com.pelvora.enjoychirismusmerchants.ui.home.personalhome.nearbyusers;

import com.pelvora.enjoychirismusmerchants.base.IBaseView;
import com.pelvora.enjoychirismusmerchants.bean.NearbyUsersBean;
import com.pelvora.enjoychirismusmerchants.bean.RechargeBean;
import com.pelvora.enjoychirismusmerchants.bean.UserConversationBean;

public interface NearbyUsersContract {

    interface View extends IBaseView {

        void showNearbyUsers(NearbyUsersBean bean);

        void showRecharge(RechargeBean bean);

        /**
         * MemberId is the member id the conversation request was sent for.
         */
        void showConversation(UserConversationBean bean, String MemberId);


    }

    interface Presenter{

    }
}
