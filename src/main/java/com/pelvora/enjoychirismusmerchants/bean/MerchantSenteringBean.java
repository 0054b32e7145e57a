/*
 * Response whose data holds two strings, quCode and url; getData returns null when no data object
 * was written.
 */
package com.pelvora.enjoychirismusmerchants.bean;

public class MerchantSenteringBean extends BaseBean {


    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String quCode;
        private String url;

        public String getQuCode() {
            return quCode;
        }

        public String getUrl() {
            return url;
        }


    }
}
