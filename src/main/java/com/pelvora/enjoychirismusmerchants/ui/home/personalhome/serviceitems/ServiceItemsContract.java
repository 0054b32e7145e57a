/*
 * Declares the two view callbacks the service-items presenter drives: one receives the loaded
 * project list and the other the result of a deletion, while the presenter side declares no
 * methods.
 */
package com.pelvora.enjoychirismusmerchants.ui.home.personalhome.serviceitems;

import com.pelvora.enjoychirismusmerchants.base.IBaseView;
import com.pelvora.enjoychirismusmerchants.bean.BaseBean;
import com.pelvora.enjoychirismusmerchants.bean.ServiceItemsBean;

public interface ServiceItemsContract {
    interface View extends IBaseView {

        void showServiceItems(ServiceItemsBean bean);
        void showDeleteResult(BaseBean baseBean);
    }

    interface Presenter {
    }
}
