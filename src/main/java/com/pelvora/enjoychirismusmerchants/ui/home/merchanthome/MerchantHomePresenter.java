/*
 * Fetches data for the merchant home screens by posting form maps to fixed endpoints through
 * OkHttpHelper and passing the parsed beans to the attached view. A constructor attaches the
 * screen and stores a Context that the callbacks and toasts use. Each load method builds a map,
 * creates a SpotsCallBack whose failure and network-error paths hide the loading indicator, and
 * then posts. On success, three of the four requests require code 0 before the view sees the bean.
 */
package com.pelvora.enjoychirismusmerchants.ui.home.merchanthome;

import android.content.Context;
import android.text.TextUtils;

import com.pelvora.enjoychirismusmerchants.base.APPApplication;
import com.pelvora.enjoychirismusmerchants.base.BasePresenter;
import com.pelvora.enjoychirismusmerchants.bean.MerchantHomeBean;
import com.pelvora.enjoychirismusmerchants.bean.NearbyUsersBean;
import com.pelvora.enjoychirismusmerchants.bean.RechargeBean;
import com.pelvora.enjoychirismusmerchants.bean.UserConversationBean;
import com.pelvora.enjoychirismusmerchants.http.OkHttpHelper;
import com.pelvora.enjoychirismusmerchants.http.SpotsCallBack;
import com.pelvora.enjoychirismusmerchants.ui.home.merchanthome.account.accountrecharge.AccountRechargeActivity;
import com.pelvora.enjoychirismusmerchants.utils.ToastUtils;

import okhttp3.Request;
import okhttp3.Response;

import java.util.HashMap;

public class MerchantHomePresenter extends BasePresenter<MerchantHomeContract.View>
        implements MerchantHomeContract.Presenter{
    /**
     * Passed to every SpotsCallBack and used for the error toasts.
     */
    private Context mContext;

    /**
     * The three constructors differ only in which screen is attached; each stores the same Context
     * field.
     */
    public MerchantHomePresenter(MerchantHomeFragment view, Context mContext) {
        attachView(view);
        this.mContext=mContext;
    }

    public MerchantHomePresenter(MerchantHomeThirdFragment view, Context mContext) {
        attachView(view);
        this.mContext=mContext;
    }

    public MerchantHomePresenter(AccountRechargeActivity view, Context mContext) {
        attachView(view);
        this.mContext=mContext;
    }

    @Override
    public void loadMerchantHome() {
        String url = "https://www.shop-api.example/merchants/merchants_index";

        HashMap<String, Object> map = new HashMap<>();

        SpotsCallBack<MerchantHomeBean> callback = new SpotsCallBack<MerchantHomeBean>(mContext,false) {

            @Override
            public void onFailure(Response response, int errorCode, Exception e) {
                mView.hideLoading();
            }

            @Override
            public void onSuccess(Response response, MerchantHomeBean merchantHomeBean) {
                if (merchantHomeBean == null) {
                    return;
                }
                if (merchantHomeBean.getCode() == 0) {
                    mView.showMerchantHome(merchantHomeBean);
                }
            }

            @Override
            public void onNetworkError(Request request, Exception e) {
                // The base network-error handling runs before the view hides its loading
                // indicator.
                super.onNetworkError(request, e);
                mView.hideLoading();
            }
        };
        OkHttpHelper.getInstance().post(url, map, callback);

    }

    @Override
    public void loadNearbyUsers(int page, String lng, String lat, String city_id, String sex) {
        String url;

        HashMap<String , Object > map=new HashMap<>();
        map.put("page",page);
        if (!TextUtils.isEmpty(lng)) {
            map.put("lng",lng);
        }
        if (!TextUtils.isEmpty(lat)) {
            map.put("lat",lat);
        }
        map.put("city_id",city_id);
        map.put("sex",sex);

        SpotsCallBack<NearbyUsersBean> callback = new SpotsCallBack<NearbyUsersBean>(mContext,false) {

            @Override
            public void onFailure(Response response, int errorCode, Exception e) {
                mView.hideLoading();
            }

            @Override
            public void onSuccess(Response response, NearbyUsersBean nearbyUsersBean) {
                if (nearbyUsersBean == null) {
                    return;
                }
                if (nearbyUsersBean.getCode() == 0) {
                    mView.hideLoading();
                    mView.showNearbyUsers(nearbyUsersBean);
                } else {
                    ToastUtils.showToast(mContext,nearbyUsersBean.getMsg());
                }
            }

            @Override
            public void onNetworkError(Request request, Exception e) {
                super.onNetworkError(request, e);
                mView.hideLoading();
            }
        };
        // User type picks the endpoint: 3 or 6 use the merchant nearby endpoint and 4 uses the
        // independent one. Any other type posts nothing, so no callback or view method runs.
        if (APPApplication.getInstance().getUserType() == 3||APPApplication.getInstance().getUserType() == 6) {
            url = "https://www.shop-api.example/merchants/nearby";
            OkHttpHelper.getInstance().post(url, map, callback);
        }else if (APPApplication.getInstance().getUserType() == 4){
            //独立
            url = "https://www.shop-api.example/merchants/independent_nearbyUser";
            OkHttpHelper.getInstance().post(url, map, callback);
        }
    }

    @Override
    public void loadConversation(String member_id) {
        String url;

        HashMap<String , Object > map=new HashMap<>();
        map.put("member_id",member_id);

        SpotsCallBack<UserConversationBean> callback = new SpotsCallBack<UserConversationBean>(mContext,false) {

            @Override
            public void onFailure(Response response, int errorCode, Exception e) {
                mView.hideLoading();
            }

            @Override
            public void onSuccess(Response response, UserConversationBean conversationBean) {
                if (conversationBean == null) {
                    return;
                }
                    // There is no code check here: any non-null bean goes to the view together
                    // with the requested member_id, so the view can tell which member it belongs
                    // to.
                    mView.showConversation(conversationBean,member_id);

            }

            @Override
            public void onNetworkError(Request request, Exception e) {
                super.onNetworkError(request, e);
                mView.hideLoading();
            }
        };

        //会话id
        url = "https://www.shop-api.example/merchants/get_conversation";
        OkHttpHelper.getInstance().post(url, map, callback);

    }

    @Override
    public void loadRechargeList() {
        String url;

        HashMap<String, Object> map = new HashMap<>();

        SpotsCallBack<RechargeBean> callback = new SpotsCallBack<RechargeBean>(mContext,false) {

            @Override
            public void onFailure(Response response, int errorCode, Exception e) {
                mView.hideLoading();
            }

            @Override
            public void onSuccess(Response response, RechargeBean rechargeBean) {
                if (rechargeBean == null) {
                    return;
                }
                if (rechargeBean.getCode() == 0) {
                    mView.hideLoading();
                    mView.showRecharge(rechargeBean);
                } else {
                    ToastUtils.showToast(mContext,rechargeBean.getMsg());
                }
            }

            @Override
            public void onNetworkError(Request request, Exception e) {
                super.onNetworkError(request, e);
                mView.hideLoading();
            }
        };
        url = "https://www.shop-api.example/merchants/recharge_list";
        OkHttpHelper.getInstance().post(url, map, callback);
    }
}
