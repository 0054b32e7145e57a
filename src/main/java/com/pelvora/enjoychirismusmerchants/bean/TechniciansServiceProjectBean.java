/*
 * Gson target for a data object holding a list of project entries, each with image, integer flags,
 * price, name and a timer string read through getters; field names must equal the JSON keys, since
 * OkHttpHelper's default Gson uses them unchanged.
 */
package com.pelvora.enjoychirismusmerchants.bean;

import java.util.List;

public class TechniciansServiceProjectBean extends BaseBean {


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

            private String img;
            private int is_do;
            private int p_id;
            /**
             * price is a double, so any JSON number parses. is_do and p_id need JSON integers, or
             * Gson throws JsonSyntaxException, which OkHttpHelper reports through onFailure.
             */
            private double price;
            private String project_name;
            private String timer;

            public String getImg() {
                return img;
            }

            public int getIsDo() {
                return is_do;
            }

            public int getPId() {
                return p_id;
            }

            public double getPrice() {
                return price;
            }

            public String getProjectName() {
                return project_name;
            }

            public String getTimer() {
                return timer;
            }


        }
    }
}
