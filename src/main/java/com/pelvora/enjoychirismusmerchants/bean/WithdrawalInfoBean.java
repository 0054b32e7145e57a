/*
 * Gson target for a data object of text and amount fields. balance and bond_price are Strings, so
 * a numeric JSON value arrives as its text and must be parsed before any arithmetic.
 */
package com.pelvora.enjoychirismusmerchants.bean;

public class WithdrawalInfoBean extends BaseBean {


    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String tec_content;
        private String content;
        private String name;
        private String balance;
        private String bond_price;

        public String getTecContent() {
            return tec_content;
        }

        public String getContent() {
            return content;
        }


        public String getBalance() {
            return balance;
        }

        public String getBondPrice() {
            return bond_price;
        }


    }
}
