/*
 * Defines the contract between the service item details screen and its presenter: the view side
 * receives uploaded image URLs, item details, project content and the outcome of saving.
 */
package com.pelvora.enjoychirismusmerchants.ui.home.personalhome.serviceitems.details;

import com.pelvora.enjoychirismusmerchants.base.IBaseView;
import com.pelvora.enjoychirismusmerchants.bean.BaseBean;
import com.pelvora.enjoychirismusmerchants.bean.ServiceItemsContectBean;
import com.pelvora.enjoychirismusmerchants.bean.ServiceItemsDetailsBean;

public interface ServiceItemsDetailsContract {
    /**
     * Declares nothing; the presenter implements it only as a marker.
     */
    interface Presenter {

    }
    interface View extends IBaseView {
        //显示图片上传信息
        void showUploadedImage(String url);
        //显示项目详情
        void showDetails(ServiceItemsDetailsBean details);
        //显示详情
        void showContect(ServiceItemsContectBean contect);
        // 显示结果
        void showResult(BaseBean baseBean);
    }
}
