package com.pelvora.enjoychirismusmerchants.ui.home;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amap.api.services.core.PoiItem;
import com.google.gson.Gson;
import com.pelvora.enjoychirismusmerchants.R;
import com.pelvora.enjoychirismusmerchants.base.APPApplication;
import com.pelvora.enjoychirismusmerchants.bean.LoginBean;
import com.pelvora.enjoychirismusmerchants.ui.register.map.PoiKeywordSearchActivity;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import server.StandInServer;

/**
 * What the screen tests of this area share: the stand-in server in-process, a session of a seeded
 * account, waiting for the server's answer to reach the screen, finding views by text and the
 * gallery answering with an image file.
 */
public final class ScreenTestSupport {

    private ScreenTestSupport() {
    }

    /** Starts a freshly seeded stand-in server on a free port and points the app at it. */
    public static StandInServer startServer() {
        StandInServer server = StandInServer.start(0);
        System.setProperty("merchants.server", "http://127.0.0.1:" + server.port());
        return server;
    }

    /** Logs in with the SMS code the server sends and saves the session the way the login screen does. */
    public static LoginBean.DataBean login(StandInServer server, String mobile) throws Exception {
        post(server, "getsms", "{\"mobile\":\"" + mobile + "\"}");
        String reply = post(server, "register", "{\"mobile\":\"" + mobile + "\",\"code\":\"" + server.smsCode(mobile) + "\",\"pushId\":\"\"}");
        LoginBean bean = new Gson().fromJson(reply, LoginBean.class);
        assertNotNull(reply, bean.getData());
        APPApplication.getInstance().saveLoginData(bean.getData(), bean.getData().getToken());
        return bean.getData();
    }

    /** A request to the server as the session of the app, outside the screens (to read what they saved). */
    public static String call(StandInServer server, String path, String json) throws Exception {
        return post(server, path, json);
    }

    private static String post(StandInServer server, String path, String json) throws Exception {
        Request.Builder request = new Request.Builder()
                .url("http://127.0.0.1:" + server.port() + "/merchants/" + path)
                .post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json));
        String token = APPApplication.getInstance().getToken();
        if (token != null && !token.isEmpty()) {
            request.header("token", token);
        }
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            return response.body().string();
        }
    }

    /** Runs the main looper until the condition holds (network and upload answers arrive on other threads). */
    public static void waitUntil(String what, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("timed out waiting for " + what);
    }

    /** A tap: the bindings' debouncing click listener takes one click per pass of the main looper. */
    public static void click(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The visible text views under root whose text equals the given one. */
    public static List<TextView> findTexts(View root, String text) {
        List<TextView> found = new ArrayList<>();
        collect(root, text, found);
        return found;
    }

    public static TextView findText(View root, String text) {
        List<TextView> found = findTexts(root, text);
        return found.isEmpty() ? null : found.get(0);
    }

    private static void collect(View view, String text, List<TextView> found) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            found.add((TextView) view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), text, found);
            }
        }
    }

    /**
     * Lets the address picker the caller started for a result answer: the places around the
     * located point show, the first one is tapped, and its result reaches the caller.
     */
    public static PoiItem pickAddress(Activity caller) throws InterruptedException {
        ShadowActivity.IntentForResult request = shadowOf(caller).getNextStartedActivityForResult();
        assertNotNull("address picker started", request);
        PoiKeywordSearchActivity picker = Robolectric.buildActivity(PoiKeywordSearchActivity.class, request.intent).setup().get();
        RecyclerView places = picker.findViewById(R.id.search_recyclerview);
        waitUntil("places", () -> places.getChildCount() > 0);
        places.getChildAt(0).performClick();
        shadowOf(caller).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(picker).getResultIntent().getExtras().getParcelable("serviceAddress");
    }

    public static void grantPhotoPermissions() {
        shadowOf(APPApplication.getInstance()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** A small image file, as a photo in the gallery. */
    public static File makeImage(Context context, String name) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(40, 120, 200));
        File file = new File(context.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Picks "从相册中选择" in the image source sheet and lets the gallery answer with the file. */
    public static void pickFromGallery(Activity activity, File image) {
        TextView album = findText(activity.getWindow().getDecorView(), "从相册中选择");
        assertNotNull("image source sheet", album);
        album.performClick();
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull("gallery started", request);
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
