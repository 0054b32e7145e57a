/*
 * Sends two form posts through the shared OkHttpHelper for MainActivity and passes the parsed
 * replies to it as the attached view. scanQrCode hands any non-null reply to showScanResult.
 * updateTecAddress shows nearby users only when the reply code is 0 and shows the reply message as
 * a toast otherwise. Failures and network errors hide the loading indicator, and a null reply ends
 * the callback with nothing done.
 */
package com.pelvora.enjoychirismusmerchants.ui;

import android.content.Context;
import android.text.TextUtils;

import com.pelvora.enjoychirismusmerchants.base.BasePresenter;
import com.pelvora.enjoychirismusmerchants.bean.BaseBean;
import com.pelvora.enjoychirismusmerchants.bean.NearbyUsersBean;
import com.pelvora.enjoychirismusmerchants.http.OkHttpHelper;
import com.pelvora.enjoychirismusmerchants.http.SpotsCallBack;
import com.pelvora.enjoychirismusmerchants.utils.ToastUtils;

import okhttp3.Request;
import okhttp3.Response;

import java.util.HashMap;

public class MainPresenter extends BasePresenter<MainContract.View> implements MainContract.Presenter {

    private Context mContext;

    public MainPresenter(MainActivity mainActivity, Context mContext) {

        // The callbacks below call methods on mView, so the view is attached here before any
        // request can be sent.
        attachView(mainActivity);
        this.mContext = mContext;
    }

    public void scanQrCode(final String user_code) {

        HashMap<String, Object> params = new HashMap<>();
        params.put("user_code", user_code);
        SpotsCallBack<BaseBean> spotsCallBack = new SpotsCallBack<BaseBean>(mContext, false) {

            @Override
            public void onFailure(Response response, int code, Exception e) {

                mView.hideLoading();
            }

            @Override
            public void onSuccess(Response response, BaseBean dataBean) {

                // A null body returns without hiding loading or notifying the view.
                if (null == dataBean) {
                    return;
                }

                mView.showScanResult(dataBean);
            }

            @Override
            public void onNetworkError(Request request, Exception e) {

                // The superclass handling runs first, then loading is hidden, so the view still
                // gets its cue when the network fails.
                super.onNetworkError(request, e);
                mView.hideLoading();
            }
        };
        OkHttpHelper.getInstance().post("https://www.service.example/merchants/scan_qr", params, spotsCallBack);
    }

    public void updateTecAddress(String lon, String lat, String address, String service_radius) {

        HashMap<String, Object> params = new HashMap<>();
        // TextUtils.isEmpty is true for null and for "", so missing coordinates are left out of
        // the request rather than sent blank.
        if (!TextUtils.isEmpty(lon)) {
            params.put("lon", lon);
        }
        if (!TextUtils.isEmpty(lat)) {
            params.put("lat", lat);
        }

        // address and service_radius are put even when null or empty, unlike the coordinates
        // above.
        params.put("address", address);
        params.put("service_radius", service_radius);
        SpotsCallBack<NearbyUsersBean> spotsCallBack = new SpotsCallBack<NearbyUsersBean>(mContext, false) {

            @Override
            public void onFailure(Response response, int code, Exception e) {

                mView.hideLoading();
            }

            @Override
            public void onSuccess(Response response, NearbyUsersBean nearbyUsersBean) {

                if (null == nearbyUsersBean) {
                    return;
                }

                // Only code 0 counts as success; any other code shows getMsg() as a toast and
                // leaves the loading indicator as it was.
                if (nearbyUsersBean.getCode() == 0) {

                    mView.hideLoading();
                    mView.showNearbyUsers(nearbyUsersBean);

                } else {
                    ToastUtils.showToast(mContext, nearbyUsersBean.getMsg());
                }
            }

            @Override
            public void onNetworkError(Request request, Exception e) {

                super.onNetworkError(request, e);
                mView.hideLoading();
            }
        };
        OkHttpHelper.getInstance().post("https://www.service.example/merchants/update_tec_addr", params, spotsCallBack);
    }
}
