/*
 * Runs as a JUnit test under Robolectric with native graphics, so views draw real pixels.
 * startServer runs once before the test and publishes the server address in a system property. The
 * test then builds LoginActivity and pumps the main looper so asynchronous replies reach the
 * views. It collects the visible texts, paints the screen and any showing dialog into a bitmap
 * written as PNG, and asserts one expected label. stopServer shuts the server down afterwards.
 */
package com.pelvora.enjoychirismusmerchants;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelvora.enjoychirismusmerchants.ui.login.LoginActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import server.StandInServer;

/**
 * The start command (README): runs the stand-in server, launches the launcher LoginActivity under
 * Robolectric as the host, prints the texts on screen and writes target/start-screenshot.png.
 * mvn -q -B test -Dtest=StartApp   (add -Dport=8090 to fix the server's port)
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    private static StandInServer server;

    @BeforeClass
    public static void startServer() {
        // Integer.getInteger reads the port system property and gives 0 when it is absent;
        // server.port() is read back afterwards rather than reusing that value.
        server = StandInServer.start(Integer.getInteger("port", 0));
        // Set before the activity is built, so code that reads merchants.server during launch sees
        // the local address.
        System.setProperty("merchants.server", "http://127.0.0.1:" + server.port());
        System.out.println("[start] stand-in server on http://127.0.0.1:" + server.port());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void launchTheApp() throws Exception {
        // setup() drives the activity through creation and resume, and visible() shows its window
        // so the views are measured and laid out.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().visible().get();
        // let the version check reach the server and its answer reach the screen
        for (int i = 0; i < 50; i++) {
            // Sleeping lets background threads make progress in real time, about one second over
            // the 50 rounds, and idle() then runs whatever they posted to the main looper.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        View screen = login.getWindow().getDecorView();
        List<String> texts = texts(screen);
        System.out.println("[start] " + login.getClass().getSimpleName() + " shows: " + texts);
        // Only the most recent dialog is inspected, and only while it is still showing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("[start] dialog on top shows: " + texts(dialog.getWindow().getDecorView()));
        }

        DisplayMetrics metrics = login.getResources().getDisplayMetrics();
        Bitmap shot = Bitmap.createBitmap(metrics.widthPixels, metrics.heightPixels, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(shot);
        draw(screen, canvas, metrics.widthPixels, metrics.heightPixels, 0);
        if (dialog != null && dialog.isShowing()) {
            // A translucent black layer dims the screen beneath the dialog, as a platform dialog
            // would.
            canvas.drawColor(0x66000000);
            View window = dialog.getWindow().getDecorView();
            // The dialog width is 24/26 of the screen; for example, 1080 px gives 996 px, leaving
            // 42 px on each side after the centring translate below.
            int width = metrics.widthPixels * 24 / 26;
            // Width is exact and height is at most the screen, so the dialog takes its content
            // height.
            window.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.AT_MOST));
            window.layout(0, 0, width, window.getMeasuredHeight());
            canvas.save();
            // Centres the dialog on the screen; save and restore keep the translation to this
            // drawing only.
            canvas.translate((metrics.widthPixels - width) / 2f, (metrics.heightPixels - window.getMeasuredHeight()) / 2f);
            window.draw(canvas);
            canvas.restore();
        }
        File file = new File("target", "start-screenshot.png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument 100 has no effect.
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("[start] screenshot: " + file.getAbsolutePath());
        // The test fails unless the visible texts on the login screen include this exact label.
        assertTrue(texts.contains("获取验证码"));
    }

    private static void draw(View view, Canvas canvas, int width, int height, int top) {
        // A width of 0 means the view was never laid out, so it is first measured and laid out to
        // exactly the given size to give draw real bounds.
        if (view.getWidth() == 0) {
            view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
            view.layout(0, top, width, height);
        }
        view.draw(canvas);
    }

    private static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // Skips INVISIBLE and GONE views together with their whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            CharSequence hint = ((TextView) view).getHint();
            // Text takes priority; the hint is recorded in parentheses only when the text is
            // empty, which keeps placeholders apart from real text.
            if (text.length() > 0) {
                out.add(text.toString());
            } else if (hint != null && hint.length() > 0) {
                out.add("(" + hint + ")");
            }
        }
        // Walks depth-first with children in index order, so texts come out in view-tree order.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
