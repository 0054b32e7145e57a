/*
 * Holds the options offered when choosing a service item: class_list of id and title, label_list
 * of id and label_name, and price_list of id and price. Each list is null when its key is absent,
 * so a picker built from getPriceList() must handle null as well as empty.
 */
package com.pelvora.enjoychirismusmerchants.bean;

import java.util.List;

/**
 * 服务项目--供……选择
 */
public class ServiceItemsContectBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ClassListBean> class_list;
        private List<LabelListBean> label_list;
        private List<PriceListBean> price_list;

        public List<ClassListBean> getClassList() {
            return class_list;
        }
        public List<LabelListBean> getLabelList() {
            return label_list;
        }
        public List<PriceListBean> getPriceList() {
            return price_list;
        }

        public static class ClassListBean {

            private int id;
            private String title;

            public int getId() {
                return id;
            }
            public String getTitle() {
                return title;
            }
        }
        //标签
        public static class LabelListBean {
            private int id;
            private String label_name;

            public int getId() {
                return id;
            }
            public String getLabelName() {
                return label_name;
            }
        }
        //价格
                public static class PriceListBean {

            /**
             * price is an int, so the response must send whole numbers here; a value such as 9.5
             * does not fit this field.
             */
            private int price;
            private int id;

            public int getPrice() {
                return price;
            }
            public int getId() {
                return id;
            }
        }
    }
}
