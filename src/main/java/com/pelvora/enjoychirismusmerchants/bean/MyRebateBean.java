/*
 * Read-only list of rebate rows inside data. Each row has subor_id and subor_name, an m_id, a
 * rebate amount, a proportion and a creation time.
 */
package com.pelvora.enjoychirismusmerchants.bean;

import java.util.List;

public class MyRebateBean extends BaseBean {



    private DataBean data;

    public DataBean getData() {
        return data;
    }


    public static class DataBean {

        private int count;
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private int subor_id;
            private String subor_name;
            private int m_id;
            /**
             * rebate_price is a double, while rebate_proprotion is kept as text.
             */
            private double rebate_price;
            private String rebate_proprotion;
            private String create_time;

            public String getCreateTime() {
                return create_time;
            }

            public double getRebatePrice() {
                return rebate_price;
            }

            public String getSuborName() {
                return subor_name;
            }
        }
    }
}
