/*
 * Ties the withdrawal record screen to its presenter. The view contract adds showRecordList to the
 * base view, and the presenter contract is empty.
 */
package com.pelvora.enjoychirismusmerchants.ui.home.personalhome.extensionmoney.withdrawalrecord;

import com.pelvora.enjoychirismusmerchants.base.IBaseView;
import com.pelvora.enjoychirismusmerchants.bean.WithdrawalRecordBean;

public interface WithdrawalRecordContract {

    interface Presenter {
    }

    interface View extends IBaseView {
        void showRecordList(WithdrawalRecordBean withdrawalRecordBean);
    }
}
