/*
 * Plain mutable holder for the values assembled before starting a payment: goods name, order id
 * and number, total fee and two int type codes, each set through its own setter. Unlike the
 * response beans it has setters and does not extend BaseBean, and any field not set stays null or
 * 0.
 */
package com.pelvora.enjoychirismusmerchants.bean;

/**
 * 预支付
 */

public class PrePayBean {
    private String goodsName;//商品名称
    private String orderId;
    private String orderSn;
    /**
     * The total fee is a String, so no rounding or currency formatting happens here.
     */
    private String totalFee;//总费用
    private int type;
    private int jume_type;
    private int v_id;

    public void setGoodsName(String goodsName) {

        this.goodsName = goodsName;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setType(int type) {

        this.type = type;
    }

    public void setJumeType(int jume_type) {
        this.jume_type = jume_type;
    }

    public int getJumeType() {
        return jume_type;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public String getOrderSn() {
        return orderSn;
    }


    public void setTotalFee(String totalFee) {
        this.totalFee = totalFee;
    }

    public String getTotalFee() {
        return totalFee;
    }


    public int getType() {
        return type;
    }


}
