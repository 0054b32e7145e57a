/*
 * Wraps one shared Gson, built once in the static block with the date pattern yyyy-MM-dd HH:mm:ss,
 * to convert between JSON strings and Java objects.
 */
package com.pelvora.enjoychirismusmerchants.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class JSONUtil {

    private static Gson gson;

    static {
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.setDateFormat("yyyy-MM-dd HH:mm:ss");
        gson = gsonBuilder.create();
    }

    public static <T> T fromJson(String result, Class<T> clazz) {
        return gson.fromJson(result, clazz);
    }

    //将javabean格式化成String字符串
    public static String toJson(Object obj) {
        return gson.toJson(obj);
    }
}
