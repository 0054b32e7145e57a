/*
 * Holds the projects linked to a technician as a top-level data array. Each entry has id, title,
 * project_img, an int price and service_time, the spot count with spot_content text, and the
 * is_status and is_check codes with check_content.
 */
package com.pelvora.enjoychirismusmerchants.bean;

import java.util.List;

/**
 * 技师和项目
 */
public class TechServiceProjectBean extends  BaseBean {


    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int is_status;
        private String check_content;
        private int id;
        private String project_img;
        private int is_check;
        /**
         * price is an int here, unlike the double price in ServiceItemsDetailsBean, so only whole
         * amounts fit.
         */
        private int price;
        private int service_time;
        private int spot;
        private String title;
        private String spot_content;
        private String check_remark;

        public String getCheckContent() {
            return check_content;
        }
        public int getIsStatus() {
            return is_status;
        }
        public int getPrice() {
            return price;
        }
        public int getServiceTime() {
            return service_time;
        }
        public String getProjectImg() {
            return project_img;
        }
        public String getSpotContent() {
            return spot_content;
        }
        public int getId() {
            return id;
        }
        public int getIsCheck() {
            return is_check;
        }
        public String getTitle() {
            return title;
        }
    }
}
