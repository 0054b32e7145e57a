/*
 * Shows a web page passed in through the launching Intent and lets that page's JavaScript call
 * back into the app to close the screen, copy text or open a share sheet. initData reads the
 * extras, sets up or hides the title bar, then initWebView configures the settings, registers the
 * JavaScript bridge and loads the URL. Bridge calls arrive off the UI thread and are posted onto
 * it. The share call goes through showShareDialog, whose buttons either build a WeChat webpage
 * message in shareWebpage or copy the link. The share title, description and target scene are kept
 * in fields between the sheet opening and a button tap.
 */
package com.pelvora.enjoychirismusmerchants.ui.webview;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.http.SslError;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.pelvora.enjoychirismusmerchants.R;
import com.pelvora.enjoychirismusmerchants.base.APPApplication;
import com.pelvora.enjoychirismusmerchants.base.BaseMvpActivity;
import com.pelvora.enjoychirismusmerchants.base.BasePresenter;
import com.pelvora.enjoychirismusmerchants.utils.Util;
import com.pelvora.enjoychirismusmerchants.utils.Utils;
import com.pelvora.enjoychirismusmerchants.widget.popwindow.PopWindow;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

public class WebViewActivity extends BaseMvpActivity<BasePresenter> implements View.OnClickListener {

    @BindView(R.id.webView)
    WebView mWebView;

    @BindView(R.id.ll_content)
    RelativeLayout ll_content;

    /**
     * Set from the "webview_url" extra in initData; initWebView loads it, so initData must fill it
     * before initWebView runs.
     */
    String webview_url;
    /**
     * From the "hid_header" extra, defaulting to false; true hides the header instead of showing
     * the title bar.
     */
    private boolean isHidHeader;
    private String title = "";
    private boolean pauseTag = false;

    /**
     * Built on the first share request and reused by later ones; every button handler in the sheet
     * dismisses it.
     */
    private PopWindow popWindow;
    private TextView btn_cancel;
    /**
     * Share sheet layout, inflated once and kept; its child views are looked up only on that first
     * inflation.
     */
    private View classContentView;
    private LinearLayout share_wechat, share_wechat_circle, share_copylink;

    private JsRequstInterface jsRequstInterface;
    /**
     * Saved by showShareDialog so shareWebpage can fill in the message later, when a share button
     * is tapped.
     */
    private String shareTitle;
    private String shareContent;

    //0分享到微信好友，1代表分享到微信朋友圈
    private int shareType = 0;

