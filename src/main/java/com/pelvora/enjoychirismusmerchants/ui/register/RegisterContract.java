/*
 * Declares the display callbacks and the request operations for the registration and authorization
 * screens as a View and Presenter pair, with no behaviour of its own.
 */
package com.pelvora.enjoychirismusmerchants.ui.register;

import com.pelvora.enjoychirismusmerchants.base.IBaseView;
import com.pelvora.enjoychirismusmerchants.bean.MerchantAuthorizationBean;
import com.pelvora.enjoychirismusmerchants.bean.PersonalAuthorizationBean;

import java.util.HashMap;
import java.util.List;

public interface RegisterContract {
    /**
     * Screen side: receives login and registration results as maps, and authorization results as
     * beans.
     */
    interface View extends IBaseView {
        void showLoginResult(HashMap<String, Object> map);
        void showRegisterResult(HashMap<String, Object> map);
        void showMerchantAuthorization(MerchantAuthorizationBean merchantAuthorizationBean);
        void showPersonalAuthorization(PersonalAuthorizationBean personalAuthorizationbean);
    }

    /**
     * Request side: image uploads and authorization submissions for the merchant and personal
     * flows.
     */
    interface Presenter {
        void uploadMerchantImages(int i, List<String> listP, HashMap<String, Object> imageParam);
        /**
         * Every argument before registerPhoto is a String passed by position, so callers must keep
         * this exact order; swapping two of them still compiles.
         */
        void submitMerchantAuthorization(String name, String address, String province, String city, String merid, String street, String cityid, String county, String longitude, String latitude,
                                         String merType, String status, String tel, String fullname, String idcardnumber, String firm_name, String l_number,
                                         String l_legal, String l_money, String create_date, String l_address, String l_status, String l_scope, HashMap<String, Object> registerPhoto);
        /**
         * Like the merchant submission, every field is a String passed by position, followed by
         * the photo map.
         */
        void submitPersonalAuthorization(String fullName, String gender, String idcardnumber, String nickname, String address, String idcardOustartdate, String cityid,
                                         String idcardOudate, String longitude, String latitude, String server_type, HashMap<String, Object> loginPhoto);
        void uploadPersonalImages(int i, List<String> listP, HashMap<String, Object> loginPhoto);
    }
}
