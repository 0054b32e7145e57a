/*
 * Declares the callbacks ServiceProjectPresenter uses to pass server results to
 * ServiceProjectActivity. The Presenter side declares no methods.
 */
package com.pelvora.enjoychirismusmerchants.ui.home.merchanthome.technicians.serviceproject;

import com.pelvora.enjoychirismusmerchants.base.IBaseView;
import com.pelvora.enjoychirismusmerchants.bean.BaseBean;
import com.pelvora.enjoychirismusmerchants.bean.ServiceItemsBean;
import com.pelvora.enjoychirismusmerchants.bean.TechniciansServiceProjectBean;

public interface ServiceProjectContract {

    //View
    public interface View extends IBaseView {
        /**
         * The presenter calls this only for code 0 responses.
         */
        void showTechnicianProjects(TechniciansServiceProjectBean technicianProjectBean);
        void showServiceItems(ServiceItemsBean serviceItemsBean);
        /**
         * Receives every non-null save reply, whatever its code.
         */
        void showSaveResult(BaseBean baseBean);
    }

    //Presenter
    public interface Presenter {
    }
}