    /**
     * Clears cache and history so no earlier page state carries over, enables JavaScript and zoom,
     * exposes the bridge to page scripts, picks a default zoom from screen density, then loads
     * webview_url.
     */
    private void initWebView() {
        mWebView.clearCache(true);
        mWebView.clearHistory();
        WebSettings webSeting = mWebView.getSettings();
        webSeting.setJavaScriptEnabled(true);
        webSeting.setBlockNetworkImage(false);
        webSeting.setAppCacheEnabled(true);
        webSeting.setJavaScriptCanOpenWindowsAutomatically(true);
        webSeting.setUseWideViewPort(true);

        webSeting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSeting.setDisplayZoomControls(false);
        webSeting.setAllowFileAccess(true);
        webSeting.setBuiltInZoomControls(true);
        webSeting.setSupportZoom(true);
        webSeting.setLoadWithOverviewMode(true);


        jsRequstInterface = new JsRequstInterface();
        // Page scripts reach the JsRequstInterface methods under the name injectedObject, e.g.
        // injectedObject.extensionBackAction(); only methods marked @JavascriptInterface are
        // visible to them.
        mWebView.addJavascriptInterface(jsRequstInterface, "injectedObject");

        WebSettings.ZoomDensity zoomDensity;
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int defaultDensity = metrics.densityDpi;

        // High, extra-high and TV densities use FAR, medium uses MEDIUM and low uses CLOSE; any
        // other value, such as 480 dpi, falls through to MEDIUM.
        if (defaultDensity == DisplayMetrics.DENSITY_HIGH) {
            zoomDensity = WebSettings.ZoomDensity.FAR;
        } else if (defaultDensity == DisplayMetrics.DENSITY_MEDIUM) {
            zoomDensity = WebSettings.ZoomDensity.MEDIUM;
        } else if (defaultDensity == DisplayMetrics.DENSITY_LOW) {
            zoomDensity = WebSettings.ZoomDensity.CLOSE;
        } else if (defaultDensity == DisplayMetrics.DENSITY_XHIGH) {
            zoomDensity = WebSettings.ZoomDensity.FAR;
        } else if (defaultDensity == DisplayMetrics.DENSITY_TV) {
            zoomDensity = WebSettings.ZoomDensity.FAR;
        } else {
            zoomDensity = WebSettings.ZoomDensity.MEDIUM;
        }
        webSeting.setDefaultZoom(zoomDensity);
        mWebView.loadUrl(webview_url);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel(); // 拒绝无效证书
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link the page follows is loaded in this same WebView rather than handed to
                // another app; returning true tells WebView the navigation was handled here.
                view.loadUrl(url);
                return true;
            }
        });
    }

    /**
     * Appends the current time in milliseconds to the type, e.g. "webpage" at 123456 ms gives
     * "webpage123456"; a null type yields just the number.
     */
    private String makeTransactionId(String type) {
        return type == null ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * Stores title and description for shareWebpage, inflates the sheet on first use, then rebinds
     * the three share buttons on every call so their handlers capture this call's url rather than
     * an earlier one.
     */
    public void showShareDialog(final String url, final String title, final String desContent) {
        this.shareContent = desContent;
        this.shareTitle = title;
        if (classContentView == null) {
            classContentView = LayoutInflater.from(mContext).inflate(R.layout.extension_alert_share, null);
            btn_cancel = (TextView) classContentView.findViewById(R.id.btn_cancel);
            share_wechat = (LinearLayout) classContentView.findViewById(R.id.share_wechat);
            share_wechat_circle = (LinearLayout) classContentView.findViewById(R.id.share_wechat_circle);
            share_copylink = (LinearLayout) classContentView.findViewById(R.id.share_copylink);

            btn_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    popWindow.dismiss();
                }
            });
        }

        share_wechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popWindow.dismiss();
                shareType = 0;
                shareWebpage(url);

            }
        });

        share_wechat_circle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popWindow.dismiss();
                shareType = 1;
                shareWebpage(url);

            }
        });

        share_copylink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popWindow.dismiss();
                // A null or empty url copies nothing, though the sheet is still dismissed.
                if (!TextUtils.isEmpty(url)) {
                    Utils.copyToClipboard(url, mContext, mContext.getResources().getString(R.string.copy_success));
                }
            }
        });

        // The first call builds the PopWindow around the cached view; later calls only show it
        // again over ll_content.
        if (popWindow != null) {
            popWindow.show(ll_content);
        } else {
            popWindow = new PopWindow.Builder(this).setStyle(PopWindow.PopWindowStyle.PopUp).setView(classContentView)
                    .show(ll_content);
        }
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void afterInit() {
        super.afterInit();
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.webview_activity;
    }

    @Override
    protected void showMessage(String message) {
        super.showMessage(message);
    }

    /**
     * Any click routed to this listener closes the screen.
     */
    @Override
    public void onClick(View v) {
        finish();
    }

    /**
     * Reads the launch extras before anything uses them, then either hides the header or shows the
     * title bar, and calls initWebView last because it needs webview_url already set.
     */
    @Override
    protected void initData() {
        pauseTag = false;

        webview_url = getIntent().getStringExtra("webview_url");
        title = getIntent().getStringExtra("title");
        isHidHeader = getIntent().getBooleanExtra("hid_header", false);

        if (TextUtils.isEmpty(webview_url)) {
            finish();
        }
        if (isHidHeader) {
            hideHeader();
        } else {
            setTitleText(title);
            initTitleBar();
        }
        setToolbarOptions(false, false);
        initWebView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        pauseTag = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (pauseTag) {
            pauseTag = false;
        }
    }

    /**
     * Builds a webpage message from url and the saved shareTitle and shareContent, attaches a
     * thumbnail decoded from the app icon resource, and sends it through the application's shared
     * API object with shareType as the scene, so shareType must be set first, as the button
     * handlers do.
     */
    public void shareWebpage(String url) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = shareTitle;
        msg.description = shareContent;
        Bitmap thumb = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.share_app_icon_white);
        msg.thumbData = Util.bmpToByteArray(thumb, true);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = makeTransactionId("webpage");
        req.message = msg;
        req.scene = shareType;
        APPApplication.mWXapi.sendReq(req);
    }

    /**
     * WebView calls these methods from page JavaScript on a background thread, so each posts its
     * work to the UI thread with runOnUiThread before touching the activity or its views.
     */
    class JsRequstInterface {
        @JavascriptInterface
        public void extensionBackAction() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            });
        }

        /**
         * Copies the string supplied by the page to the clipboard, passing the copy_success string
         * as the message.
         */
        @JavascriptInterface
        public void extensionCopyAction(final String desContent) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Utils.copyToClipboard(desContent, mContext, mContext.getResources().getString(R.string.copy_success));
                }
            });
        }

        /**
         * Opens the share sheet for the url, title and description supplied by the page.
         */
        @JavascriptInterface
        public void extensionShareAction(final String url, final String title, final String desContent) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showShareDialog(url, title, desContent);
                }
            });
        }

        @JavascriptInterface
        public void goDetail(String data) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {

                }
            });
        }
    }

}
