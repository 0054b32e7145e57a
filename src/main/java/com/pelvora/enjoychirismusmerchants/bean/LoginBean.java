/*
 * Read-only login response whose data holds an int type, a token and a UserdataBean profile.
 * Unlike the rest, the profile can be changed in place through its setters after it is read. Later
 * reads of the same object see those changes.
 */
package com.pelvora.enjoychirismusmerchants.bean;

public class LoginBean extends BaseBean {


    private DataBean data;

    public DataBean getData() {
        return data;
    }


    public static class DataBean {

        private int type;
        private UserdataBean userdata;
        private String token;

        public String getToken() {
            return token;
        }

        public int getType() {
            return type;
        }

        public UserdataBean getUserdata() {
            return userdata;
        }

        /**
         * Profile record in which m_id is an int, while MerchantHomeBean exposes its m_id as a
         * String through getStoreId.
         */
        public static class UserdataBean {


            private int m_id;
            private String nickName;
            private String picUrl;
            private String im_user;
            private String im_pass;
            private double balance;
            private int step;
            private String step_remark;
            private int t_id;

            private int is_check;
            private String phone;

            public String getImUser() {
                return im_user;
            }

            /**
             * These setters let this profile be changed in place, unlike the read-only beans
             * elsewhere. Only balance, is_check, nickName, picUrl and m_id (setStoreId) can be set.
             */
            public void setBalance(double balance) {
                this.balance = balance;
            }

            public void setIsCheck(int is_check) {
                this.is_check = is_check;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public int getIsCheck() {
                return is_check;
            }

            public void setPicUrl(String picUrl) {
                this.picUrl = picUrl;
            }

            public String getNickName() {
                return nickName;
            }

            public String getPicUrl() {
                return picUrl;
            }

            public int getStep() {
                return step;
            }

            public String getStepRemark() {
                return step_remark;
            }

            public String getPhone() {
                return phone;
            }

            /**
             * Integer.parseInt turns "12" into 12. It throws NumberFormatException for null, "" or
             * "12a", and m_id then keeps its old value.
             */
            public void setStoreId(String storeId) {
                this.m_id = Integer.parseInt(storeId);
            }

        }
    }
}
