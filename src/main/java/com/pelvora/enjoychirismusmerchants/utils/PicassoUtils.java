/*
 * Loads an avatar URL into an ImageView, cropped to a circle by CircleTransform, through one
 * Picasso instance that is built on first use.
 */
package com.pelvora.enjoychirismusmerchants.utils;

import android.content.Context;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

public class PicassoUtils {

    private static Picasso picasso;

    /**
     * 圆形头像
     */
    public static void loadAvatar(Context context, ImageView imageView, String url) {
        if (picasso == null) {
            // Built on the application context, so the shared instance does not hold on to an
            // activity.
            picasso = new Picasso.Builder(context.getApplicationContext()).build();
        }
        picasso.load(url).transform(new CircleTransform()).into(imageView);
    }
}
