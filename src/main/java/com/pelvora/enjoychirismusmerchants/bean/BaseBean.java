/*
 * Common envelope of every response model: a numeric code and a msg text, readable only, and
 * Serializable so subclasses inherit that.
 */
package com.pelvora.enjoychirismusmerchants.bean;

import java.io.Serializable;

public class BaseBean implements Serializable {


    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

}
