/*
 * Declares the callbacks the tech details presenter drives on its view: show loaded info, submit
 * once images are URLs, and report the edit result. Presenter declares nothing.
 */
package com.pelvora.enjoychirismusmerchants.ui.home.mertechhome.techmsg;

import com.pelvora.enjoychirismusmerchants.base.IBaseView;
import com.pelvora.enjoychirismusmerchants.bean.BaseBean;
import com.pelvora.enjoychirismusmerchants.bean.SelfSupportTechBean;

import java.util.HashMap;

public interface SelfSupportTechDetailsContract {
    public interface Presenter {

    }

    public interface View extends IBaseView {
        /*显示技师信息*/
        void showTechInfo(SelfSupportTechBean selfSupportTechBean);

        void submitWithImages(HashMap<String, Object> params);
        void onTechEdited(BaseBean bbs);
    }
}
