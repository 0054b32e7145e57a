package com.pelvora.enjoychirismusmerchants.ui.order;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.pelvora.enjoychirismusmerchants.R;
import com.pelvora.enjoychirismusmerchants.base.APPApplication;
import com.pelvora.enjoychirismusmerchants.bean.LoginBean;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Map;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import server.StandInServer;

/** What the order and message screens' tests share: the stand-in server, a session, waiting and reading the screen. */
public final class OrderScreens {

    /** Seeded accounts: a technician of the shop, the shop, a self-employed technician. */
    public static final String TECH = "13800000002", SHOP = "13800000003", SELF_TECH = "13800000005";

    public static StandInServer server;

    private OrderScreens() {
    }

    /** A freshly seeded stand-in server; the app is pointed at it. */
    public static void startServer() {
        server = StandInServer.start(0);
        System.setProperty("merchants.server", "http://127.0.0.1:" + server.port());
    }

    public static void stopServer() {
        server.stop();
        System.clearProperty("merchants.server");
    }

    /** Signs in through the server's SMS code and register endpoints and saves the session in the app. */
    public static String logIn(String mobile) {
        forgetSubscribers();
        call("getsms", "{\"mobile\":\"" + mobile + "\"}", null);
        String reply = call("register", "{\"mobile\":\"" + mobile + "\",\"code\":\"" + server.smsCode(mobile)
                + "\",\"pushId\":\"\"}", null);
        LoginBean.DataBean data = new Gson().fromJson(reply, LoginBean.class).getData();
        APPApplication.getInstance().saveLoginData(data, data.getToken());
        return data.getToken();
    }

    /** Posts one API call to the stand-in server as the app sends it (JSON body, token header). */
    public static String call(String path, String json, String token) {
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

    /** The orders tab as the main screen shows it, in a plain activity, with its tabs and first list loaded. */
    public static FragmentActivity openOrders() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, OrderNewFragment.newInstance()).commitNow();
        waitUntil(() -> tabs(host).getTabCount() > 0
                && ((ViewGroup) host.findViewById(R.id.recycler_view)).getChildCount() > 0);
        return host;
    }

    static TabLayout tabs(Activity activity) {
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

    /** Lets network replies reach the main looper until the condition holds (at most 5 s). */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 5000;
        shadowOf(Looper.getMainLooper()).idle();
        boolean reached;
        while (!(reached = condition.getAsBoolean()) && System.currentTimeMillis() < end) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("condition not reached in 5 s", reached);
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

    /** Clicks the shown view with exactly this text. */
    public static void clickText(View root, String text) {
        View found = find(root, text);
        assertNotNull("no view shows " + text, found);
        click(found);
    }

    public static View decor(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** Whether a shown TextView under root has exactly this text. */
    public static boolean shows(View root, String text) {
        return find(root, text) != null;
    }

    static View find(View view, String text) {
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

    /** The order card (list row) that shows this customer line. */
    public static View card(Activity activity, String userLine) {
        ViewGroup list = activity.findViewById(R.id.recycler_view);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (find(list.getChildAt(i), userLine) != null) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no card shows " + userLine);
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
}
