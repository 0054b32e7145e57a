/*
 * Holds one personal-home response: cancel, balance and good arrive as doubles, order as a String,
 * alongside nickname, img and an int news count. Absent keys leave numbers at 0 and Strings null,
 * and data itself is null when the response has none.
 */
package com.pelvora.enjoychirismusmerchants.bean;

public class PersonalHomeBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private double cancel;
        private double balance;
        private double good;
        private String nickname;
        private String order;
        private String img;
        // 消息数 个
        private int news;

        public double getGood() {
            return good;
        }
        public String getNickname() {
            return nickname;
        }
        public String getImg() {
            return img;
        }
        public double getCancel() {
            return cancel;
        }
        public double getBalance() {
            return balance;
        }
        public String getOrder() {
            return order;
        }
    }
}
