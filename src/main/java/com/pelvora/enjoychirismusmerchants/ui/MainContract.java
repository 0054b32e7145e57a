/*
 * Pairs the main screen's callbacks for nearby users and scan results with a presenter type that
 * declares no methods.
 */
package com.pelvora.enjoychirismusmerchants.ui;

import com.pelvora.enjoychirismusmerchants.base.IBaseView;
import com.pelvora.enjoychirismusmerchants.bean.BaseBean;

public interface MainContract {

    interface View extends IBaseView {

        void showNearbyUsers(BaseBean nearbyUsersBean);

        void showScanResult(BaseBean baseBean);
    }

    interface Presenter {

    }
}
