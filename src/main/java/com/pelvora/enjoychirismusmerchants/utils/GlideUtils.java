/*
 * Loads image URLs into ImageViews with Glide, either as they are or with rounded corners through
 * GlideRoundTransform.
 */
package com.pelvora.enjoychirismusmerchants.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class GlideUtils {

    public static void loadImage(Context context, ImageView imageView, String url) {
        // Glide ties the request to the lifecycle of the given context.
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * 圆角图片，radius 单位 dp
     */
    public static void loadImage(Context context, ImageView imageView, String url, int radius) {
        Glide.with(context).load(url).transform(new GlideRoundTransform(radius)).into(imageView);
    }
}
