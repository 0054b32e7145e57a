package com.pelvora.enjoychirismusmerchants.ui;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.pelvora.enjoychirismusmerchants.R;
import com.pelvora.enjoychirismusmerchants.base.APPApplication;
import com.pelvora.enjoychirismusmerchants.bean.LoginBean;
import com.pelvora.enjoychirismusmerchants.ui.login.LoginActivity;
import com.pelvora.enjoychirismusmerchants.utils.PreferencesUtils;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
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

    /** Lets network replies and delayed main-looper work run until the condition holds (at most 5 s). */
    static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 5000;
        shadowOf(Looper.getMainLooper()).idle();
        boolean reached = condition.getAsBoolean();
        while (!reached && System.currentTimeMillis() < end) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            reached = condition.getAsBoolean();
        }
        assertTrue("condition not reached in 5 s", reached);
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

    /** The view with this id in the most recent showing dialog that has one (loading dialogs come and go). */
    static View inDialog(int id) {
        View view = findInDialogs(id);
        assertTrue("no showing dialog has the view", view != null);
        return view;
    }

    static View findInDialogs(int id) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            View view = shown.get(i).isShowing() ? shown.get(i).findViewById(id) : null;
            if (view != null) {
                return view;
            }
        }
        return null;
    }

    /** The first-run agreement was accepted, as LoginActivity$8 stores it. */
    static void agreementAccepted() {
        PreferencesUtils.putBoolean(APPApplication.getAppContext(), "agreementShow", true);
    }

    /** Asks for a code and logs in with it, as the user does; returns the screen that opened next. */
    static Intent logInThroughTheScreen(String mobile) {
        forgetSubscribers();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.etxt_phone)).setText(mobile);
        click(login.findViewById(R.id.rb_order_rules));
        click(login.findViewById(R.id.getyanzhengma));
        waitUntil(() -> server.smsCode(mobile) != null);
        ((EditText) login.findViewById(R.id.etxt_pwd)).setText(server.smsCode(mobile));
        click(login.findViewById(R.id.btn_login));
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = shadowOf(login).getNextStartedActivity()) != null);
        return next[0];
    }


    /** Taps the shown text: clicks the view with exactly this text, or the row around it that takes clicks. */
    static void clickText(View root, String text) {
        View found = find(root, text);
        assertTrue("no view shows " + text, found != null);
        View target = found;
        while (!target.hasOnClickListeners() && target.getParent() instanceof View) {
            target = (View) target.getParent();
        }
        click(target.hasOnClickListeners() ? target : found);
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = ((ViewGroup) view).getChildCount() - 1; i >= 0; i--) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A picture in the app's cache, as the gallery would hand it over. */
    static File photo(String name) {
        File file = new File(APPApplication.getAppContext().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        return file;
    }

    /** Taps an upload slot, chooses 从相册中选择 in the sheet and picks the file in the gallery. */
    static void pickPhoto(Activity activity, int slotId, File file) {
        click(activity.findViewById(slotId));
        clickText(activity.getWindow().getDecorView(), "从相册中选择");
        ShadowActivity.IntentForResult gallery = startedForResult(activity);
        shadowOf(activity).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    /** The next screen started for a result (it is also taken off the list of started screens). */
    static ShadowActivity.IntentForResult startedForResult(Activity activity) {
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).getNextStartedActivity();
        return started;
    }

    /** Camera, storage and location are allowed, as the user grants them. */
    static void grantPermissions() {
        shadowOf(APPApplication.getInstance()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }


    /** The main screen of a logged-in account of the given phone, with its home loaded. */
    static MainActivity openMain(String mobile) {
        logIn(mobile);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }


    /** The view of the shown fragment of this type (a tab or home of the main screen), once it is created. */
    static View tab(FragmentActivity activity, Class<? extends Fragment> type) {
        View[] view = new View[1];
        waitUntil(() -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(f) && f.isVisible() && f.getView() != null) {
                    view[0] = f.getView();
                    return true;
                }
            }
            return false;
        });
        return view[0];
    }

    static View decor(Activity activity) {
        return activity.getWindow().getDecorView();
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


    /** Screens of earlier tests stay subscribed to the process-wide EventBus; they no longer count. */
    static void forgetSubscribers() {
        try {
            for (String name : new String[]{"subscriptionsByEventType", "typesBySubscriber"}) {
                Field field = EventBus.class.getDeclaredField(name);
                field.setAccessible(true);
                ((Map<?, ?>) field.get(EventBus.getDefault())).clear();
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Signs in through the server's SMS code and register endpoints and saves the session in the app. */
    static LoginBean.DataBean logIn(String mobile) {
        forgetSubscribers();
        call("getsms", "{\"mobile\":\"" + mobile + "\"}", null);
        String reply = call("register", "{\"mobile\":\"" + mobile + "\",\"code\":\"" + server.smsCode(mobile)
                + "\",\"pushId\":\"\"}", null);
        LoginBean.DataBean data = new Gson().fromJson(reply, LoginBean.class).getData();
        APPApplication.getInstance().saveLoginData(data, data.getToken());
        agreementAccepted();
        return data;
    }
}
