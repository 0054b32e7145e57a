package com.pelvora.enjoychirismusmerchants.widget.citypicker.model;

/**
 * A city the picker offers among the hot cities.
 */
public class HotCity extends City {

    public HotCity(String name, String province, String code) {
        super(name, province, "", code);
    }
}
