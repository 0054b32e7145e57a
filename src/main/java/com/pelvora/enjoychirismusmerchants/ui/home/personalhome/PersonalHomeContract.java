/*
 * Declares the contract for the personal home screen. The View receives the recharge, home,
 * nearby-user and conversation results, and gets the standard loading hooks from IBaseView. The
 * Presenter interface declares no methods.
 */
package com.pelvora.enjoychirismusmerchants.ui.home.personalhome;

import com.pelvora.enjoychirismusmerchants.base.IBaseView;
import com.pelvora.enjoychirismusmerchants.bean.NearbyUsersBean;
import com.pelvora.enjoychirismusmerchants.bean.PersonalHomeBean;
import com.pelvora.enjoychirismusmerchants.bean.RechargeBean;
import com.pelvora.enjoychirismusmerchants.bean.UserConversationBean;

public interface PersonalHomeContract {

    interface View extends IBaseView {
        void showRechargeList(RechargeBean data);

        void showPersonalHome(PersonalHomeBean data);

        void showNearbyUsers(NearbyUsersBean data);

        /**
         * memberId travels with the conversation result, but the fragment's handler does not read
         * it.
         */
        void showConversation(UserConversationBean data, String memberId);
    }

    /**
     * Empty, so the fragment holds the concrete PersonalHomePresenter rather than this type.
     */
    interface Presenter {

    }
}
