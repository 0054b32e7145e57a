/*
 * Read-only model of a paged order response: BaseBean's code and msg, plus a data object with a
 * content text, a count and a list of order rows. No code here writes the private fields, so every
 * value comes from outside the class. A field that was never written reads as null, 0 or 0.0.
 */
package com.pelvora.enjoychirismusmerchants.bean;

import java.util.List;

public class AboutOrderBean extends BaseBean {


    private DataBean data;

    public DataBean getData() {
        return data;
    }


    public static class DataBean {

        private String content;
        private int count;
        private List<ListBean> list;

        public String getContent() {
            return content;
        }

        public int getCount() {
            return count;
        }

        /**
         * Returns null, not an empty list, when no list was written.
         */
        public List<ListBean> getList() {
            return list;
        }


        /**
         * One order row: ids and flags are ints, while amounts and times are text.
         */
        public static class ListBean {

            private int order_id;
            private String order_sn;
            private int order_type;
            private int p_id;
            private String p_title;
            private String p_img_url;
            private String p_unit_price;
            private int p_unit_times;
            private String create_time;
            private int is_del;
            private int m_id;
            private String m_name;
            /**
             * pay_totle and subscribe_totle hold amounts as strings, so they must be parsed before
             * any arithmetic.
             */
            private String pay_totle;
            private String subscribe_totle;
            private int order_num;
            private int check_tec;
            private int s_flag;
            private String start_time;
            private String p_service_time;
            private String rob_end_time;
            private int s_is_refuse;
            private int t_id;
            /**
             * Coordinates are doubles; an unwritten pair reads as 0.0, 0.0.
             */
            private double s_lon;
            private double s_lat;
            private int member_id;
            private String member_mobile;
            private String member_img;
            private int subscribe_status;
            private String bond;

            public String getCreateTime() {
                return create_time;
            }

            public String getMemberImg() {
                return member_img;
            }

            public String getMemberMobile() {
                return member_mobile;
            }

            public int getOrderId() {
                return order_id;
            }

            public int getOrderType() {
                return order_type;
            }

            public String getPImgUrl() {
                return p_img_url;
            }

            public String getPTitle() {
                return p_title;
            }

            public String getPayTotle() {
                return pay_totle;
            }

            public String getSubscribeTotle() {
                return subscribe_totle;
            }

            public int getTId() {
                return t_id;
            }

            /**
             * Returns subscribe_status; the class has no field named status.
             */
            public int getStatus() {
                return subscribe_status;
            }

            public String getBond() {
                return bond;
            }
        }
    }
}
