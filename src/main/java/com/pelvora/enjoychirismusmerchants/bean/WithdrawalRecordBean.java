/*
 * Gson target for a list of records under data.list, each exposing status and charge texts, a
 * name, creation time, code, a double price and the is_withdrawal flag through getters; JSON keys
 * must match the snake_case field names.
 */
package com.pelvora.enjoychirismusmerchants.bean;

import java.util.List;

public class WithdrawalRecordBean extends BaseBean {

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

            private String status_text;
            private String withdrawal_name;
            private String create_time;
            /**
             * service_charge is an int while service_charge_text is a String, so a fractional
             * service_charge in the JSON makes Gson throw and the call ends in onFailure.
             */
            private int service_charge;
            private String withdrawal_type;
            private String withdrawal_code;
            private double price;
            private int is_withdrawal;
            private int is_status;
            private String service_charge_text;

            public String getStatusText() {
                return status_text;
            }

            public String getWithdrawalName() {
                return withdrawal_name;
            }

            public String getCreateTime() {
                return create_time;
            }


            public String getWithdrawalCode() {
                return withdrawal_code;
            }

            public double getPrice() {
                return price;
            }

            public int getIsWithdrawal() {
                return is_withdrawal;
            }


            public String getServiceChargeText() {
                return service_charge_text;
            }


        }
    }
}
