/*
 * Defines the callbacks an order-details screen provides on top of IBaseView: order data, refund
 * details and a generic result. Presenter declares no methods.
 */
package com.pelvora.enjoychirismusmerchants.ui.order.orderdetails;

import com.pelvora.enjoychirismusmerchants.base.IBaseView;
import com.pelvora.enjoychirismusmerchants.bean.BaseBean;
import com.pelvora.enjoychirismusmerchants.bean.OrderDetailsBean;
import com.pelvora.enjoychirismusmerchants.bean.OrderDetailsRefundBean;

public interface OrderDetailsContract {

  interface View extends IBaseView {

    void showOrderDetails(OrderDetailsBean bean);

    void showRefundDetails(OrderDetailsRefundBean bean);

    void showResult(BaseBean bean);
  }

  interface Presenter {

  }

}
