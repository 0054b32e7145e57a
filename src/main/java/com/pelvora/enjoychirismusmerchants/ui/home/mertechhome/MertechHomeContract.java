/*
 * Declares the home screen's view callbacks, for loaded home data and for an update result, while
 * the presenter side declares no methods.
 */
package com.pelvora.enjoychirismusmerchants.ui.home.mertechhome;

import com.pelvora.enjoychirismusmerchants.base.IBaseView;
import com.pelvora.enjoychirismusmerchants.bean.BaseBean;
import com.pelvora.enjoychirismusmerchants.bean.MartechHomeBean;

/**
 * 功能：home 的 View 与 Presenter 接口
 */

public interface MertechHomeContract {
    interface Presenter {
    }
    interface View extends IBaseView {
        void onHomeDataLoaded(MartechHomeBean data);

        void onUpdateResult(BaseBean data);
    }
}
