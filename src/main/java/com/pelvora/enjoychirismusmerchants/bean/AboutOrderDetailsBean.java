/*
 * Read-only model of a single order's detail response: BaseBean's code and msg plus one flat data
 * object. That object covers the product, the service contact and address, the t_id record and
 * timing. Fields are only read here, and unwritten ones stay null, 0 or 0.0.
 */
package com.pelvora.enjoychirismusmerchants.bean;

public class AboutOrderDetailsBean extends BaseBean {


    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int order_id;
        private String order_sn;
        private int order_type;
        private int p_id;
        private String p_title;
        private String p_img_url;
        private String p_unit_price;
        private int p_unit_times;
        private String pay_totle;
        private int order_num;
        private String create_time;
        private int is_del;
        private int s_is_refuse;
        private int s_flag;
        private String s_contacts;
        /**
         * s_sex is a bare int; this class defines no mapping for its values.
         */
        private int s_sex;
        private String s_mobile;
        private String s_address;
        private String s_address_detail;
        /**
         * Latitude and longitude are doubles; an unwritten pair reads as 0.0, 0.0, which looks the
         * same as a real point at that spot.
         */
        private double s_lat;
        private double s_lon;
        private int check_tec;
        private int t_id;
        private String t_name;
        private String t_img_url;
        private int m_id;
        private String m_name;
        private String subscribe_totle;
        private String start_time;
        private String p_service_time;
        /**
         * rob_end_time is an int here, while AboutOrderBean's list row holds the same key as a
         * String.
         */
        private int rob_end_time;

        public int getOrderNum() {
            return order_num;
        }

        public int getOrderType() {
            return order_type;
        }

        public String getPImgUrl() {
            return p_img_url;
        }

        public String getPServiceTime() {
            return p_service_time;
        }

        public String getPTitle() {
            return p_title;
        }

        public int getPUnitTimes() {
            return p_unit_times;
        }


        public String getSAddress() {
            return s_address;
        }

        public String getSContacts() {
            return s_contacts;
        }

        public double getSLat() {
            return s_lat;
        }

        public double getSLon() {
            return s_lon;
        }

        public String getSMobile() {
            return s_mobile;
        }

        public int getSSex() {
            return s_sex;
        }


        public String getSubscribeTotle() {
            return subscribe_totle;
        }

        public String getTImgUrl() {
            return t_img_url;
        }

        public String getTName() {
            return t_name;
        }


    }
}
