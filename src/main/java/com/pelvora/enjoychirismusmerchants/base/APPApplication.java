/*
 * Keeps the app-wide state. onCreate records itself as the static instance, sets up the file
 * downloader and reads the version name. It then restores the login token and profile from the
 * "session" preferences and builds the OSS client and the registered WeChat API. After startup the
 * session lives in token and userData: saveLoginData updates the fields and mirrors them to the
 * same file, and clearLoginData resets both. The static getters hand out the instance, so they
 * return null until onCreate has run.
 */
package com.pelvora.enjoychirismusmerchants.base;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.google.gson.Gson;
import com.liulishuo.filedownloader.FileDownloader;
import com.pelvora.enjoychirismusmerchants.bean.LoginBean;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * The application: holds the login session (token, account type, profile), the OSS client used
 * for image uploads and the WeChat API object.
 */
public class APPApplication extends Application {

    /**
     * Name of the preferences file holding the "token" and "user" keys; onCreate, saveLoginData
     * and clearLoginData all open it by this name.
     */
    private static final String SESSION = "session";
    /**
     * Default OSS endpoint, replaced in onCreate when the merchants.server system property is set.
     */
    private static final String OSS_ENDPOINT = "https://oss-cn-hangzhou.aliyuncs.com";
    private static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";
    private static final String OSS_ACCESS_KEY_ID = "YOUR_OSS_ACCESS_KEY_ID";
    private static final String OSS_ACCESS_KEY_SECRET = "YOUR_OSS_ACCESS_KEY_SECRET";

    private static APPApplication instance;
    /**
     * Evaluated once when the class loads, from the running SDK level.
     */
    public static boolean mIsKitKat = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    /**
     * Static so any screen can reach it; null until onCreate assigns it.
     */
    public static IWXAPI mWXapi;
    /** True once the version check has run in this process. */
    public static boolean isCheckFlag;

    public OSS oss;
    public String versionName = "";
    /**
     * Null when nobody is logged in, including after clearLoginData.
     */
    private LoginBean.DataBean userData;
    /**
     * An empty string rather than null when logged out, both at a first start and after
     * clearLoginData.
     */
    private String token;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, so that anything started below that calls getInstance or getAppContext
        // already sees this instance.
        instance = this;
        FileDownloader.setup(this);
        try {
            versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // A failed lookup leaves an empty name rather than null.
            versionName = "";
        }
        SharedPreferences sp = getSharedPreferences(SESSION, MODE_PRIVATE);
        token = sp.getString("token", "");
        // With no stored "user" key, the JSON is null and Gson returns null, so getUserType starts
        // at 0.
        userData = new Gson().fromJson(sp.getString("user", null), LoginBean.DataBean.class);
        String server = System.getProperty("merchants.server");
        // When the system property is present, it replaces OSS_ENDPOINT as the endpoint.
        oss = new OSSClient(this, server != null ? server : OSS_ENDPOINT,
                new OSSPlainTextAKSKCredentialProvider(OSS_ACCESS_KEY_ID, OSS_ACCESS_KEY_SECRET), new ClientConfiguration());
        mWXapi = WXAPIFactory.createWXAPI(this, WX_APP_ID, true);
        mWXapi.registerApp(WX_APP_ID);
    }

    public static APPApplication getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        return instance;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public String getToken() {
        return token;
    }

    /** The account type of the session (LoginBean.DataBean.type), 0 when nobody is logged in. */
    public int getUserType() {
        return userData == null ? 0 : userData.getType();
    }

    public LoginBean.DataBean getUserData() {
        return userData;
    }

    /** Stores the session; a null bean keeps the stored profile and updates the token only. */
    public void saveLoginData(LoginBean.DataBean data, String token) {
        // A null bean keeps the previous userData, which is serialized again. If that is also
        // null, the stored user becomes the JSON text null, which reads back as null on the next
        // start.
        if (data != null) {
            userData = data;
        }
        this.token = token;
        // apply writes in the background, but the fields above are already updated, so the getters
        // see the new session at once.
        getSharedPreferences(SESSION, MODE_PRIVATE).edit()
                .putString("token", token)
                .putString("user", new Gson().toJson(userData))
                .apply();
    }

    public void clearLoginData() {
        userData = null;
        token = "";
        // clear() removes every key in the session file, not only token and user.
        getSharedPreferences(SESSION, MODE_PRIVATE).edit().clear().apply();
    }

    /** Removes the new-order notifications from the status bar. */
    public void clearOrderNotice() {
        ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).cancelAll();
    }
}
