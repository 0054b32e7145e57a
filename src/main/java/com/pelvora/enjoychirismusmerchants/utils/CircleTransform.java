/*
 * Picasso transformation that crops an image to a centered square and paints it as a filled circle
 * on a new bitmap of the same size.
 */
package com.pelvora.enjoychirismusmerchants.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

import com.squareup.picasso.Transformation;

public class CircleTransform implements Transformation {

    @Override
    public Bitmap transform(Bitmap source) {
        // The shorter side sets the square: a 200x100 source gives pixels 100 and offsets x 50, y
        // 0, then a circle of radius 50 centered at (50, 50).
        int pixels = Math.min(source.getWidth(), source.getHeight());
        Bitmap square = Bitmap.createBitmap(source, (source.getWidth() - pixels) / 2, (source.getHeight() - pixels) / 2, pixels, pixels);
        // createBitmap can return the source itself when nothing is cropped, so the source is
        // recycled only when a new bitmap was made.
        if (square != source) {
            source.recycle();
        }
        Bitmap output = Bitmap.createBitmap(pixels, pixels, square.getConfig());
        Canvas canvas = new Canvas(output);

        Paint paint = new Paint();
        paint.setShader(new BitmapShader(square, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        float r = pixels / 2f;
        canvas.drawCircle(r, r, r, paint);
        square.recycle();

        return output;
    }

    @Override
    public String key() {
        return "circle";
    }
}
