// Stand-in for lib_zxing's scanner screen (com.uuzuche.lib_zxing), which no registry serves. The
// camera is a device, so this screen is handed the picture the camera would see: an image (PNG or
// JPEG) given as the starting Intent's data Uri (file:// or content://), or else as the file path
// in the system property merchants.scan.image. It decodes the picture with the served zxing core
// (QR codes and the other formats zxing reads) and finishes with RESULT_OK and the extras the
// caller reads: "result_type" 1 and "result_string" = the decoded text, or "result_type" 2 and
// "result_string" "" when the picture holds no readable code (or cannot be read). Without a
// picture it stays open with its hint, and the back key ends it with RESULT_CANCELED.
// Manifest: <activity android:name="com.uuzuche.lib_zxing.activity.CaptureActivity" />
package com.uuzuche.lib_zxing.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.EnumMap;
import java.util.Map;

public class CaptureActivity extends Activity {

    private static final String IMAGE_PROPERTY = "merchants.scan.image";
    private static final String RESULT_TYPE = "result_type";
    private static final String RESULT_STRING = "result_string";
    private static final int RESULT_SUCCESS = 1;
    private static final int RESULT_FAILED = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        float density = getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setBackgroundColor(0xFF222222);
        TextView title = new TextView(this);
        title.setText("扫一扫");
        title.setTextColor(Color.WHITE);
        title.setTextSize(18);
        title.setGravity(Gravity.CENTER);
        root.addView(title, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                Math.round(56 * density)));
        View frame = new View(this);
        GradientDrawable border = new GradientDrawable();
        border.setStroke(Math.round(2 * density), 0xFF1E88E5);
        frame.setBackground(border);
        LinearLayout.LayoutParams frameParams = new LinearLayout.LayoutParams(Math.round(240 * density),
                Math.round(240 * density));
        frameParams.topMargin = Math.round(80 * density);
        root.addView(frame, frameParams);
        TextView hint = new TextView(this);
        hint.setText("将二维码/条码放入框内，即可自动扫描");
        hint.setTextColor(0xFFCCCCCC);
        hint.setGravity(Gravity.CENTER);
        hint.setPadding(0, Math.round(24 * density), 0, 0);
        root.addView(hint);
        setContentView(root);

        Uri picture = getIntent().getData();
        if (picture == null && System.getProperty(IMAGE_PROPERTY) != null) {
            picture = Uri.fromFile(new File(System.getProperty(IMAGE_PROPERTY)));
        }
        if (picture != null) {
            String text = decode(picture);
            Bundle bundle = new Bundle();
            bundle.putInt(RESULT_TYPE, text != null ? RESULT_SUCCESS : RESULT_FAILED);
            bundle.putString(RESULT_STRING, text != null ? text : "");
            setResult(RESULT_OK, new Intent().putExtras(bundle));
            finish();
        }
    }

    /** The text of the code in the picture, or null when there is none or it cannot be read. */
    private String decode(Uri picture) {
        Bitmap bitmap;
        try (InputStream in = getContentResolver().openInputStream(picture)) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (IOException | SecurityException e) {
            return null;
        }
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        try {
            return new MultiFormatReader().decode(
                    new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))), hints)
                    .getText();
        } catch (ReaderException e) {
            return null;
        }
    }
}
