/*
 * Encodes a bitmap as lossless PNG bytes, optionally recycling it afterwards.
 */
package com.pelvora.enjoychirismusmerchants.utils;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public class Util {

    /**
     * Bitmap 转为 PNG 字节数组（微信分享的缩略图）
     */
    public static byte[] bmpToByteArray(Bitmap bmp, boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            // Recycled only after compress has written the bytes; the caller must not draw the
            // bitmap after this.
            bmp.recycle();
        }
        return output.toByteArray();
    }
}
