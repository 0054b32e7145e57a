/*
 * Links the recharge-list screen to its presenter: View adds showRechargeData to IBaseView for the
 * success callback, and Presenter declares no methods.
 */
package com.pelvora.enjoychirismusmerchants.ui.home.merchanthome.account.rechargerecord;

import com.pelvora.enjoychirismusmerchants.base.IBaseView;
import com.pelvora.enjoychirismusmerchants.bean.RechargeRecordBean;

public interface RechargeRecordContract {

    interface View extends IBaseView {
        void showRechargeData(RechargeRecordBean result);
    }


    interface Presenter {
    }
}
