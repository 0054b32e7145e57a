package com.pelvora.enjoychirismusmerchants.ui;

import static org.junit.Assert.assertNotNull;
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
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.amap.api.services.core.PoiItem;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.pelvora.enjoychirismusmerchants.R;
import com.pelvora.enjoychirismusmerchants.base.APPApplication;
import com.pelvora.enjoychirismusmerchants.bean.LoginBean;
import com.pelvora.enjoychirismusmerchants.ui.login.LoginActivity;
import com.pelvora.enjoychirismusmerchants.ui.order.OrderNewFragment;
import com.pelvora.enjoychirismusmerchants.ui.register.map.PoiKeywordSearchActivity;
import com.pelvora.enjoychirismusmerchants.utils.LoadingDialog;
import com.pelvora.enjoychirismusmerchants.utils.MessageEvent;
import com.pelvora.enjoychirismusmerchants.utils.PreferencesUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.ServerSocket;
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

/**
 * What the screen tests share: the stand-in server in-process, a session of a seeded account, waiting for
 * the server's answer to reach the screen, reading and tapping the screen, dialogs, permissions and the
 * gallery answering with an image file.
 */
public final class Screens {

    /** Seeded accounts: a technician of the shop, the shop, a self-employed technician. */
    public static final String TECH = "13800000002", SHOP = "13800000003", SELF_TECH = "13800000005";

    public static StandInServer server;

    private Screens() {
    }

    /** Starts a freshly seeded stand-in server on a free port and points the app at it (before the app starts). */
    public static StandInServer startServer() {
        server = StandInServer.start(0);
        System.setProperty("merchants.server", "http://127.0.0.1:" + server.port());
        return server;
    }

    public static void stopServer() {
        server.stop();
        System.clearProperty("merchants.server");
    }

    /** Signs in through the server's SMS code and register endpoints and saves the session in the app. */
    public static LoginBean.DataBean logIn(String mobile) {
        forgetSubscribers();
        call("getsms", "{\"mobile\":\"" + mobile + "\"}", null);
        String reply = call("register", "{\"mobile\":\"" + mobile + "\",\"code\":\"" + server.smsCode(mobile)
                + "\",\"pushId\":\"\"}", null);
        LoginBean.DataBean data = new Gson().fromJson(reply, LoginBean.class).getData();
        assertNotNull(reply, data);
        APPApplication.getInstance().saveLoginData(data, data.getToken());
        agreementAccepted();
        return data;
    }

    /** The first-run agreement was accepted, as AgreementListener stores it. */
    public static void agreementAccepted() {
        PreferencesUtils.putBoolean(APPApplication.getAppContext(), "agreementShow", true);
    }

    /** Asks for a code and logs in with it, as the user does; returns the screen that opened next. */
    public static Intent logInThroughTheScreen(String mobile) {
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

    /** Posts one API call to the stand-in server with the app's session, as another screen would. */
    public static String call(String path, String json) {
        return call(path, json, APPApplication.getInstance().getToken());
    }

    /** Posts one API call to the stand-in server as the app sends it (JSON body, token header). */
    public static String call(String path, String json, String token) {
        Request.Builder request = new Request.Builder()
                .url("http://127.0.0.1:" + server.port() + "/merchants/" + path)
                .post(RequestBody.create(MediaType.get("application/json; charset=utf-8"), json));
        if (token != null && !token.isEmpty()) {
            request.header("token", token);
        }
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            return response.body().string();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Screens of earlier tests stay subscribed to the process-wide EventBus; they no longer count. */
    public static void forgetSubscribers() {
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

    /** Subscribes to MessageEvent and keeps the types posted, in order. */
    public static class Events {
        public final List<Integer> types = new ArrayList<>();

        public Events() {
            EventBus.getDefault().register(this);
        }

        @Subscribe
        public void on(MessageEvent event) {
            types.add(event.type);
        }

        public void stop() {
            EventBus.getDefault().unregister(this);
        }
    }

    public static void waitUntil(BooleanSupplier condition) {
        waitUntil("the screen", condition);
    }

    /** Lets network replies and delayed main-looper work run until the condition holds (at most 10 s). */
    public static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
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
        assertTrue("timed out waiting for " + what, reached);
    }

    public static void waitForText(Activity activity, String text) {
        waitUntil(() -> shows(decor(activity), text));
    }

    public static void waitForToast(String text) {
        waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Clicks like a finger: the debounced listeners take the next click once the looper idled. */
    public static void click(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the shown text: clicks the last view with exactly this text, or the row around it that takes clicks. */
    public static void clickText(View root, String text) {
        List<TextView> found = findTexts(root, text);
        assertTrue("no view shows " + text, !found.isEmpty());
        View target = found.get(found.size() - 1);
        while (!target.hasOnClickListeners() && target.getParent() instanceof View) {
            target = (View) target.getParent();
        }
        click(target.hasOnClickListeners() ? target : found.get(found.size() - 1));
    }

    public static View decor(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** Whether a shown TextView under root has exactly this text. */
    public static boolean shows(View root, String text) {
        return findText(root, text) != null;
    }

    /** The first shown text view with exactly this text under root, or null. */
    public static TextView findText(View root, String text) {
        List<TextView> found = findTexts(root, text);
        return found.isEmpty() ? null : found.get(0);
    }

    /** The shown text views under root whose text equals the given one, in layout order. */
    public static List<TextView> findTexts(View root, String text) {
        List<TextView> found = new ArrayList<>();
        collect(root, text, found);
        return found;
    }

    private static void collect(View view, String text, List<TextView> found) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            found.add((TextView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), text, found);
            }
        }
    }

    /** The texts of each row a list shows, the row's text views joined by " | ". */
    public static List<String> rows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            List<String> texts = new ArrayList<>();
            collectTexts(list.getChildAt(i), texts);
            rows.add(String.join(" | ", texts));
        }
        return rows;
    }

