/*
 * Serializable model of an authorization state: data holds an int status with its text and a
 * nested AuthdataBean of submitted details. No field here has an accessor, so values can be
 * reached only through reflection or serialization.
 */
package com.pelvora.enjoychirismusmerchants.bean;

import java.io.Serializable;

public class MerchantAuthorizationBean extends BaseBean implements Serializable {



    private DataBean data;


    public static class DataBean implements Serializable {

        private int status;
        private String status_dec;
        private AuthdataBean authdata;


        public static class AuthdataBean implements Serializable {

            private String name;
            private String sign;
            private String fullname;
            private String cityid;
            private String province;
            private String county;
            private String address;
            private String head_photo;
            private String emblem_photo;
            private String tel;
            /**
             * latitude and longitude are strings here, not doubles as in the other models.
             */
            private String latitude;
            private String longitude;
            private String status;
            private String mer_type;
            private String business_photo;
            private String idcardnumber;

        }
    }
}
