/*
 * Sends HTTP calls through one shared OkHttp client and delivers each outcome to a BaseCallback on
 * the main thread. post hands off to buildRequest, which redirects the URL with serverUrl and adds
 * token, timestamp, os-type and version headers. For POST it serializes the parameters plus an MD5
 * signature from buildSignedBody into a JSON body. enqueue calls onRequest on the caller's thread.
 * On the OkHttp worker thread it then sorts each result into success, token error or failure and
 * posts the matching callback through mHandler. Gson parses bodies into the type the callback's
 * subclass declares, unless that type is String.
 */
package com.pelvora.enjoychirismusmerchants.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.pelvora.enjoychirismusmerchants.base.APPApplication;
import com.pelvora.enjoychirismusmerchants.utils.HttpsUtils;
import com.pelvora.enjoychirismusmerchants.utils.MD5Utils;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import java.io.IOException;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

public class OkHttpHelper {
    // 签名密钥
    public final static String KEY = "YOUR_SIGN_KEY";
    // 错误码参数，可根据需求定义
    public final static int TOKEN_MISSING = 401;
    /**
     * These codes, with TOKEN_MISSING, send a non-2xx response to onTokenError instead of
     * onFailure; each is compared directly with response.code().
     */
    public final static int TOKEN_ERROR = 402;
    public final static int TOKEN_EXPIRE = 5555;

    /**
     * Hostnames that VERIFY_HOST_NAME rejects; empty as declared.
     */
    static String[] VERIFY_HOST_NAME_ARRAY = new String[]{};

    public static final String TAG = "OkHttpHelper";

    /**
     * Chooses in buildRequest between a signed JSON body and query-string parameters.
     */
    enum HttpMethodType {GET, POST}

    /**
     * Created eagerly when the class loads, so the client, Gson and Handler exist once per process
     * and getInstance never returns null.
     */
    private static OkHttpHelper mInstance = new OkHttpHelper();

    private OkHttpClient mHttpClient;
    private Gson mGson;
    private Handler mHandler;

    private OkHttpHelper() {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new LoggingInterceptor());
        // Level BODY makes the interceptor produce headers and full bodies for each call and hand
        // them to LoggingInterceptor.log.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // A timeout surfaces as an IOException in the onFailure path below, so callbacks get
        // onResponse(null) followed by onNetworkError.
        builder.connectTimeout(30L, TimeUnit.SECONDS);
        builder.readTimeout(30L, TimeUnit.SECONDS);
        builder.writeTimeout(30L, TimeUnit.SECONDS);
        builder.addInterceptor(loggingInterceptor);

        mHttpClient = builder.build();
        mGson = new Gson();
        // Bound to the main looper, so every dispatch method runs its callback on the UI thread;
        // posted runnables run in order, which keeps onResponse ahead of the outcome callback.
        mHandler = new Handler(Looper.getMainLooper());

