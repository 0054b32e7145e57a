/*
 * Holds a technician detail record with the address split into province, city, area and street
 * next to the full address. It also carries identity fields, age, sex as an int with sex_h text,
 * an appellation int, and a project_info array of ProjectInfoBean entries. Absent keys leave
 * numbers at 0 and Strings and the array null.
 */
package com.pelvora.enjoychirismusmerchants.bean;

import java.util.List;

public class TechniciansDetailsThirdBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String address;
        private int age;
        private String street;
        private String city;
        private double lon;
        /**
         * Coordinates default to 0.0 when the key is absent.
         */
        private double lat;
        private String area;
        private String province;
        private int is_check;
        private String job_number;
        private String nickname;
        private int appellation;
        private String name;
        private int sex;
        private int t_id;
        private String img;
        /**
         * img_list is one String; splitting it into separate images is left to the caller.
         */
        private String img_list;

        private String sex_h;
        public String getArea() {
            return area;
        }
        public String getCity() {
            return city;
        }
        public String getStreet() {
            return street;
        }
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
        public String getProvince() {
            return province;
        }
        public int getAppellation() {
            return appellation;
        }
        public String getImg() {
            return img;
        }
        public String getName() {
            return name;
        }
        /**
         * Declared after the getters; Java and reflective parsing ignore declaration order, so
         * these fields still read their keys.
         */
        private String wecha_code;
        private List<ProjectInfoBean> project_info;
        public List<ProjectInfoBean> getProjectInfo() {
            return project_info;
        }
        /**
         * ProjectInfoBean keeps id and service_time as Strings but price as a double, so matching
         * these ids against int ids elsewhere, as in ServiceItemsBean, needs Integer.parseInt or
         * similar.
         */
        public static class ProjectInfoBean {

            private double price;
            private String title;
            private String id;
            private String service_time;
            private String project_img;
            public String getId() {
                return id;
            }
            public double getPrice() {
                return price;
            }
            public String getTitle() {
                return title;
            }
            public String getServiceTime() {
                return service_time;
            }
            public String getProjectImg() {
                return project_img;
            }
        }
    }
}
