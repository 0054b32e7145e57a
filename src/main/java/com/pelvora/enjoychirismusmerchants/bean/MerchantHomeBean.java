/*
 * Read-only model of a merchant home summary: name, logo, counts of orders, tecNum and
 * about-orders, balance and recharge figures, and status flags. Unwritten fields read as null, 0
 * or 0.0.
 */
package com.pelvora.enjoychirismusmerchants.bean;

public class MerchantHomeBean extends BaseBean {



    private DataBean data;

    public DataBean getData() {
        return data;
    }


    public static class DataBean {

        /**
         * m_id is a String returned by getStoreId; LoginBean's setStoreId parses the same kind of
         * text back to an int.
         */
        private String m_id;
        private String name;
        private int about_order_count;
        private int ordersNum;
        private int is_status;
        private double recharge_num;
        private int tecNum;
        private double balance;
        private String percentage;
        /**
         * cancel and good are floats, while percentage is kept as text.
         */
        private float cancel;
        private float good;
        private String logo_img;
        private String hint;
        private int news;
        private int is_check;

        public int getAboutOrderCount() {
            return about_order_count;
        }

        public double getBalance() {
            return balance;
        }

        public int getIsCheck() {
            return is_check;
        }

        public int getIsStatus() {
            return is_status;
        }

        public String getLogoImg() {
            return logo_img;
        }

        public String getName() {
            return name;
        }

        public int getOrdersNum() {
            return ordersNum;
        }

        public double getRechargeNum() {
            return recharge_num;
        }

        public String getStoreId() {
            return m_id;
        }

        public int getTecNum() {
            return tecNum;
        }

    }
}
