/*
 * Declares the contract between the order screen's view and its presenter. Presenter declares no
 * methods. View extends IBaseView with callbacks that receive the results of order list, title,
 * action, bond and merchant-confirm requests.
 */
package com.pelvora.enjoychirismusmerchants.ui.order;

import com.pelvora.enjoychirismusmerchants.base.IBaseView;
import com.pelvora.enjoychirismusmerchants.bean.BaseBean;
import com.pelvora.enjoychirismusmerchants.bean.BondOrderBean;
import com.pelvora.enjoychirismusmerchants.bean.MerchantConfirmBean;
import com.pelvora.enjoychirismusmerchants.bean.OrderBean;
import com.pelvora.enjoychirismusmerchants.bean.OrderTitleBean;

/**
 * Tip: 订单的契约类
 */
public interface OrderContract {

    interface Presenter {

    }

    interface View extends IBaseView {

        void showOrderList(OrderBean orderListBean);

        void showOrderTitle(OrderTitleBean orderTitleBean);

        void showActionResult(BaseBean baseBean);

        /**
         * Also receives the order row that the bond result belongs to.
         */
        void showOrderBond(OrderBean.DataBean.ListBean listBean, BondOrderBean bondOrderBean);

        void showMerchantConfirm(MerchantConfirmBean merchantConfirmBean);

        void showConfirmSuccess(MerchantConfirmBean merchantConfirmBean);

        void showConfirmError(MerchantConfirmBean merchantConfirmBean);

        /**
         * Receives an action code and a start-service message along with the base result.
         */
        void showBaseResult(BaseBean baseBean, int actionType, String alertStartServiceMsg);

    }

}
