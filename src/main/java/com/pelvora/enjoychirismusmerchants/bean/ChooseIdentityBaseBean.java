/*
 * Response whose data holds only a token; getData returns null if no data object was written.
 */
package com.pelvora.enjoychirismusmerchants.bean;

public class ChooseIdentityBaseBean extends BaseBean {



    private DataBean data;

    public DataBean getData() {
        return data;
    }


    public static class DataBean {

        private String token;

        public String getToken() {
            return token;
        }

    }


}
