package com.pelvora.enjoychirismusmerchants.utils;

import f.e.a.f_2;

public class MD5Util {

    public static String toJson(Object obj) {
        // A new instance is made on every call. The result is also printed to standard output.
        f_2 gson = new f_2();
        String json = gson.a(obj);
        System.out.println(json);
        return json;

    }
}
