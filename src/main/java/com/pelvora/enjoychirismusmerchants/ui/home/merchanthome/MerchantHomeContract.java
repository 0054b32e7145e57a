/*
 * Declares the merchant home screen's contract. The presenter loads home data, nearby users, a
 * conversation and the recharge list, and the view receives each result through a matching show
 * method.
 */
package com.pelvora.enjoychirismusmerchants.ui.home.merchanthome;

import com.pelvora.enjoychirismusmerchants.base.IBaseView;
import com.pelvora.enjoychirismusmerchants.bean.MerchantHomeBean;
import com.pelvora.enjoychirismusmerchants.bean.NearbyUsersBean;
import com.pelvora.enjoychirismusmerchants.bean.RechargeBean;
import com.pelvora.enjoychirismusmerchants.bean.UserConversationBean;

public interface MerchantHomeContract {
    interface View extends IBaseView {
        /**
         * 商家首页数据
         */
        void showMerchantHome(MerchantHomeBean bean);


        /**
         * 充值
         */
        void showRecharge(RechargeBean bean);


        /**
         * 附近用户
         */
        void showNearbyUsers(NearbyUsersBean bean);

        /**
         * 消息
         */
        void showConversation(UserConversationBean bean, String memberId);
    }

    interface Presenter {
        void loadMerchantHome();

        /**
         * Location, city and sex are all passed as strings next to the integer page number.
         */
        void loadNearbyUsers(int page, String lng, String lat, String city_id, String sex);

        /**
         * showConversation receives a memberId alongside the result bean.
         */
        void loadConversation(String member_id);

        void loadRechargeList();
    }
}
