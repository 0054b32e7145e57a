/*
 * Links the invite screen and its presenter: the view receives the fetched MerchantSenteringBean,
 * while the presenter side declares no methods.
 */
package com.pelvora.enjoychirismusmerchants.ui.home.personalhome.extensionmoney.invitecustomers;

import com.pelvora.enjoychirismusmerchants.base.IBaseView;
import com.pelvora.enjoychirismusmerchants.bean.MerchantSenteringBean;

public interface InviteCustomersContract {

    interface View extends IBaseView {

        void showInviteData(MerchantSenteringBean bean);

    }

    interface Presenter {

    }
}
