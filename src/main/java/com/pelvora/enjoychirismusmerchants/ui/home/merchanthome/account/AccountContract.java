/*
 * Declares the callbacks the account presenter uses to hand merchant-home, bond-balance and
 * bond-order responses back to the screen; the presenter side declares nothing.
 */
package com.pelvora.enjoychirismusmerchants.ui.home.merchanthome.account;

import com.pelvora.enjoychirismusmerchants.base.IBaseView;
import com.pelvora.enjoychirismusmerchants.bean.BondBalanceBean;
import com.pelvora.enjoychirismusmerchants.bean.BondOrderBean;
import com.pelvora.enjoychirismusmerchants.bean.MerchantHomeBean;

public interface AccountContract {
    interface View extends IBaseView {
        void showMerchantHome(MerchantHomeBean bean);

        void showBondBalance(BondBalanceBean bondBalanceBean);

        void showBondOrder(BondOrderBean bean);
    }

    interface Presenter {

    }
}
