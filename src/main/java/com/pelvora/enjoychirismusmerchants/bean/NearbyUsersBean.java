/*
 * Read-only list of nearby user rows, each with an id, a nickname, an image, a distance, an
 * im_user and VIP fields; getList returns null when no list was written.
 */
package com.pelvora.enjoychirismusmerchants.bean;

import java.util.List;

public class NearbyUsersBean extends BaseBean{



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

            private int id;
            private String nickname;
            private String member_img;
            /**
             * distance is a float; an unwritten value reads as 0.0f, the same as a real distance
             * of zero.
             */
            private float distance;
            private String im_user;
            /**
             * is_vip and vip_id are separate ints, each with its own getter.
             */
            private int is_vip;
            private int vip_id;

            public float getDistance() {
                return distance;
            }

            public int getId() {
                return id;
            }

            public int getIsVip() {
                return is_vip;
            }

            public String getMemberImg() {
                return member_img;
            }

            public String getNickname() {
                return nickname;
            }

            public int getVipId() {
                return vip_id;
            }


        }
    }
}
