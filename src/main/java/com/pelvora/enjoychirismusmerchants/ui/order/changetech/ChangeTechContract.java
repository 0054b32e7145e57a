/*
 * Declares the calls a technician-change screen must accept, namely the technician list and the
 * result of each of two update requests; the presenter side declares no methods.
 */
package com.pelvora.enjoychirismusmerchants.ui.order.changetech;

import com.pelvora.enjoychirismusmerchants.base.IBaseView;
import com.pelvora.enjoychirismusmerchants.bean.BaseBean;
import com.pelvora.enjoychirismusmerchants.bean.TechniciansListBean;

public interface ChangeTechContract {
    interface Presenter {


    }

    interface View extends IBaseView {
        void showTechnicians(TechniciansListBean bean);
        void showChangeSuccess(BaseBean bean);
        void showServiceSuccess(BaseBean bean);
    }
}
