/*
 * Holds recharge history, where data is directly a JSON array of records, each with a vip_price
 * double, an info text and a recharge_time String; data is null rather than empty when the key is
 * absent.
 */
package com.pelvora.enjoychirismusmerchants.bean;

import java.util.List;

/**
 * 充值记录实体
 */
public class RechargeRecordBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private double vip_price;
        private String recharge_info;
        private String recharge_time;
        public double getVipPrice() {
            return vip_price;
        }
        public String getRechargeInfo() {
            return recharge_info;
        }
        public String getRechargeTime() {
            return recharge_time;
        }
    }
}
