/*
 * Sends the nearby-users, conversation and recharge-list requests through OkHttpHelper and routes
 * each parsed reply to the attached view. Each request builds a parameter map and a SpotsCallBack
 * whose failure and network-error paths call hideLoading. Success paths drop a null body. The
 * nearby and recharge requests forward only replies with code 0 and otherwise show the server
 * message as a toast. The conversation reply is forwarded whatever its code, so the screen can
 * decide to offer a recharge.
 */
package com.pelvora.enjoychirismusmerchants.ui.home.personalhome.nearbyusers;

import android.content.Context;
import android.text.TextUtils;

import com.pelvora.enjoychirismusmerchants.base.APPApplication;
import com.pelvora.enjoychirismusmerchants.base.BasePresenter;
import com.pelvora.enjoychirismusmerchants.bean.NearbyUsersBean;
import com.pelvora.enjoychirismusmerchants.bean.RechargeBean;
import com.pelvora.enjoychirismusmerchants.bean.UserConversationBean;
import com.pelvora.enjoychirismusmerchants.http.OkHttpHelper;
import com.pelvora.enjoychirismusmerchants.http.SpotsCallBack;
import com.pelvora.enjoychirismusmerchants.utils.ToastUtils;

import okhttp3.Request;
import okhttp3.Response;

import java.util.HashMap;

public class NearbyUsersPresenter extends BasePresenter<NearbyUsersContract.View> implements NearbyUsersContract.Presenter {

    private Context mContext;

    /**
     * Attaches the activity as mView before any request is sent, so every callback can reach it.
     */
    public NearbyUsersPresenter(NearbyUsersActivity activity, Context mContext) {
        attachView(activity);
        this.mContext = mContext;
    }

    public void requestRechargeList(){
        // The recharge list is requested with no parameters.
        HashMap<String, Object> map = new HashMap();

        SpotsCallBack<RechargeBean> callBack = new SpotsCallBack<RechargeBean>(
                mContext, true) {
            @Override
            public void onFailure(Response response, int code, Exception e) {
                mView.hideLoading();
            }

            @Override
            public void onSuccess(Response response, RechargeBean bean) {
                if (bean == null) {
                    return;
                }

                // Only a zero code reaches showRecharge, and other codes show the server message
                // and leave the screen as it is.
                if (bean.getCode() == 0) {
                    // ok
                    mView.hideLoading();

                    mView.showRecharge(bean);

                } else {
                    ToastUtils.showToast(mContext, bean.getMsg());
                }
            }

            @Override
            public void onNetworkError(Request request, Exception e) {
                // Keeps the base network-error handling, then clears the loading state.
                super.onNetworkError(request, e);
                mView.hideLoading();
            }
        };

        OkHttpHelper.getInstance().post("https://api.shop-service.example/merchants/recharge_list", map, callBack);

    }

    /**获取附近的用户*/
    public void requestNearbyUsers(int page, String lng, String lat, String city_id, String sex){
        OkHttpHelper okHttpHelper;
        String url;

        HashMap<String, Object> map = new HashMap();
        // Example: page 2 with empty coordinates sends only page, city_id and sex. lng and lat are
        // added only when non-empty, while sex is sent even when it is empty.
        map.put("page", page);
        if(!TextUtils.isEmpty(lng)){
            map.put("lng", lng);
        }
        if(!TextUtils.isEmpty(lat)){
            map.put("lat", lat);
        }

        map.put("city_id", city_id);
        map.put("sex", sex);

        SpotsCallBack<NearbyUsersBean> callBack = new SpotsCallBack<NearbyUsersBean>(
                mContext, true) {
            @Override
            public void onFailure(Response response, int code, Exception e) {
                mView.hideLoading();
            }

            @Override
            public void onSuccess(Response response, NearbyUsersBean bean) {
                if (bean == null) {
                    return;
                }

                // A non-zero code shows the server message and does not call showNearbyUsers, so
                // the list and the page counter stay as they were.
                if (bean.getCode() == 0) {
                    // ok
                    mView.hideLoading();

                    mView.showNearbyUsers(bean);

                } else {
                    ToastUtils.showToast(mContext, bean.getMsg());
                }
            }

            @Override
            public void onNetworkError(Request request, Exception e) {
                super.onNetworkError(request, e);
                mView.hideLoading();
            }
        };

        // The endpoint depends on the user type: types 3 and 6 use one endpoint, and type 4 uses
        // another. For any other type the method returns before posting, so no callback runs and
        // the list does not change.
        if (APPApplication.getInstance().getUserType() == 3 || APPApplication.getInstance().getUserType() == 6) {
            okHttpHelper = OkHttpHelper.getInstance();
            url = "https://api.shop-service.example/merchants/nearby";
        } else if (APPApplication.getInstance().getUserType() == 4) {
            okHttpHelper = OkHttpHelper.getInstance();
            url = "https://api.shop-service.example/merchants/independent_nearbyUser";
        } else {
            return;
        }

        okHttpHelper.post(url, map, callBack);

    }

    /**
     * 会话参数
     */
    public void requestConversation(String member_id) {
        HashMap<String, Object> map = new HashMap();
        map.put("member_id", member_id);

        SpotsCallBack<UserConversationBean> callBack = new SpotsCallBack<UserConversationBean>(
                mContext, true) {
            @Override
            public void onFailure(Response response, int code, Exception e) {
                mView.hideLoading();
            }

            @Override
            public void onSuccess(Response response, UserConversationBean bean) {
                if (bean == null) {
                    return;
                }
                // Passed on without checking the code, because the screen treats a non-zero code
                // as the cue to request the recharge list.
                mView.showConversation(bean, member_id);
            }

            @Override
            public void onNetworkError(Request request, Exception e) {
                super.onNetworkError(request, e);
                mView.hideLoading();
            }
        };

        OkHttpHelper.getInstance().post("https://api.shop-service.example/merchants/get_conversation", map, callBack);

    }


}
