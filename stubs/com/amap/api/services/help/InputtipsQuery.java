// Stand-in for the AMap search SDK (com.amap.api.services), which no registry serves: what an
// input-tips request asks for, a keyword and the city to prefer.
package com.amap.api.services.help;

public class InputtipsQuery {

    final String keyword;
    final String city;

    public InputtipsQuery(String keyword, String city) {
        this.keyword = keyword;
        this.city = city;
    }
}
