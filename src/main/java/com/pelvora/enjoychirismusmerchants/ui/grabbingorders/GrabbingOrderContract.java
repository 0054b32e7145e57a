/*
 * Declares the callbacks a grabbing-orders view receives for loaded orders and for confirm and
 * receipt results, alongside a presenter type that has no methods.
 */
package com.pelvora.enjoychirismusmerchants.ui.grabbingorders;

import com.pelvora.enjoychirismusmerchants.base.IBaseView;
import com.pelvora.enjoychirismusmerchants.bean.AboutOrderBean;
import com.pelvora.enjoychirismusmerchants.bean.MerchantConfirmBean;

public interface GrabbingOrderContract {

    interface View extends IBaseView {

        void showOrders(AboutOrderBean aboutOrderBean);

        void showConfirmResult(MerchantConfirmBean merchantConfirmBean);

        void showReceiptResult(MerchantConfirmBean merchantConfirmBean);
    }

    interface Presenter {

    }
}
