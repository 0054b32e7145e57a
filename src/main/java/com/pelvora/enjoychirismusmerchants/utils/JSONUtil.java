package com.pelvora.enjoychirismusmerchants.utils;

import f.e.a.f_2;
import f.e.a.g_2;

public class JSONUtil {

    /**
     * Built once when the class loads and shared by both methods.
     */
    private static f_2 gson;

    static {
        g_2 gsonBuilder = new g_2();
        // Date values use this pattern.
        gsonBuilder.a("yyyy-MM-dd HH:mm:ss");
        gson = gsonBuilder.a();
    }

    public static <T> T fromJson(String result, Class<T> clazz) {
        return gson.a(result, clazz);
    }

    //将javabean格式化成String字符串
    public static String toJson(Object obj) {
        return gson.a(obj);
    }
}
