/*
 * Opens the web view screen through open() with a URL and a title, then checks the loaded URL, the
 * title bar and the JavaScript bridge registered as "injectedObject". The bridge's copy call must
 * put its text on the clipboard, and its back call must finish the screen. A second test shows
 * that an empty URL makes the screen finish at once.
 */
package com.pelvora.enjoychirismusmerchants.ui.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import com.pelvora.enjoychirismusmerchants.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A web page shown with its title, back and the JS bridge. */
@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    /**
     * Puts the URL under "webview_url" and a fixed title under "title", then runs the activity
     * through setup so the page has been loaded before any assertion.
     */
    private WebViewActivity open(String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("webview_url", url).putExtra("title", "用户协议");
        return Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
    }

    @Test
    public void showsThePageWithItsTitleAndAnswersTheBridge() throws Exception {
        WebViewActivity activity = open("https://example.com/agreement.html");
        WebView webView = activity.findViewById(R.id.webView);
        assertEquals("https://example.com/agreement.html", shadowOf(webView).getLastLoadedUrl());
        assertEquals("用户协议", ((TextView) activity.findViewById(R.id.tv_default_title)).getText().toString());

        WebViewActivity.JsRequstInterface bridge =
                (WebViewActivity.JsRequstInterface) shadowOf(webView).getJavascriptInterface("injectedObject");
        bridge.extensionCopyAction("邀请码 8866");
        // Idling lets any work the bridge posts to the main thread run before the clipboard is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("邀请码 8866", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        bridge.extensionBackAction();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anEmptyUrlClosesTheScreen() {
        // An empty URL is enough to make the screen finish during setup.
        assertTrue(open("").isFinishing());
    }
}
