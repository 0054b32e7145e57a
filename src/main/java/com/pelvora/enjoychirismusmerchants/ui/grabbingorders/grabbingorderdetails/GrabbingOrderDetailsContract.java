/*
 * Defines the single callback the detail presenter uses to hand a fetched order back to the
 * screen; the presenter side declares no methods.
 */
package com.pelvora.enjoychirismusmerchants.ui.grabbingorders.grabbingorderdetails;

import com.pelvora.enjoychirismusmerchants.base.IBaseView;
import com.pelvora.enjoychirismusmerchants.bean.AboutOrderDetailsBean;

/**
 * 抢单中 订单详情
 */
public interface GrabbingOrderDetailsContract {
    interface View extends IBaseView {
        /**
         * 订单详情数据
         */
        void showOrderDetails(AboutOrderDetailsBean bean);

    }

    interface Presenter {
    }
}
