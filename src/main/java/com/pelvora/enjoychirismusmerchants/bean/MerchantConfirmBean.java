/*
 * Read-only confirmation response whose data holds a price, an order_id, a title, a type, an alert
 * text and a list of pay texts.
 */
package com.pelvora.enjoychirismusmerchants.bean;

import java.util.List;

public class MerchantConfirmBean extends BaseBean {



    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * price and order_id are strings; type is the only int.
         */
        private String price;
        private String order_id;
        private String title;
        private int type;
        private String alert_content;
        private List<String> pay_content;

        public String getOrderId() {
            return order_id;
        }

        public String getPrice() {
            return price;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }
    }
}
