/*
 * Read-only model of a paged order list: BaseBean's code and msg, then data with a content text, a
 * count and a list of order rows. Each row spreads one order across ids, prices, times and member
 * details, plus many int flags. Several flags are paired with a text field that carries a matching
 * message. Nothing here writes the fields, so unset flags read as 0 and unset texts as null, and a
 * 0 flag looks the same as an absent one.
 */
package com.pelvora.enjoychirismusmerchants.bean;

import java.util.List;

public class OrderBean extends BaseBean {


    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String content;
        private int count;
        /**
         * getList returns null, not an empty list, when no rows were written.
         */
        private List<ListBean> list;

        public String getContent() {
            return content;
        }

        public int getCount() {
            return count;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * One order row, read only through its getters.
         */
        public static class ListBean {

            private int id;
            private String order_sn;
            private int pay_num;
            private int order_type;
            private int order_times;
            private int t_id;
            private int is_process_order;
            private int type;
            private int unit_times;
            /**
             * unit_price, order_price and commute_price are doubles, while discount_price is an
             * int and withdrawal_price is text. A withdrawal_price of "12.50" must be parsed
             * before it can be taken from an order_price of 30.0, giving 17.5.
             */
            private double unit_price;
            private double order_price;
            private String create_time;
            private String about_time;
            /**
             * The status int has two companion strings sharing its prefix; all three are separate
             * fields, so nothing here keeps them consistent.
             */
            private int start_service_status;
            private String start_service_status_msg;
            private String alert_start_service_msg;
            private int is_chenge_technician;
            private String discount_no;
            private int discount_price;
            private int m_id;
            private String m_name;
            private int m_accept_status;
            private String withdrawal_price;
            private double commute_price;
            private int refund_process_pending;
            private int p_id;
            private String p_title;
            private String p_img_url;
            private String t_name;
            private int member_id;
            private int is_refuse;
            private int order_flag;
            private String member_mobile;
            private String member_img;
            private String member_nickname;
            /**
             * is_withdrawal pairs with is_withdrawal_text, and addclocks_status below pairs with
             * addclocks_desc; each half of a pair is written on its own.
             */
            private int is_withdrawal;
            private String is_withdrawal_text;
            private int addclocks_status;
            private String addclocks_desc;
            private int op_contact_user;
            private String confirm_order_content;
            private int tech_op_type;
            /**
             * push_type, show_withdraw_amount, need_refuse and cancel_type are plain ints with no
             * value range defined here.
             */
            private int push_type;
            private int show_withdraw_amount;
            private int need_refuse;
            private int cancel_type;

            public String getAddclocksDesc() {
                return addclocks_desc;
            }

            public int getAddclocksStatus() {
                return addclocks_status;
            }

            public String getAlertStartServiceMsg() {
                return alert_start_service_msg;
            }

            public String getConfirmOrderContent() {
                return confirm_order_content;
            }

            public String getCreateTime() {
                return create_time;
            }

            public int getId() {
                return id;
            }

            public int getIsProcessOrder() {
                return is_process_order;
            }

            public int getIsRefuse() {
                return is_refuse;
            }

            public int getIsWithdrawal() {
                return is_withdrawal;
            }

            public String getIsWithdrawalText() {
                return is_withdrawal_text;
            }

            public String getMemberImg() {
                return member_img;
            }

            public String getMemberMobile() {
                return member_mobile;
            }

            public String getMemberNickname() {
                return member_nickname;
            }

            public int getOpContactUser() {
                return op_contact_user;
            }

            public int getOrderFlag() {
                return order_flag;
            }

            /**
             * Returns order_price as written; no discount or commute amount is applied.
             */
            public double getOrderPrice() {
                return order_price;
            }

            public int getOrderType() {
                return order_type;
            }

            public String getPImgUrl() {
                return p_img_url;
            }

            public String getPTitle() {
                return p_title;
            }

            public int getRefundProcessPending() {
                return refund_process_pending;
            }

            public int getStartServiceStatus() {
                return start_service_status;
            }

            public String getStartServiceStatusMsg() {
                return start_service_status_msg;
            }

            public int getTId() {
                return t_id;
            }

            public int getTechOpType() {
                return tech_op_type;
            }

            public int getType() {
                return type;
            }

            public String getWithdrawalPrice() {
                return withdrawal_price;
            }

            public int getPushType() {
                return push_type;
            }

            public int getShowWithdrawAmount() {
                return show_withdraw_amount;
            }

            public int getNeedRefuse() {
                return need_refuse;
            }

            public int getCancelType() {
                return cancel_type;
            }

        }
    }
}
