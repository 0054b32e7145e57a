/*
 * Loads the data behind the personal home screen: the home summary, the nearby-user list, a
 * member's conversation and the recharge list. Each loader builds a HashMap of POST parameters and
 * an anonymous SpotsCallBack built with mContext and false. It posts them through the OkHttpHelper
 * singleton, and the callback reports results to the view through mView. In all four callbacks,
 * onFailure and onNetworkError only hide the loading state. The success handlers differ in how
 * they check the response code. The view must be attached in the constructor before any loader
 * runs, because every callback reports through mView.
 */
package com.pelvora.enjoychirismusmerchants.ui.home.personalhome;

import android.content.Context;
import android.text.TextUtils;

import com.pelvora.enjoychirismusmerchants.base.APPApplication;
import com.pelvora.enjoychirismusmerchants.base.BasePresenter;
import com.pelvora.enjoychirismusmerchants.bean.NearbyUsersBean;
import com.pelvora.enjoychirismusmerchants.bean.PersonalHomeBean;
import com.pelvora.enjoychirismusmerchants.bean.RechargeBean;
import com.pelvora.enjoychirismusmerchants.bean.UserConversationBean;
import com.pelvora.enjoychirismusmerchants.http.OkHttpHelper;
import com.pelvora.enjoychirismusmerchants.http.SpotsCallBack;
import com.pelvora.enjoychirismusmerchants.utils.ToastUtils;

import okhttp3.Request;
import okhttp3.Response;

import java.util.HashMap;

public class PersonalHomePresenter extends BasePresenter<PersonalHomeContract.View> implements PersonalHomeContract.Presenter {
    /**
     * Context handed to every SpotsCallBack and to ToastUtils. It comes from the second
     * constructor argument, not from the fragment.
     */
    private Context mContext;
    public PersonalHomePresenter(PersonalHomeFragment fragment,Context appCompatActivity) {
        // Attaching comes first, because every callback below calls mView and none of them checks
        // it for null.
        attachView(fragment);
        mContext = appCompatActivity;
    }

    /**
     * Posts an empty parameter map. The view is updated only when the response code is 0 and data
     * is non-null. Any other successful response is dropped with no message and no hideLoading
     * call here.
     */
    public void loadHome(){
        HashMap<String,Object> params = new HashMap<>();
        SpotsCallBack<PersonalHomeBean> spotsCallBack = new SpotsCallBack<PersonalHomeBean>(mContext,false) {

            @Override
            public void onFailure(Response response, int errCode, Exception e) {
                mView.hideLoading();
            }

            @Override
            public void onNetworkError(Request request, Exception e) {
                // This keeps the base class's network-error handling before hiding the loading
                // state. The onFailure overrides do not call super.
                super.onNetworkError(request, e);
                mView.hideLoading();
            }

            @Override
            public void onSuccess(Response response, PersonalHomeBean personalHomeBean) {
                // A null body ends the callback early and leaves the view untouched.
                if (personalHomeBean==null)
                    return;
                if (personalHomeBean.getCode()==0){

                    if (personalHomeBean.getData()==null)
                        return;

                    mView.showPersonalHome(personalHomeBean);

                }
            }
        };
        OkHttpHelper.getInstance().post("https://www.merchant.example/merchants/independent_index",params,spotsCallBack);
    }
    /**
     * page is always sent. lng and lat are sent only when non-empty, so a caller with no location
     * can pass null or "" and those keys are left out. city_id and sex are put even when null.
     */
    public void loadNearbyUsers(int page,String lng,String lat,String city_id,String sex){
        HashMap<String,Object> params = new HashMap<>();
        params.put("page",page);
        if (!TextUtils.isEmpty(lng))
            params.put("lng", lng);
        if (!TextUtils.isEmpty(lat)){
            params.put("lat", lat);
        }
        params.put("city_id", city_id);
        params.put("sex", sex);

        SpotsCallBack<NearbyUsersBean> spotsCallBack = new SpotsCallBack<NearbyUsersBean>(mContext,false) {
            @Override
            public void onFailure(Response response, int errCode, Exception e) {
                mView.hideLoading();
            }

            @Override
            public void onNetworkError(Request request, Exception e) {
                super.onNetworkError(request, e);
                mView.hideLoading();
            }

            @Override
            public void onSuccess(Response response, NearbyUsersBean root) {
                if (root==null)
                    return;

                // Code 0 shows the list. Any other code toasts the server's msg. Loading is hidden
                // in both branches.
                if (root.getCode()==0){
                    mView.hideLoading();
                    mView.showNearbyUsers(root);
                }else {
                    mView.hideLoading();
                    ToastUtils.showToast(mContext,root.getMsg());
                }


            }
        };

        //根据用户类型选择接口
        if(APPApplication.getInstance().getUserType() == 3 || APPApplication.getInstance().getUserType() == 6) {
            // User types 3 and 6 share this endpoint and type 4 uses the one below. For any other
            // type nothing is posted and no callback runs, so the view gets no hideLoading from
            // this method.
            OkHttpHelper.getInstance().post("https://www.merchant.example/merchants/nearby",params,spotsCallBack);
        } else if(APPApplication.getInstance().getUserType() == 4){
            OkHttpHelper.getInstance().post("https://www.merchant.example/merchants/independent_nearbyUser",params,spotsCallBack);
        }
    }
    /**
     * Sends member_id and passes the same id back with the response. This lets the view tell which
     * member the conversation belongs to.
     */
    public void loadConversation(String mId){
        HashMap<String,Object> params = new HashMap<>();
        params.put("member_id", mId);
        SpotsCallBack<UserConversationBean> spotsCallBack = new SpotsCallBack<UserConversationBean>(mContext,false) {
            @Override
            public void onFailure(Response response, int errCode, Exception e) {
                mView.hideLoading();
            }

            @Override
            public void onNetworkError(Request request, Exception e) {
                super.onNetworkError(request, e);
                mView.hideLoading();
            }

            @Override
            public void onSuccess(Response response, UserConversationBean root) {
                // Unlike the other loaders, the response code is not checked. Any non-null body,
                // even one with a non-zero code, reaches showConversation.
                if (root==null)
                    return;

                mView.showConversation(root,mId);


            }
        };
        OkHttpHelper.getInstance().post("https://www.merchant.example/merchants/get_conversation",params,spotsCallBack);
    }
    //充值列表
    public void loadRechargeList(){
        // The recharge list needs no parameters, so the map stays empty.
        HashMap<String,Object> params = new HashMap<>();
        SpotsCallBack<RechargeBean> spotsCallBack = new SpotsCallBack<RechargeBean>(mContext,false) {

            @Override
            public void onFailure(Response response, int errCode, Exception e) {
                mView.hideLoading();
            }

            @Override
            public void onNetworkError(Request request, Exception e) {
                super.onNetworkError(request, e);
                mView.hideLoading();

            }

            @Override
            public void onSuccess(Response response, RechargeBean personalHomeBean) {
                if (personalHomeBean==null)
                    return;
                // Same rule as the nearby list: code 0 shows the list, any other code toasts msg,
                // and loading is hidden either way.
                if (personalHomeBean.getCode()==0){
                    mView.hideLoading();
                    mView.showRechargeList(personalHomeBean);
                }else {
                    mView.hideLoading();
                    ToastUtils.showToast(mContext,personalHomeBean.getMsg());
                }

            }
        };
        OkHttpHelper.getInstance().post("https://www.merchant.example/merchants/recharge_list",params,spotsCallBack);

    }


}
