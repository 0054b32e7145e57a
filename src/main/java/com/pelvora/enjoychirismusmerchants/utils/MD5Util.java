/*
 * Serializes any object with a new default Gson, prints the JSON to standard output, and returns
 * it.
 */
package com.pelvora.enjoychirismusmerchants.utils;

import com.google.gson.Gson;

public class MD5Util {

    public static String toJson(Object obj) {
        Gson gson = new Gson();
        String json = gson.toJson(obj);
        System.out.println(json);
        return json;

    }
}
