/*
 * Pairs the rebate screen with its presenter. The view side adds showRebateList to the base view
 * contract, and the presenter side declares nothing of its own.
 */
package com.pelvora.enjoychirismusmerchants.ui.home.personalhome.extensionmoney.myrebate;

import com.pelvora.enjoychirismusmerchants.base.IBaseView;
import com.pelvora.enjoychirismusmerchants.bean.MyRebateBean;

public interface MyRebateContract {

    interface Presenter {
    }

    interface View extends IBaseView {
        void showRebateList(MyRebateBean myRebateBean);
    }
}
