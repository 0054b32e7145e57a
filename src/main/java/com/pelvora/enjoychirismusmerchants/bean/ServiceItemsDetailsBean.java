/*
 * Holds one service item's detail. data.list is a single ListBean, not an array, with id, title,
 * price, project_class_id, service_time, label_ids, spot, is_check, project_img and a tech array
 * of TechBean entries. label_ids arrives as one String, not a list, so any split into ids happens
 * in the caller.
 */
package com.pelvora.enjoychirismusmerchants.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 服务项目
 */
public class ServiceItemsDetailsBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private ListBean list;

        public ListBean getList() {
            return list;
        }

        public static class ListBean {

            private int id;
            private String title;
            private double price;
            private int project_class_id;
            private int service_time;
            /**
             * One String holding all label ids as the response sends them; the labels in
             * ServiceItemsContectBean are instead individual int ids.
             */
            private String label_ids;
            private int spot;
            private List<TechBean> tech;
            private int is_check;
            private String project_img;

            public int getIsCheck() {
                return is_check;
            }
            public int getProjectClassId() {
                return project_class_id;
            }
            public double getPrice() {
                return price;
            }
            public int getSpot() {
                return spot;
            }
            public int getServiceTime() {
                return service_time;
            }
            public String getLabelIds() {
                return label_ids;
            }

            public String getTitle() {
                return title;
            }
            public String getProjectImg() {
                return project_img;
            }
            public List<TechBean> getTech() {
                return tech;
            }
            /**
             * TechBean alone is Serializable, so a TechBean can go through Java serialization, for
             * example in a Bundle, while ListBean and DataBean cannot.
             */
            public static class TechBean implements Serializable {

                private int id;
                private String job_number;
                private String img;

                public int getId() {
                    return id;
                }
                public String getImg() {
                    return img;
                }
                public String getJobNumber() {
                    return job_number;
                }
            }
        }
    }
}
