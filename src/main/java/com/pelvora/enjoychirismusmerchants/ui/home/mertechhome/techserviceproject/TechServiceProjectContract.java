/*
 * Declares what the project screens give the presenter: showing the project list, showing one
 * project's details and receiving an edit result, plus IBaseView's loading calls. Presenter
 * declares no methods.
 */
package com.pelvora.enjoychirismusmerchants.ui.home.mertechhome.techserviceproject;

import com.pelvora.enjoychirismusmerchants.base.IBaseView;
import com.pelvora.enjoychirismusmerchants.bean.BaseBean;
import com.pelvora.enjoychirismusmerchants.bean.TechServiceProjectBean;
import com.pelvora.enjoychirismusmerchants.bean.TechniciansServiceProjectDetailsBean;

public interface TechServiceProjectContract {
    interface View extends IBaseView {
        void showProjectList(TechServiceProjectBean techServiceProjectBean);

        void showProjectDetail(TechniciansServiceProjectDetailsBean detailsBean);

        void onProjectEdited(BaseBean baseBean);
    }

    interface Presenter {
    }
}
