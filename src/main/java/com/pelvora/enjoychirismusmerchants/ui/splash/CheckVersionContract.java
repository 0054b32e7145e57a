/*
 * Pairs a view callback that receives fetched version data with a presenter role that declares no
 * methods.
 */
package com.pelvora.enjoychirismusmerchants.ui.splash;

import com.pelvora.enjoychirismusmerchants.base.IBaseView;
import com.pelvora.enjoychirismusmerchants.bean.UserVersionBean;

/**
 * 获取版本的Contract
 *
 */

public interface CheckVersionContract {
    interface View extends IBaseView {
        void showUserVersion(UserVersionBean userVersionBean);
    }

    interface Presenter {
    }
}
