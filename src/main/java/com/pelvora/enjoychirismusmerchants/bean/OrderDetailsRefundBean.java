/*
 * Models the refund view of an order: data pairs a RefundDataBean with an OrderInfoBean describing
 * the order being refunded. RefundDataBean holds the refund amount, type text, remark, images and
 * status. Its StatusTextBean nests a title and description for that status. Values come only
 * through reflective deserialization keyed by the field names, so absent keys leave 0 or null, and
 * either nested block can be null on its own.
 */
package com.pelvora.enjoychirismusmerchants.bean;

/**
 * 订单详情--退款
 */
public class OrderDetailsRefundBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }


    public static class DataBean {

        private RefundDataBean refund_data;
        private OrderInfoBean order_info;

        public RefundDataBean getRefundData() {
            return refund_data;
        }
        public OrderInfoBean getOrderInfo() {
            return order_info;
        }

        public static class RefundDataBean {

            private String create_time;
            private String images;
            /**
             * The refunded amount is kept as the server's String, so it displays as sent but must
             * be parsed before any arithmetic.
             */
            private String reality_price;
            /**
             * refund_time is an int, not a formatted String like create_time, so it must be
             * converted before display.
             */
            private int refund_time;
            private int refund_type;
            private String refund_type_text;
            private String remark;
            private int status;
            /**
             * May be null even when status is set, since the int and this object come from
             * separate keys.
             */
            private StatusTextBean status_text;
            private int t_id;
            public String getImages() {
                return images;
            }
            public String getRealityPrice() {
                return reality_price;
            }
            public int getRefundTime() {
                return refund_time;
            }
            public String getRefundTypeText() {
                return refund_type_text;
            }
            public String getRemark() {
                return remark;
            }
            public int getStatus() {
                return status;
            }
            public StatusTextBean getStatusText() {
                return status_text;
            }


            public static class StatusTextBean {

                private String title;
                private String desc;
                public String getTitle() {
                    return title;
                }
                public String getDesc() {
                    return desc;
                }
            }
        }

        public static class OrderInfoBean {

            private int id;
            private int member_id;
            private int t_id;
            private int m_id;
            private String p_img_url;
            private String create_time;
            private String m_mobile;
            /**
             * order_price is a String here, while OrderDetailsBean keeps it as a double.
             */
            private String order_price;
            private String order_sn;
            private String p_title;
            private int pay_num;
            private String t_name;
            private int unit_times;

            /**
             * Returns the m_mobile key.
             */
            public String getMobile() {
                return m_mobile;
            }
            public String getPTitle() {
                return p_title;
            }
            public int getPayNum() {
                return pay_num;
            }
            public String getTName() {
                return t_name;
            }
            public String getCreateTime() {
                return create_time;
            }
            public String getOrderPrice() {
                return order_price;
            }
            public String getOrderSn() {
                return order_sn;
            }
            public int getUnitTimes() {
                return unit_times;
            }
        }
    }
}
