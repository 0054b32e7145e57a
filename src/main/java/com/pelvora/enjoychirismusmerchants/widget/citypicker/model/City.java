package com.pelvora.enjoychirismusmerchants.widget.citypicker.model;

/**
 * A city of the picker: its name, province, pinyin (the list is sorted by it) and code.
 */
public class City {
    private String name;
    private String province;
    private String pinyin;
    private String code;

    public City(String name, String province, String pinyin, String code) {
        this.name = name;
        this.province = province;
        this.pinyin = pinyin;
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public String getPinyin() {
        return pinyin;
    }

    public String getCode() {
        return code;
    }
}
