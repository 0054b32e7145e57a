/*
 * Gson target for a response whose data object holds a list of technician entries. OkHttpHelper
 * uses a plain new Gson(), which matches fields to JSON keys by exact name, so snake_case fields
 * such as check_text and job_number must keep their spelling. Absent keys leave ints at 0 and
 * strings null, and a missing list makes getList return null.
 */
package com.pelvora.enjoychirismusmerchants.bean;

import java.io.Serializable;
import java.util.List;

public class TechniciansListBean extends BaseBean {

    private DataBean data;


    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * Serializable, and as a static nested class it serializes without its enclosing DataBean,
         * so one entry can be passed on by itself.
         */
        public static class ListBean implements Serializable {

            private String check_remark;
            private String check_text;
            private int head_status;
            private int id;
            private String img;
            private int is_check;
            private String job_number;
            private int status;
            private int order_num;
            private String mobile;
            private int name_status;
            private String nickname;


            public String getCheckText() {
                return check_text;
            }

            public int getId() {
                return id;
            }

            public String getImg() {
                return img;
            }

            public int getIsCheck() {
                return is_check;
            }

            public String getJobNumber() {
                return job_number;
            }

            public String getMobile() {
                return mobile;
            }

            public String getNickname() {
                return nickname;
            }

            public int getOrderNum() {
                return order_num;
            }



        }
    }
}
