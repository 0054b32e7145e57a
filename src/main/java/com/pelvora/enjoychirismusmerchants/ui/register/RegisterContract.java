package com.pelvora.enjoychirismusmerchants.ui.register;

import com.pelvora.enjoychirismusmerchants.base.IBaseView;
import com.pelvora.enjoychirismusmerchants.bean.MerchantAuthorizationBean;
import com.pelvora.enjoychirismusmerchants.bean.PersonalAuthorizationBean;

import java.util.HashMap;

/**
 * Login and register results reach the view as maps; the two authorization screens receive typed
 * beans. Presenter declares no methods.
 */
public interface RegisterContract {
    interface View extends IBaseView {
        void showLoginResult(HashMap<String, Object> map);
        void showRegisterResult(HashMap<String, Object> map);
        void showMerchantAuthorization(MerchantAuthorizationBean merchantAuthorizationBean);
        void showPersonalAuthorization(PersonalAuthorizationBean personalAuthorizationbean);
    }

    interface Presenter {

    }
}
