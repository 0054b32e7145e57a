/*
 * Declares the order-message view, which receives each fetched MessageBean, and an empty presenter
 * type for OrderMessagePresenter.
 */
package com.pelvora.enjoychirismusmerchants.ui.message.order;

import com.pelvora.enjoychirismusmerchants.base.IBaseView;
import com.pelvora.enjoychirismusmerchants.bean.MessageBean;

public interface OrderMessageContract {
    interface View extends IBaseView {

        public void showMessages(MessageBean messages);

    }
    interface Presenter{

    }
}
