/*
 * Pairs the settings screen with its presenter. The view receives the technician list and the
 * delete result. Presenter declares nothing, so its methods are called on the concrete class.
 */
package com.pelvora.enjoychirismusmerchants.ui.home.personalhome.managesettings;

import com.pelvora.enjoychirismusmerchants.base.IBaseView;
import com.pelvora.enjoychirismusmerchants.bean.BaseBean;
import com.pelvora.enjoychirismusmerchants.bean.TechniciansListBean;

public interface ManageSettingsContract {
    interface View extends IBaseView {
        void showTechList(TechniciansListBean bean);
        void onDeleteResult(BaseBean bean);
    }
    interface Presenter {


    }

}
