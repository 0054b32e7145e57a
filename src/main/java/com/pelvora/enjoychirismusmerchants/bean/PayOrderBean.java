/*
 * Carries the payment parameters returned for an order: the order number, a direct pay_url, and a
 * nested WeixinUrlBean holding the signed fields for an in-app payment call.
 */
package com.pelvora.enjoychirismusmerchants.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 支付 参数
 */
public class PayOrderBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }
    public static class DataBean {

        private String order_sn;
        private WeixinUrlBean weixin_url;
        private String channel_pay;
        private String pay_url;
        public String getOrderSn() {
            return order_sn;
        }
        public WeixinUrlBean getWeixinUrl() {
            return weixin_url;
        }
        public String getPayUrl() {
            return pay_url;
        }

        public static class WeixinUrlBean {

            private String appid;
            private String partnerid;
            private String prepayid;
            /**
             * package is a Java keyword, so the field is named packageX and this Gson annotation
             * maps the JSON key "package" onto it.
             */
            @SerializedName("package")
            private String packageX;
            private String noncestr;
            /**
             * timestamp is an int, so the response must send a whole number within int range; sign
             * is only stored here, not computed.
             */
            private int timestamp;
            private String sign;
            public String getAppid() {
                return appid;
            }
            public String getPartnerid() {
                return partnerid;
            }
            public String getPrepayid() {
                return prepayid;
            }
            public String getNoncestr() {
                return noncestr;
            }
            public int getTimestamp() {
                return timestamp;
            }
            public String getSign() {
                return sign;
            }
        }
    }
}
