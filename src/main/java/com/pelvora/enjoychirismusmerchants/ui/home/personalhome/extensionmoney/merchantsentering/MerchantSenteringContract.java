/*
 * Links the merchant-entering screen and its presenter: the view receives the fetched bean, and
 * the presenter interface is empty.
 */
package com.pelvora.enjoychirismusmerchants.ui.home.personalhome.extensionmoney.merchantsentering;

import com.pelvora.enjoychirismusmerchants.base.IBaseView;
import com.pelvora.enjoychirismusmerchants.bean.MerchantSenteringBean;

public interface MerchantSenteringContract {

    interface View extends IBaseView {

        void showMerchantData(MerchantSenteringBean bean);

    }


    interface Presenter {

    }
}