        HttpsUtils.init();
    }

    public void init(Context context) {
    }

    /**
     * 发送请求，并在主线程中回调结果
     *
     * @param request  请求
     * @param callback 请求结果回调, 里面约定好解析的类型
     */


    public void enqueue(final Request request, final BaseCallback callback) {
        // Runs synchronously on the calling thread before the call is queued; all later callbacks
        // are posted to the main thread.
        callback.onRequest(request);
        mHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                // Posted first, so the main thread runs onResponse, for example dismissing a
                // dialog, before whichever of onSuccess, onTokenError or onFailure is posted
                // below.
                dispatchResponse(callback, response);

                // isSuccessful covers codes 200 to 299. An OkHttp body can be read only once, so
                // it is read here and not in the callbacks.
                if (response.isSuccessful()) {
                    //获取来自服务器的原始JSON数据
                    String origin_string = response.body().string();

                    Log.d(TAG, "url=" + request.url().toString());
                    Log.d(TAG, "result=" + origin_string);

                    //回调类型为String时直接返回原始数据，否则用Gson解析
                    if (callback.mType == String.class) {
                        // mType is the callback's canonical type argument, so a callback declared
                        // with String receives the raw text with no JSON check.
                        dispatchSuccess(callback, response, origin_string);
                    } else {
                        try {
                            // An empty body makes Gson return null, which reaches onSuccess as
                            // null data. Malformed JSON or a value that doesn't fit a field, such
                            // as 1.5 for an int, throws JsonSyntaxException and becomes onFailure
                            // carrying the 2xx code; no other exception type is caught here.
                            Object o = mGson.fromJson(origin_string, callback.mType);
                            dispatchSuccess(callback, response, o);
                        } catch (JsonSyntaxException e) {
                            dispatchFailure(callback, response, e);
                        }
                    }


                } else if ( ( response.code() == TOKEN_ERROR ) || ( response.code() == TOKEN_EXPIRE) || response.code() == TOKEN_MISSING) {

                    // 401, 402 and 5555 reach onTokenError with their code; any other non-2xx code
                    // goes to onFailure with a placeholder exception.
                    dispatchTokenError(callback, response);

                } else {
                    //这里是 后台返回的其他错误状态码
                    dispatchFailure(callback, response, null);
                }
            }

            // OkHttp calls this when no response arrived, for example on connection failure,
            // timeout or cancellation, so the callback's onResponse receives null here.
            @Override
            public void onFailure(Call call, IOException e) {
                // 要优先关闭掉对话框，不用再管网络状况。所以一进来这个方法就先回调给UI
                dispatchResponse(callback, null);
                // 错误信息回调。
                dispatchRequestFailure(callback, request, e);
            }
        });
    }

    ///////////////////////////////////////////////////////////////////////////
    // 基础函数。返回带参数的URL，或者通用请求体
    ///////////////////////////////////////////////////////////////////////////

    /**
     * 建立POST请求体，这里直接填写参数明文
     */
    private Request buildPostRequest(String url, Map<String, Object> params , boolean noEncryption) {
        // Takes the POST branch of buildRequest, so the parameters always go through
        // buildSignedBody.
        return buildRequest(url, HttpMethodType.POST, params, noEncryption);
    }

    private String buildGetUrl(String url, Map<String, Object> params) {
        if (params == null) {
            params = new HashMap<>(1);
        }

        String token = APPApplication.getInstance().getToken();
        if (!TextUtils.isEmpty(token)) {
            params.put("token", token);
        }
        StringBuffer sb = new StringBuffer();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            sb.append(entry.getKey() + "="
                    + (entry.getValue() == null ? "" : entry.getValue().toString()));
            sb.append("&");
        }
        String s = sb.toString();
        // Removes the '&' after the last pair; with no pairs s stays empty and the result ends in
        // a bare '?'.
        if (s.endsWith("&")) {
            s = s.substring(0, s.length() - 1);
        }

        // A '?' after the first character means the URL already has a query, so the pairs follow
        // '&'; a '?' at index 0 is treated as absent.
        if (url.indexOf("?") > 0) {
            s = url + "&" + s;
        } else {
            s = url + "?" + s;
        }

        return s;
    }

    private Request buildRequest(String url, HttpMethodType methodType, Map<String, Object> params, boolean noEncryption) {
        // Rewritten first, so both the POST URL and the GET query URL point at the override
        // server.
        url = serverUrl(url);
        Request.Builder builder = new Request.Builder();
        builder.url(url);

        // 时间戳，验签时也要用到
        String timestamp = System.currentTimeMillis() + "";

        // 添加TOKEN
        String token = APPApplication.getInstance().getToken();
        // The token header is present on every request, with an empty value when no token is
        // stored.
        if (!TextUtils.isEmpty(token)) {
            builder.addHeader("token", token);
        } else {
            builder.addHeader("token", "");
        }

        // The same timestamp string is appended inside the signature in buildSignedBody, so header
        // and sign agree; two separate currentTimeMillis calls could differ.
        builder.addHeader("timestamp", timestamp);
        //添加APP类型 及版本号
        builder.addHeader("os-type", "android");
        builder.addHeader("version", APPApplication.getInstance().versionName);


        if (methodType == HttpMethodType.POST) {
            String body = buildSignedBody(timestamp, params);

            // The signed map is the whole UTF-8 JSON body; POST parameters are not added to the
            // URL.
            builder.post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), body));
        } else if (methodType == HttpMethodType.GET) {
            // GET 请求把参数拼接到 URL 的后面
            builder.url(buildGetUrl(url, params));
            // Calling builder.url again replaces the URL set above with the one carrying the query
            // string.
            builder.get();

        }
        return builder.build();
    }

    /**
     * 设置了系统属性 merchants.server（如 http://127.0.0.1:8090）时，请求发往该服务器，路径不变；未设置时URL不变
     */
    static String serverUrl(String url) {
        String server = System.getProperty("merchants.server");
        if (TextUtils.isEmpty(server)) {
            return url;
        }
        HttpUrl target = HttpUrl.get(server);
        return HttpUrl.get(url).newBuilder().scheme(target.scheme()).host(target.host()).port(target.port()).build().toString();
    }

    public void post(String url, Map<String, Object> params, BaseCallback callback) {
        // Public entry point: builds a signed JSON POST carrying the current token and queues it,
        // with results delivered to callback on the main thread.
        enqueue(buildPostRequest(url, params , false), callback);
    }

    /**
     * 验签用，参数按key排序
     *
     * @param params
     * @return 排序后的参数，参数为空时返回null
     */
    public static Map<String, Object> sortByKey(Map<String, Object> params) {
        // Returns null for null or empty input, so callers must check first, as buildSignedBody
        // does with its size test.
        if (params == null || params.isEmpty()) {
            return null;
        }

        // Plain String.compareTo, which orders case-sensitively by UTF-16 code unit, so B sorts
        // before a; a null key makes compare throw NullPointerException.
        Map<String, Object> returnMap = new TreeMap<String, Object>(new Comparator<String>() {
            public int compare(String key1, String key2) {
                int ret = key1.compareTo(key2);
                return ret;
            }
        });

        // A map holds no duplicate keys, so putAll copies every entry exactly once.
        returnMap.putAll(params);

        return returnMap;
    }

    /**
     * 生成带签名的JSON请求体
     *
     */
    private String buildSignedBody(String timestamp, Map<String, Object> params) {
        // Values are concatenated in sorted key order with no keys or separators, then the
        // timestamp and KEY are appended and the string is hashed with MD5 twice. Example: {b=2,
        // a=x} with timestamp 1000 hashes x2 + 1000 + KEY. A null value adds the text null to the
        // signed string.
        Map<String, Object> mapParams = new HashMap<>();
        String signStr = "";
        // With no parameters signStr stays empty, so the sign covers only timestamp plus KEY and
        // the body holds just the sign entry.
        if (params != null && params.size() > 0) {
            Map<String, Object> returnMap = sortByKey(params);
            for (Map.Entry<String, Object> entry : returnMap.entrySet()) {
                signStr += entry.getValue();
                mapParams.put(entry.getKey(), entry.getValue());
            }
        }

        // 验签sign， 二次md5
        String sign = MD5Utils.md5(MD5Utils.md5(signStr + timestamp + KEY));
        // Put last, so a caller parameter named sign is overwritten.
        mapParams.put("sign", sign);

        // mapParams is a HashMap, so key order in the JSON need not follow the sorted order; only
        // the signed string depends on that order.
        return new JSONObject(mapParams).toJSONString();

    }

    public static OkHttpHelper getInstance() {
        return mInstance;
    }

    /////////////////////////////////////////////////////////////////////////
    //在主线程中进行返回结果的回调
    ///////////////////////////////////////////////////////////////////////////
    private void dispatchResponse(final BaseCallback callback, final Response response) {
        // response is null when this comes from the network-failure path.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onResponse(response);
            }
        });
    }

    private void dispatchRequestFailure(final BaseCallback callback, final Request request, final IOException e) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onNetworkError(request, e);
            }
        });
    }

    private void dispatchFailure(final BaseCallback callback, final Response response, final Exception e) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // onFailure never gets a null exception: status-code failures get an empty
                // Exception and parse failures the JsonSyntaxException. response.code() is read
                // here, so response must be non-null, which holds for both callers.
                Exception dummy = e == null ? new Exception() : e;
                callback.onFailure(response, response.code(), dummy);
            }
        });
    }

    private void dispatchTokenError(final BaseCallback callback, final Response response) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // code is one of 401, 402 or 5555, the only codes routed here by enqueue.
                callback.onTokenError(response, response.code());
            }
        });
    }

    private void dispatchSuccess(final BaseCallback callback, final Response response, final Object o) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(response, o);
            }
        });
    }

    /**
     * Rejects an empty hostname or one listed in VERIFY_HOST_NAME_ARRAY and accepts any other
     * name; it looks only at the name, not at the SSLSession.
     */
    final static HostnameVerifier VERIFY_HOST_NAME = new HostnameVerifier() {
        @Override
        public boolean verify(String paramString, SSLSession paramSSLSession) {
            if (TextUtils.isEmpty(paramString)) {
                return false;
            }
            if (Arrays.asList(VERIFY_HOST_NAME_ARRAY).contains(paramString)) {
                return false;
            }
            return true;
        }
    };
}
