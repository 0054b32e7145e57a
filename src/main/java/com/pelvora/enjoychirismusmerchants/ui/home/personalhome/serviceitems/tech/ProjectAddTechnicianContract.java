/*
 * Declares the callbacks through which the technician picker's presenter hands the screen the
 * technician list, the save result and the project detail; the Presenter side declares no methods.
 */
package com.pelvora.enjoychirismusmerchants.ui.home.personalhome.serviceitems.tech;

import com.pelvora.enjoychirismusmerchants.base.IBaseView;
import com.pelvora.enjoychirismusmerchants.bean.BaseBean;
import com.pelvora.enjoychirismusmerchants.bean.ServiceItemsDetailsBean;
import com.pelvora.enjoychirismusmerchants.bean.TechniciansListBean;

/**
 *
 * 选择工单 技师
 * */
public interface ProjectAddTechnicianContract {
    interface View extends IBaseView {
        void showTechnicians(TechniciansListBean bean);
        void showSaveResult(BaseBean bean);
        void showServiceItemsDetails(ServiceItemsDetailsBean bean);

    }

    interface Presenter {

    }
}
