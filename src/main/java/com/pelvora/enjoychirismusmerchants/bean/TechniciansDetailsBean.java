/*
 * Holds one technician's detail record: name, nickname, job_number, img and img_list, plus age and
 * sex as an int with sex_h as text. It also carries appellation as an int id, content, wecha_code,
 * is_check, address and coordinates.
 */
package com.pelvora.enjoychirismusmerchants.bean;

public class TechniciansDetailsBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String address;
        private int age;
        private String sex_h;
        private double lon;
        private String content;
        private int is_check;
        private String job_number;
        /**
         * appellation is a bare int id here, while PersonalTechBean nests it as an AppellationBean
         * object.
         */
        private int appellation;
        private String wecha_code;
        private String nickname;
        private String name;
        private int sex;
        /**
         * lat and lon default to 0.0 when absent, which cannot be told apart from a real point
         * there.
         */
        private double lat;
        private int t_id;
        private String img;
        /**
         * img_list is one String, not a list, so any split into separate images happens in the
         * caller.
         */
        private String img_list;
        public String getImgList() {
            return img_list;
        }
        public String getAddress() {
            return address;
        }
        //年龄
        public int getAge() {
            return age;
        }
        public int getIsCheck() {
            return is_check;
        }
        public String getContent() {
            return content;
        }
        public String getNickname() {
            return nickname;
        }
        public int getSex() {
            return sex;
        }
        public double getLat() {
            return lat;
        }
        public double getLon() {
            return lon;
        }
        public String getSexH() {
            return sex_h;
        }

        public String getImg() {
            return img;
        }
        public String getWechaCode() {
            return wecha_code;
        }
        public String getJobNumber() {
            return job_number;
        }
        public int getAppellation() {
            return appellation;
        }
    }
}