    private static void collectTexts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    public static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** The view with this id in the most recent showing dialog that has one (loading dialogs come and go). */
    public static View inDialog(int id) {
        View view = findInDialogs(id);
        assertTrue("no showing dialog has the view", view != null);
        return view;
    }

    public static View findInDialogs(int id) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            View view = shown.get(i).isShowing() ? shown.get(i).findViewById(id) : null;
            if (view != null) {
                return view;
            }
        }
        return null;
    }

    /** The shown dialog with this text. */
    public static Dialog dialogShowing(String text) {
        Dialog[] dialog = new Dialog[1];
        waitUntil(() -> {
            for (Dialog shown : ShadowDialog.getShownDialogs()) {
                if (shown.isShowing() && shows(shown.getWindow().getDecorView(), text)) {
                    dialog[0] = shown;
                }
            }
            return dialog[0] != null;
        });
        return dialog[0];
    }

    /**
     * Taps a save button while the photo uploads fail, as on a dropped network (the OSS endpoint refuses
     * connections): the loading dialog that the tap opens must close again. The app's OSS client is put back after.
     */
    public static void saveWhileUploadsFail(View save) {
        APPApplication app = APPApplication.getInstance();
        OSS online = app.oss;
        int refused;
        try (ServerSocket closed = new ServerSocket(0)) {
            refused = closed.getLocalPort();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        app.oss = new OSSClient(app, "http://127.0.0.1:" + refused,
                new OSSPlainTextAKSKCredentialProvider("id", "secret"), new ClientConfiguration());
        try {
            // the failure may close the dialog before the tap returns, so only its opening is checked
            ShadowDialog.reset();
            click(save);
            Dialog loading = latestDialog();
            assertTrue("the loading dialog opens", loading instanceof LoadingDialog);
            waitUntil("the loading dialog to close", () -> !loading.isShowing());
        } finally {
            app.oss = online;
        }
    }

    /** Camera, storage and location are allowed, as the user grants them. */
    public static void grantPermissions() {
        shadowOf(APPApplication.getInstance()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /** A picture in the app's cache, as the gallery would hand it over. */
    public static File photo(String name) {
        File file = new File(APPApplication.getAppContext().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        return file;
    }

    /** Taps an upload slot, then lets the gallery answer with the file. */
    public static void pickPhoto(Activity activity, int slotId, File file) {
        click(activity.findViewById(slotId));
        pickFromGallery(activity, file);
    }

    /** Chooses 从相册中选择 in the image source sheet and picks the file in the gallery. */
    public static void pickFromGallery(Activity activity, File file) {
        clickText(decor(activity), "从相册中选择");
        ShadowActivity.IntentForResult gallery = startedForResult(activity);
        assertNotNull("gallery started", gallery);
        shadowOf(activity).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next screen started for a result (it is also taken off the list of started screens). */
    public static ShadowActivity.IntentForResult startedForResult(Activity activity) {
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).getNextStartedActivity();
        return started;
    }

    /**
     * Lets the address picker the caller started for a result answer: the places around the
     * located point show, the first one is tapped, and its result reaches the caller.
     */
    public static PoiItem pickAddress(Activity caller) {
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

    /** The main screen of a logged-in account of the given phone, with its home loaded. */
    public static MainActivity openMain(String mobile) {
        logIn(mobile);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** The view of the shown fragment of this type (a tab or home of the main screen), once it is created. */
    public static View tab(FragmentActivity activity, Class<? extends Fragment> type) {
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

    /** The orders tab as the main screen shows it, in a plain activity, with its tabs and first list loaded. */
    public static FragmentActivity openOrders() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, OrderNewFragment.newInstance()).commitNow();
        waitUntil(() -> tabs(host).getTabCount() > 0
                && ((ViewGroup) host.findViewById(R.id.recycler_view)).getChildCount() > 0);
        return host;
    }

    public static TabLayout tabs(Activity activity) {
        return activity.findViewById(R.id.tab_layout);
    }

    /** Taps the tab with this title. */
    public static void selectTab(Activity activity, String title) {
        TabLayout tabs = tabs(activity);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if (title.contentEquals(tabs.getTabAt(i).getText())) {
                click(tabs.getTabAt(i).view);
                return;
            }
        }
        throw new AssertionError("no tab " + title);
    }

    /** The order card (list row) that shows this customer line. */
    public static View card(Activity activity, String userLine) {
        ViewGroup list = activity.findViewById(R.id.recycler_view);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), userLine)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no card shows " + userLine);
    }
}
