/*
 * Read-only model of a balance response. Beside BaseBean's code and msg it carries a data record
 * of amounts and statuses and a top-level share list. Each ShareBean holds display text, an image
 * address and a type, and nests a ShareDescBean with its own title, content and url. Unwritten
 * fields read as null or 0.
 */
package com.pelvora.enjoychirismusmerchants.bean;

import java.util.List;

public class BondBalanceBean extends BaseBean {


    private DataBean data;
    /**
     * share sits beside data, not inside it; getShare returns null when no list was written.
     */
    private List<ShareBean> share;

    public DataBean getData() {
        return data;
    }

    public List<ShareBean> getShare() {
        return share;
    }


    public static class DataBean {



        private int id;
        private String order_sn;
        private String title;
        /**
         * price and balance are doubles, while pay_price and the three withdrawal_bond fields are
         * strings, so mixing them needs parsing first.
         */
        private double price;
        private String desc;
        private int pay_status;
        private String pay_price;
        private int payment_id;
        private int type;
        /**
         * bond is an int here, unlike the String bond in AboutOrderBean's rows.
         */
        private int bond;
        private int chanle;
        private int order_status;
        private double balance;
        private String withdrawal_bond1;
        private String withdrawal_bond2;
        private String withdrawal_bond3;
        private String update_time;
        private String create_time;

        public double getBalance() {
            return balance;
        }

        public int getBond() {
            return bond;
        }

        public int getOrderStatus() {
            return order_status;
        }

        public double getPrice() {
            return price;
        }

        public String getWithdrawalBond1() {
            return withdrawal_bond1;
        }

        public String getWithdrawalBond2() {
            return withdrawal_bond2;
        }

        public String getWithdrawalBond3() {
            return withdrawal_bond3;
        }


    }


    public static class ShareBean {

        private String title;
        private String content;
        private String imageurl;
        private int type;
        private ShareDescBean share_desc;

        public String getContent() {
            return content;
        }

        public String getImageurl() {
            return imageurl;
        }

        public ShareDescBean getShareDesc() {
            return share_desc;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }


        /**
         * Second level of share text; when share_desc was not written, getShareDesc returns null.
         */
        public static class ShareDescBean {

            private String title;
            private String content;
            private String url;

            public String getContent() {
                return content;
            }

            public String getTitle() {
                return title;
            }

            public String getUrl() {
                return url;
            }

        }
    }
}
