/*
 * Gson target for a data object of four string fields matched by exact JSON key; the nested class
 * has no getters.
 */
package com.pelvora.enjoychirismusmerchants.bean;

public class UserConversationBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String logs_id;
        private String im_user;
        private String img;
        private String nickname;
    }
}
