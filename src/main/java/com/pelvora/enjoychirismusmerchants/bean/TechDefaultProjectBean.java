/*
 * Holds a response whose data is directly an array of default projects, each with price, id,
 * project_img, service_time and title, all as Strings; data is null rather than an empty list when
 * the key is absent.
 */
package com.pelvora.enjoychirismusmerchants.bean;

import java.util.List;

public class TechDefaultProjectBean  extends BaseBean {


    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String price;
        private String id;
        private String project_img;
        private String service_time;
        private String title;

        public String getPrice() {
            return price;
        }
        public String getId() {
            return id;
        }
        public String getProjectImg() {
            return project_img;
        }
        public String getServiceTime() {
            return service_time;
        }
        public String getTitle() {
            return title;
        }
    }
}
