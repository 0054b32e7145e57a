/*
 * Holds one store's profile: name, logo_photo, and the address split into province, city, area and
 * street next to a full address. It also holds a city_id, coordinates, an is_status code, the
 * service hours as start and end Strings, and imgs as one String.
 */
package com.pelvora.enjoychirismusmerchants.bean;

public class StoreInfoBean  extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String name;
        private int city_id;
        private String address;
        private String logo_photo;
        /**
         * Coordinates are doubles that default to 0.0 when absent, so a missing location cannot be
         * told apart from one at 0.0, 0.0.
         */
        private double lon;
        private double lat;
        private String province;
        private String city;
        private String area;
        private String street;
        private int is_status;
        /**
         * Service hours stay as the response's text, so comparing a start to an end needs parsing
         * first.
         */
        private String service_time_start;
        private String service_time_end;
        private String imgs;
        public String getName() {
            return name;
        }
        public String getAddress() {
            return address;
        }
        public String getLogoPhoto() {
            return logo_photo;
        }
        public String getProvince() {
            return province;
        }
        public String getArea() {
            return area;
        }
        public double getLon() {
            return lon;
        }
        public double getLat() {
            return lat;
        }
        public String getCity() {
            return city;
        }
        public String getStreet() {
            return street;
        }
        public int getIsStatus() {
            return is_status;
        }
        public String getServiceTimeStart() {
            return service_time_start;
        }
        public String getServiceTimeEnd() {
            return service_time_end;
        }
        public String getImgs() {
            return imgs;
        }
        public int getCityId() {
            return city_id;
        }
    }
}
