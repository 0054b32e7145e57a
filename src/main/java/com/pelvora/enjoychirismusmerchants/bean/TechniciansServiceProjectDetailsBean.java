/*
 * Gson target for one detail record under data, made of scalar fields and two integer lists, with
 * getters for part of them; missing keys leave lists and strings null and ints 0.
 */
package com.pelvora.enjoychirismusmerchants.bean;

import java.util.List;

public class TechniciansServiceProjectDetailsBean extends BaseBean {


    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        private int is_check;
        private int is_status;
        /**
         * price is a String while price_list holds Integers. Gson stores a JSON number or string
         * here as text, but a fractional value in price_list or time_list fails to parse, and
         * OkHttpHelper turns that into onFailure.
         */
        private String price;
        private String service_time;
        private List<Integer> time_list;
        private List<Integer> price_list;
        private String title;
        private int spot;
        private String tips_content;
        private String spot_content;
        private String project_img;
        private String check_remark;
        private String check_content;
        private String tips_title;

        public String getTipsTitle() {
            return tips_title;
        }

        public int getIsStatus() {
            return is_status;
        }

        public String getPrice() {
            return price;
        }

        public List<Integer> getPriceList() {
            return price_list;
        }

        public String getServiceTime() {
            return service_time;
        }

        public List<Integer> getTimeList() {
            return time_list;
        }

        public String getTitle() {
            return title;
        }

        public String getTipsContent() {
            return tips_content;
        }
    }
}
