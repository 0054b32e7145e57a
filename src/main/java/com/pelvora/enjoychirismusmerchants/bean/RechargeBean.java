/*
 * Holds the recharge options response: a recharge String plus a list of packages, each with an id,
 * name, content text, and a recharge_price and give_price as doubles.
 */
package com.pelvora.enjoychirismusmerchants.bean;

import java.util.List;

public class RechargeBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String recharge;
        private List<ListBean> list;
        public String getRecharge() {
            return recharge;
        }
        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private int id;
            private String recharge_name;
            /**
             * Both amounts are doubles; recharge_price 100.0 plus give_price 20.0 gives 120.0, but
             * fractional values can carry binary rounding error, so format them before display.
             */
            private double recharge_price;
            private double give_price;
            private String recharge_content;
            private int recharge_num;
            public int getId() {
                return id;
            }
            public double getRechargePrice() {
                return recharge_price;
            }
            public double getGivePrice() {
                return give_price;
            }
            public String getRechargeContent() {
                return recharge_content;
            }
            public String getRechargeName() {
                return recharge_name;
            }
        }
    }
}
