/*
 * Declares the callbacks the presenter uses to hand server replies to the withdrawal screen: the
 * withdrawal result, the balance info and the reply to an order-based withdrawal.
 */
package com.pelvora.enjoychirismusmerchants.ui.home.personalhome.extensionmoney.applywithdrawal;

import com.pelvora.enjoychirismusmerchants.base.IBaseView;
import com.pelvora.enjoychirismusmerchants.bean.BaseBean;
import com.pelvora.enjoychirismusmerchants.bean.WithdrawalInfoBean;

public interface ApplyWithdrawalContract {

    interface View extends IBaseView{

        void showWithdrawalResult(BaseBean bean);

        void showWithdrawalInfo(WithdrawalInfoBean bean);

        void showOrders(BaseBean bean);

    }

    interface Presenter {

    }
}
