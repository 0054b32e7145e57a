/*
 * Read-only model of a home-screen response for one record. It carries identity and name fields,
 * check and order-receiving flags, a service radius, an address with coordinates, an image, a tips
 * text and a list of activity entries. Unwritten fields stay null or 0.
 */
package com.pelvora.enjoychirismusmerchants.bean;

import java.util.List;

public class MartechHomeBean extends BaseBean {


    private DataBean data;

    public DataBean getData() {
        return data;
    }


    public static class DataBean {

        private int id;
        private String nickname;
        private int is_check;
        /**
         * service_radius is text, not a number, so any range check needs it parsed first.
         */
        private String service_radius;
        private String mer_name;
        private String address;
        /**
         * Coordinates are doubles; unwritten ones read as 0.0.
         */
        private double lon;
        private double lat;
        private String img;
        private int is_receive_order;
        private String set_receive_order_tips;
        /**
         * Returns null, not an empty list, when no entries were written.
         */
        private List<ActiveListBean> activeList;
        private String job_number;
        private int m_id;
        private int img_auth;
        private String content;
        private int name_status;
        private int news;

        public List<ActiveListBean> getActiveList() {
            return activeList;
        }

        public String getAddress() {
            return address;
        }

        public int getId() {
            return id;
        }

        public String getImg() {
            return img;
        }

        public int getIsCheck() {
            return is_check;
        }

        public int getIsReceiveOrder() {
            return is_receive_order;
        }

        public double getLat() {
            return lat;
        }

        public double getLon() {
            return lon;
        }

        public String getMerName() {
            return mer_name;
        }

        public String getNickname() {
            return nickname;
        }

        public String getServiceRadius() {
            return service_radius;
        }

        public String getSetReceiveOrderTips() {
            return set_receive_order_tips;
        }

        /**
         * Each entry carries an icon address, a title and a url.
         */
        public static class ActiveListBean {

            private String icon;
            private String title;
            private String url;

            public String getIcon() {
                return icon;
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
