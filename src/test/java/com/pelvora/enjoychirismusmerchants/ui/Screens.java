package com.pelvora.enjoychirismusmerchants.ui;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.pelvora.enjoychirismusmerchants.base.APPApplication;
import com.pelvora.enjoychirismusmerchants.bean.LoginBean;
import com.pelvora.enjoychirismusmerchants.utils.PreferencesUtils;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import server.StandInServer;

/** What the start screens' tests share: the stand-in server, a session, waiting and reading the screen. */
final class Screens {

    static StandInServer server;

    private Screens() {
    }

    /** Starts a freshly seeded stand-in server and points the app at it (before the app starts). */
    static void startServer() {
        server = StandInServer.start(0);
        System.setProperty("merchants.server", "http://127.0.0.1:" + server.port());
    }

    static void stopServer() {
        server.stop();
        System.clearProperty("merchants.server");
    }

    /** Lets network replies reach the main looper until the condition holds (at most 5 s). */
    static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 5000;
        shadowOf(Looper.getMainLooper()).idle();
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("condition not reached in 5 s", condition.getAsBoolean());
    }

    static void waitForText(Activity activity, String text) {
        waitUntil(() -> shows(activity.getWindow().getDecorView(), text));
    }

    static void waitForToast(String text) {
        waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Clicks like a finger: the debounced listeners take the next click once the looper idled. */
    static void click(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Whether a shown TextView under root has exactly this text. */
    static boolean shows(View root, String text) {
        for (String t : texts(root)) {
            if (t.equals(text)) {
                return true;
            }
        }
        return false;
    }

    /** The texts of the shown TextViews under root, in layout order. */
    static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** The first-run agreement was accepted, as LoginActivity$8 stores it. */
    static void agreementAccepted() {
        PreferencesUtils.putBoolean(APPApplication.getAppContext(), "agreementShow", true);
    }

    /** Posts one API call to the stand-in server as the app sends it (JSON body, token header). */
    static String call(String path, String json, String token) {
        Request request = new Request.Builder()
                .url("http://127.0.0.1:" + server.port() + "/merchants/" + path)
                .header("token", token == null ? "" : token)
                .post(RequestBody.create(MediaType.get("application/json; charset=utf-8"), json))
                .build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return response.body().string();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Signs in through the server's SMS code and register endpoints and saves the session in the app. */
    static LoginBean.DataBean logIn(String mobile) {
        call("getsms", "{\"mobile\":\"" + mobile + "\"}", null);
        String reply = call("register", "{\"mobile\":\"" + mobile + "\",\"code\":\"" + server.smsCode(mobile)
                + "\",\"pushId\":\"\"}", null);
        LoginBean.DataBean data = new Gson().fromJson(reply, LoginBean.class).getData();
        APPApplication.getInstance().saveLoginData(data, data.getToken());
        agreementAccepted();
        return data;
    }
}
