/*
 * Read-only model of message counters: data holds amdin_count and order_count, each with an info
 * object. The order info keeps a nested id, a create time and a title.
 */
package com.pelvora.enjoychirismusmerchants.bean;

public class MessageCountBean extends BaseBean {


    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private AdminInfoBean admin_info;
        private int amdin_count;
        private int order_count;
        private OrderInfoBean order_info;

        public AdminInfoBean getAdminInfo() {
            return admin_info;
        }

        public int getAmdinCount() {
            return amdin_count;
        }

        public int getOrderCount() {
            return order_count;
        }

        public OrderInfoBean getOrderInfo() {
            return order_info;
        }


        /**
         * Declares no fields, so an instance carries no data; getAdminInfo returns such an
         * instance or null.
         */
        public static class AdminInfoBean {
        }

        public static class OrderInfoBean {

            private IdBean _id;
            private String create_time;
            private String title;

            public String getCreateTime() {
                return create_time;
            }

            public String getTitle() {
                return title;
            }


            /**
             * Same $oid holder as in MessageBean; the $ is a legal identifier character.
             */
            public static class IdBean {

                private String $oid;
            }
        }
    }
}
