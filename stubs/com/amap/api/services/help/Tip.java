// Stand-in for the AMap search SDK (com.amap.api.services), which no registry serves: one input
// tip, the name of a place from the stand-in's place list.
package com.amap.api.services.help;

public class Tip {

    private final String name;

    Tip(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
