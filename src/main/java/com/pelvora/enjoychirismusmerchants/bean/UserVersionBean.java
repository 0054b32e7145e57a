/*
 * Gson target for version data nested as data.list.Android and data.list.Ios, whose capitalized
 * field names match those JSON keys exactly. Getters exist only on the Android branch, for
 * download URL, content text, edition number and the is_update flag.
 */
package com.pelvora.enjoychirismusmerchants.bean;

public class UserVersionBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }


    public static class DataBean {

        private ListBean list;

        public ListBean getList() {
            return list;
        }

        public static class ListBean {

            /**
             * Each branch is filled only when its key is present, so getAndroid returns null if
             * the JSON lacks Android.
             */
            private AndroidBean Android;
            private IosBean Ios;

            public AndroidBean getAndroid() {
                return Android;
            }

            public static class AndroidBean {

                private String download_url;
                private String content;
                private int edition;
                private int is_update;
                private String edition_name;

                public String getDownloadUrl() {
                    return download_url;
                }

                public String getContent() {
                    return content;
                }

                public int getIsUpdate() {
                    return is_update;
                }


                public int getEdition() {
                    return edition;
                }

            }

            public static class IosBean {

                private int is_update;
                private String edition_name;
                private int edition;
                private String content;

            }
        }
    }
}
