/*
 * Declares the view callback that delivers a loaded technician list; the presenter side declares
 * no methods.
 */
package com.pelvora.enjoychirismusmerchants.ui.home.merchanthome.technicians;

import com.pelvora.enjoychirismusmerchants.base.IBaseView;
import com.pelvora.enjoychirismusmerchants.bean.TechniciansListBean;

public interface TechniciansListContract {
    interface View extends IBaseView {
        void showTechnicians(TechniciansListBean entity);
    }

    interface Presenter {

    }
}
