package com.pelvora.enjoychirismusmerchants.http;

import com.google.gson.internal.$Gson$Types;

import okhttp3.Response;
import okhttp3.Request;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 这个类用来处理各种请求回应结果
 */
public abstract class BaseCallback<T> {

    public Type mType;

    public BaseCallback() {
        mType = resolveType(getClass());
    }

    /**
     * 取出子类声明的泛型参数类型，供Gson解析使用
     */
    static Type resolveType(Class<?> subclass) {
        Type superclass = subclass.getGenericSuperclass();
        if (superclass instanceof Class) {
            throw new RuntimeException("Missing type parameter.");
        }
        ParameterizedType parameterized = (ParameterizedType) superclass;
        return $Gson$Types.canonicalize(parameterized.getActualTypeArguments()[0]);
    }

    /**
     * 请求之前，可用于显示对话框等
     *
     * @param request
     */
    public abstract void onRequest(Request request);


    /**
     * 收到服务器回应或请求失败时调用，网络错误时 response 为 null
     *
     * @param response
     */
    public abstract void onResponse(Response response);

    /**
     * Token有错误
     *
     * @param response
     * @param code 状态码
     */

    public abstract void onTokenError(Response response, int code);

    /**
     * 请求失败：后台返回的状态码错误，或Gson解析异常
     * @param response
     * @param code 错误码
     * @param e    错误信息
     */
    public abstract void onFailure(Response response, int code, Exception e);

    /**
     * 请求成功，返回Gson解析后的结果
     *
     * @param response
     * @param data
     */
    public abstract void onSuccess(Response response, T data);


    /**
     * 网络问题，服务器压根没有返回
     *
     * @param e
     */
    public abstract void onNetworkError(Request request, Exception e);


}
