/*
 * Read-only message list response: data holds a count and a list of entries. Each entry has a
 * nested id, an m_id, two time texts, a title and content.
 */
package com.pelvora.enjoychirismusmerchants.bean;

import java.util.List;

public class MessageBean extends BaseBean{


    private DataBean data;

    public DataBean getData() {
        return data;
    }


    public static class DataBean {

        private int count;
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }


        public static class ListBean {

            private IdBean _id;
            private int m_id;
            private String create_time;
            private String title;
            private String content;
            private String msg_time;

            public String getContent() {
                return content;
            }


            /**
             * The $ in $oid is legal in a Java identifier, so the field name can match a key
             * spelled that way.
             */
            public static class IdBean {

                private String $oid;

            }
        }
    }
}
