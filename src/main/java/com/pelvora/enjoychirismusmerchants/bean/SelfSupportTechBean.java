/*
 * Holds one profile response made of a techinfo object (nickname, img, id, is_check) and a
 * techimageinfo array whose entries each wrap one t_img_url. To get a plain URL list a caller maps
 * each TechimageinfoBean through getTImgUrl(); an absent array reads as null, not empty.
 */
package com.pelvora.enjoychirismusmerchants.bean;

import java.util.List;

public class SelfSupportTechBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<TechimageinfoBean> techimageinfo;

        private TechinfoBean techinfo;

        public List<TechimageinfoBean> getTechimageinfo() {
            return techimageinfo;
        }

        public TechinfoBean getTechinfo() {
            return techinfo;
        }

        public static class TechimageinfoBean {

            private String t_img_url;

            public String getTImgUrl() {
                return t_img_url;
            }
        }

        public static class TechinfoBean {

            private String nickname;
            private String img;
            private int id;
            private int is_check;

            public String getImg() {
                return img;
            }
            public int getIsCheck() {
                // is_check is an int code, 0 when the key is absent.
                return is_check;
            }
            public String getNickname() {
                return nickname;
            }
        }
    }
}
