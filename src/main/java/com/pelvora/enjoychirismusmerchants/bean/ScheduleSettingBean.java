/*
 * Holds schedule settings as a list of day entries, each with a days String and three integer
 * lists: order_time, tech_time and pase_time. The lists hold boxed Integers, so comparing two
 * elements with == outside the cached -128..127 range compares references, not values.
 */
package com.pelvora.enjoychirismusmerchants.bean;

import java.util.List;

/**
 * 行程设置
 */
public class ScheduleSettingBean extends BaseBean {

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

            private IdBean _id;
            private List<Integer> order_time;
            private List<Integer> tech_time;
            private List<Integer> pase_time;
            private int t_id;
            private String days;

            public List<Integer> getOrderTime() {
                return order_time;
            }

            public List<Integer> getTechTime() {
                return tech_time;
            }

            public List<Integer> getPaseTime() {
                return pase_time;
            }

            public String getDays() {
                return days;
            }

            public static class IdBean {
                /**
                 * $ is legal in a Java identifier, so this field reads the JSON key "$oid" as is.
                 */
                private String $oid;
            }
        }
    }
}
