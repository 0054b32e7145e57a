/*
 * Read-only model of one bond order record inside BaseBean's envelope.
 */
package com.pelvora.enjoychirismusmerchants.bean;

public class BondOrderBean extends BaseBean {


    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * id, order_id and price are strings here, unlike the int ids in the order models; type
         * and bond are ints.
         */
        private String id;
        private String order_id;
        private String title;
        private String order_sn;
        private String price;
        private String desc;
        private int type;
        private int bond;
        private int chanle;
        private int payment_id;
        private String update_time;
        private String create_time;

        public int getBond() {
            return bond;
        }

        public String getDesc() {
            return desc;
        }

        public String getId() {
            return id;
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
