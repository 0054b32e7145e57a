package com.pelvora.enjoychirismusmerchants.ui.home.merchanthome.technicians.details;

import com.pelvora.enjoychirismusmerchants.base.IBaseView;
import com.pelvora.enjoychirismusmerchants.bean.BaseBean;
import com.pelvora.enjoychirismusmerchants.bean.TechniciansDetailsBean;

import java.util.HashMap;

/**
 * Contract for the technician details screen. The Presenter side declares no methods, so presenter
 * calls are not fixed here.
 */
public interface TechniciansDetailsContract {
    interface View extends IBaseView {
        void showSaveResult(BaseBean baseBean);

        void showTechnicianDetails(TechniciansDetailsBean techniciansDetailsBean);

        /**
         * Edit, delete and upload results arrive as raw maps, while save and submit receive a
         * BaseBean.
         */
        void showEditResult(HashMap<String, Object> talkQuestion);

        void showSubmitResult(BaseBean baseBean);

        void showDeleteResult(HashMap<String, Object> talkQuestion);

        void showUploadResult(HashMap<String, Object> talkQuestion);

    }

    interface Presenter {
    }
}
