/*
 * Gson target for a data object mixing vip_* pricing fields with profile fields. vip_img_url is
 * typed Object, so Gson fills it with whatever JSON shape arrives: string, number, map or list.
 */
package com.pelvora.enjoychirismusmerchants.bean;

public class UserWxNumBean extends BaseBean {

    private DataBean data;


    public static class DataBean {

        private int vip_price;
        private int vip_over_time;
        private double every_day_price;
        private int vip_times;
        private double vip_unit_price;
        private String vip_name;
        private Object vip_img_url;
        private int id;
        private String wecha_code;
        private int m_id;
        private String img;
        private String nickname;
        private String im_code;
        private String mobile;
    }
}
