/*
 * Declares the presenter actions that create a bond order and load the bond balance, and the view
 * callbacks that display the balance, the order and withdrawal info.
 */
package com.pelvora.enjoychirismusmerchants.ui.techaccount;

import com.pelvora.enjoychirismusmerchants.base.IBaseView;
import com.pelvora.enjoychirismusmerchants.bean.BondBalanceBean;
import com.pelvora.enjoychirismusmerchants.bean.BondOrderBean;
import com.pelvora.enjoychirismusmerchants.bean.WithdrawalInfoBean;

public interface SelfSupportTechContract {
    interface Presenter {
        void createBondOrder();

        void loadBondBalance();
    }

    interface View extends IBaseView {

        void showBondBalance(BondBalanceBean bondBalanceBean);

        void showBondOrder(BondOrderBean bondOrderBean);

        /**
         * No presenter action here is paired with this callback.
         */
        void showWithdrawalInfo(WithdrawalInfoBean withdrawalInfoBean);
    }
}
