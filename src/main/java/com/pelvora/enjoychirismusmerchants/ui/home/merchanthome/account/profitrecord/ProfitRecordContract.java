/*
 * Links the rebate-list screen to its presenter: View adds showRebateData to IBaseView for the
 * presenter's success callback, and Presenter declares nothing of its own.
 */
package com.pelvora.enjoychirismusmerchants.ui.home.merchanthome.account.profitrecord;

import com.pelvora.enjoychirismusmerchants.base.IBaseView;
import com.pelvora.enjoychirismusmerchants.bean.MyRebateBean;

public interface ProfitRecordContract {

    interface View extends IBaseView {
        void showRebateData(MyRebateBean result);
    }


    interface Presenter {
    }
}
