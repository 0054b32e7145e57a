/*
 * Holds a list of service items under data.list. Each ListBean carries id, title, price as a
 * double, an int service_time, project_img, order_num, and the is_check code with its check_text.
 */
package com.pelvora.enjoychirismusmerchants.bean;

import java.util.List;

/**
 * 服务项目
 */
public class ServiceItemsBean extends BaseBean {
    private DataBean data;
    public DataBean getData() {
        return data;
    }
    public static class DataBean {
        private List<ListBean> list;
        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            /**
             * Keys absent from an item leave ints at 0 and Strings null, so an item with no price
             * shows 0.0 rather than failing.
             */
            private int service_time;
            private int id;
            private double price;
            private String title;
            private int is_check;
            private String project_img;
            private String check_text;
            private int is_status;
            private int order_num;
            private String check_remark;

            public int getServiceTime() {
                return service_time;
            }
            public double getPrice() {
                return price;
            }
            public String getProjectImg() {
                return project_img;
            }
            public String getTitle() {
                return title;
            }
            /**
             * is_check is returned as a raw int; check_text carries the matching wording from the
             * response and is not derived here.
             */
            public int getIsCheck() {
                return is_check;
            }
            public int getId() {
                return id;
            }
            public String getCheckText() {
                return check_text;
            }
            public int getOrderNum() {
                return order_num;
            }
        }
    }
}
