/*
 * Declares the pay-mode screen's contract: the view receives the created order's payment data
 * through showPayOrder, and the presenter side declares no methods.
 */
package com.pelvora.enjoychirismusmerchants.ui.home.personalhome.choicepay;

import com.pelvora.enjoychirismusmerchants.base.IBaseView;
import com.pelvora.enjoychirismusmerchants.bean.PayOrderBean;

/**
 * 选择支付方式
 */
public interface ChoicePayModeContract {
    interface Presenter{


    }
    interface View extends IBaseView {
       public    void showPayOrder(PayOrderBean.DataBean createPayOrderBean);
    }
}
