/*
 * Models one order-detail response: data carries the order's identity, timing and amounts (order,
 * unit, commute and discount prices, service distance) plus name fields, and nests two objects:
 * ServiceBean with the contact, address and coordinates, and ProjectDataBean with the booked
 * project's class and labels. There are no setters or constructors, so every value arrives through
 * reflective JSON deserialization keyed by the snake_case field names. Renaming a field changes
 * which key it reads. A key missing from the response leaves the field at its Java default of 0,
 * 0.0 or null.
 */
package com.pelvora.enjoychirismusmerchants.bean;

import java.util.List;

/**
 * 订单详情
 */
public class OrderDetailsBean extends BaseBean {

    /**
     * Null when the response has no data object, so callers must check getData() before reading
     * any nested value.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }
    public static class DataBean {

        private String order_sn;
        private String create_time;
        private int m_id;
        private String m_name;
        private String about_time;
        /**
         * Prices and distance are doubles, so sums such as 0.1 + 0.2 are not exact; format them
         * for display rather than comparing them for equality.
         */
        private double order_price;
        private double service_km;
        private double commute_price;
        private String start_address;
        private int order_type;
        private String discount_no;
        private double discount_price;
        /**
         * Either nested object may be null on its own when its key is absent, even if the other is
         * present.
         */
        private ServiceBean service;
        private ProjectDataBean project_data;
        private String mobile;
        private int is_chenge_technician;
        private String img;
        private int t_id;
        private String t_name;
        private String remark;
        private int type;
        private int order_times;
        private int pay_num;
        private double unit_price;
        private String p_img_url;
        private String p_title;
        private int p_id;
        private int unit_times;
        private int m_accept_status;
        public String getAboutTime() {
            return about_time;
        }
        public double getOrderPrice() {
            return order_price;
        }
        public double getServiceKm() {
            return service_km;
        }
        public double getCommutePrice() {
            return commute_price;
        }
        public String getOrderSn() {
            return order_sn;
        }
        public double getUnitPrice() {
            return unit_price;
        }
        public String getStartAddress() {
            return start_address;
        }
        public double getDiscountPrice() {
            return discount_price;
        }
        public String getImg() {
            return img;
        }
        public String getPTitle() {
            return p_title;
        }
        public int getPayNum() {
            return pay_num;
        }
        public String getPImgUrl() {
            return p_img_url;
        }
        public int getOrderTimes() {
            return order_times;
        }
        public ServiceBean getService() {
            return service;
        }
        public ProjectDataBean getProjectData() {
            return project_data;
        }
        public int getType() {
            return type;
        }
        public String getTName() {
            return t_name;
        }
        /**
         * Coordinates are plain doubles, so an absent location reads as 0.0, 0.0 rather than null,
         * and a caller cannot tell a missing point from one at that position.
         */
        public static class ServiceBean {

            private String use_code_number;
            private String qr_code_url;
            private double lon;
            private double lat;
            private String order_contacts;
            private String order_mobile;
            private String order_address;
            private String order_address_detail;
            private int order_sex;
            private String order_sex_words;

            public double getLon() {
                return lon;
            }
            public double getLat() {
                return lat;
            }
            public String getOrderContacts() {
                return order_contacts;
            }
            public String getOrderMobile() {
                return order_mobile;
            }
            public String getOrderAddress() {
                return order_address;
            }
            public int getOrderSex() {
                return order_sex;
            }
        }
        /**
         * Here p_id and m_id are Strings, while DataBean declares them as ints, so matching them
         * across the two needs a conversion.
         */
        public static class ProjectDataBean {

            private String order_num;
            private String project_class_name;
            private double price;
            private String p_id;
            private String project_class_id;
            private String m_id;
            private List<String> label_names;
            private String label_ids;
            private String title;
            private String project_img;
            private String service_time;
            public List<String> getLabelNames() {
                return label_names;
            }
            public String getProjectClassName() {
                return project_class_name;
            }
            /**
             * Returns the order_num key as a String, so any arithmetic on it needs parsing first.
             */
            public String getRemainCount() {
                return order_num;
            }
        }
    }
}
