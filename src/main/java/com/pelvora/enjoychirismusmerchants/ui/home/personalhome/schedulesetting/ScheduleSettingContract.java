/*
 * Declares the screen contract: on top of IBaseView's calls, the view receives the loaded schedule
 * and the work-time update result, while the presenter side adds no methods.
 */
package com.pelvora.enjoychirismusmerchants.ui.home.personalhome.schedulesetting;

import com.pelvora.enjoychirismusmerchants.base.IBaseView;
import com.pelvora.enjoychirismusmerchants.bean.BaseBean;
import com.pelvora.enjoychirismusmerchants.bean.ScheduleSettingBean;

public interface ScheduleSettingContract {
    interface View extends IBaseView {
        void showSchedule(ScheduleSettingBean bean);

        void showUpdateResult(BaseBean bean);
    }

    interface Presenter {
    }
}
