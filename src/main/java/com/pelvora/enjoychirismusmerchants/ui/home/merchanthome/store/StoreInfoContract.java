/*
 * Declares the calls the store-info screen must handle: showing the loaded details, submitting the
 * form with a map of upload results, and reporting the edit result.
 */
package com.pelvora.enjoychirismusmerchants.ui.home.merchanthome.store;

import com.pelvora.enjoychirismusmerchants.base.IBaseView;
import com.pelvora.enjoychirismusmerchants.bean.BaseBean;
import com.pelvora.enjoychirismusmerchants.bean.StoreInfoBean;

import java.util.HashMap;

/**
 * 门店信息的契约类
 */
public interface StoreInfoContract {

    interface View extends IBaseView {

        /**
         * 展示基本信息数据
         */
        void showStoreInfo(StoreInfoBean basicInfoBean);

        /**
         * 提交门店信息
         */
        void submitStoreInfo(HashMap<String, Object> map);

        /**
         * 处理编辑结果
         *
         * @param baseBean
         */
        void handleEditResult(BaseBean baseBean);
    }

    /**
     * Has no methods, and StoreInfoPresenter's calls are not declared here.
     */
    interface Presenter {
    }
}
