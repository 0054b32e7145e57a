/*
 * Declares what a technician details presenter can call on its screen: show loaded details, the
 * params map carrying uploaded image URLs, save and update results, and the city's project list.
 * The Presenter side declares no methods.
 */
package com.pelvora.enjoychirismusmerchants.ui.home.merchanthome.technicians.details;

import com.pelvora.enjoychirismusmerchants.base.IBaseView;
import com.pelvora.enjoychirismusmerchants.bean.BaseBean;
import com.pelvora.enjoychirismusmerchants.bean.TechDefaultProjectBean;
import com.pelvora.enjoychirismusmerchants.bean.TechniciansDetailsThirdBean;

import java.util.HashMap;

public interface TechniciansDetailsThirdContract {
    interface Presenter {
    }

    interface View extends IBaseView {
        void showTechnicianDetails(TechniciansDetailsThirdBean techniciansDetailsThirdBean);
        void showUploadedImages(HashMap<String, Object> imagesMap);
        void showSaveResult(BaseBean bean);
        void showTechProjects(TechDefaultProjectBean bean);
        void showResult(BaseBean bean);
    }
}
