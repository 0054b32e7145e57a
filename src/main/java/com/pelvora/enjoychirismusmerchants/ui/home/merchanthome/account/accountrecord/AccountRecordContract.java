/*
 * Declares the callbacks AccountRecordPresenter uses to hand rebate and withdrawal pages to the
 * screen; the Presenter side declares no methods.
 */
package com.pelvora.enjoychirismusmerchants.ui.home.merchanthome.account.accountrecord;

import com.pelvora.enjoychirismusmerchants.base.IBaseView;
import com.pelvora.enjoychirismusmerchants.bean.MyRebateBean;
import com.pelvora.enjoychirismusmerchants.bean.WithdrawalRecordBean;

public interface AccountRecordContract {

    interface View extends IBaseView {

        void showWithdrawalRecord(WithdrawalRecordBean withdrawalRecordBean);

        void showRebateRecord(MyRebateBean MyRebateBean);

    }

    interface Presenter {

    }
}
