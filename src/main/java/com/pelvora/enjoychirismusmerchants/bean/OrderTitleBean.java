/*
 * Holds the list of order tabs from a response, each pairing an integer order_type with its
 * display title; data and list may each be null when their key is missing, so check both before
 * iterating.
 */
package com.pelvora.enjoychirismusmerchants.bean;

import java.util.List;

/**
 * 订单标题
 */
public class OrderTitleBean extends BaseBean {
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
            // 订单类型
            private int order_type;
            private String title;

            public int getOrderType() {
                return order_type;
            }
            public String getTitle() {
                return title;
            }
        }
    }
}
