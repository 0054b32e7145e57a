/*
 * Holds a personal-authorization response: an integer status with its description and a nested
 * authdata block of identity and photo fields. DataBean and AuthdataBean are both Serializable.
 * AuthdataBean must stay so, because serializing a DataBean whose authdata is set would otherwise
 * fail with NotSerializableException.
 */
package com.pelvora.enjoychirismusmerchants.bean;

import java.io.Serializable;

public class PersonalAuthorizationBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        // 认证状态
        private int status;
        private String status_dec;
        private AuthdataBean authdata;
        public int getStatus() {
            return status;
        }

        public static class AuthdataBean implements Serializable {

            private String idcardnumber;
            private String person_photo;
            private String emblem_photo;
            private String nickname;
            private String gender;
            private String service_type;
            private String fullname;
            private String head_photo;
            private String sign;
        }
    }
}
