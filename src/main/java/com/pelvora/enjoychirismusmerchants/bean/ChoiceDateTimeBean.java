/*
 * Mutable pair of a selection type and a time text; time starts as an empty string, so getTime
 * returns non-null until setTime is given null.
 */
package com.pelvora.enjoychirismusmerchants.bean;

public class ChoiceDateTimeBean extends BaseBean {

    private int selectType;
    private String time = "";

    public int getSelectType() {
        return selectType;
    }

    public void setSelectType(int selectType) {
        this.selectType = selectType;
    }


    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
