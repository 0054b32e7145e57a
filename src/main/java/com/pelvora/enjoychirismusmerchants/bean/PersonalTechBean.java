/*
 * Parses a response whose data.list is one object rather than an array, pairing the imgs string
 * list with a TecBean that holds content, nickname, wecha_code and a nested AppellationBean. Each
 * level can be null when its key is absent, so reading the appellation id takes four null checks:
 * data, list, tec and appellation.
 */
package com.pelvora.enjoychirismusmerchants.bean;

import java.util.List;

public class PersonalTechBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {


        /**
         * Declared as a single ListBean, so a response that sends list as a JSON array fails to
         * parse instead of yielding a list.
         */
        private ListBean list;

        public ListBean getList() {
            return list;
        }

        public static class ListBean {

            private List<String> imgs;
            private TecBean tec;
            public List<String> getImgs() {
                return imgs;
            }
            public TecBean getTec() {
                return tec;
            }
            public static class TecBean {

                private String content;
                private AppellationBean appellation;
                private int id;
                private String nickname;
                private String wecha_code;

                public AppellationBean getAppellation() {
                    return appellation;
                }
                public String getContent() {
                    return content;
                }
                public String getNickname() {
                    return nickname;
                }
                public String getWechaCode() {
                    return wecha_code;
                }
                public static class AppellationBean {

                    private int id;
                    private String appellaction_name;
                    /**
                     * Returns the appellation id as an int, 0 when the key is absent.
                     */
                    public int getId() {
                        return id;
                    }
                }
            }
        }
    }
}
