/*
 * Loads and saves the user's profile and uploads its pictures. Pictures go up one at a time
 * through the Alibaba Cloud OSS SDK, and the comma-joined list of image URLs ends up under "imgs"
 * in the caller's params map. When the list is complete, the map is handed to the view's
 * saveUserInfo. The other two methods post the profile fields or fetch the editable profile, and
 * report back to the view through SpotsCallBack.
 */
package com.pelvora.enjoychirismusmerchants.ui.home.personalhome.userinfo;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.pelvora.enjoychirismusmerchants.base.APPApplication;
import com.pelvora.enjoychirismusmerchants.base.BasePresenter;
import com.pelvora.enjoychirismusmerchants.bean.BaseBean;
import com.pelvora.enjoychirismusmerchants.bean.PersonalTechBean;
import com.pelvora.enjoychirismusmerchants.http.OkHttpHelper;
import com.pelvora.enjoychirismusmerchants.http.SpotsCallBack;
import com.pelvora.enjoychirismusmerchants.utils.ToastUtils;

import okhttp3.Response;
import okhttp3.Request;

import java.util.HashMap;
import java.util.List;
import java.util.Random;

public class UserInfoPresenter extends BasePresenter<UserInfoContract.View> implements UserInfoContract.Presenter {

    private Context mContext;
    /**
     * Comma-separated image URLs built up across the recursive upload calls.
     */
    private String imgs="";
    /**
     * Index into pathList of the picture being handled; upload callbacks read and advance it.
     */
    public int numP=0;
    public UserInfoPresenter(UserInfoActivity userInfoActivity, Context mContext) {
        // Attaches the view so mView is set before any network callback can use it.
        attachView(userInfoActivity);
        this.mContext = mContext;
    }

    /**
     * Joins the current millisecond time with three random digits from 100 to 999; a time of 12345
     * and a draw of 42 give "12345142".
     */
    public String generateObjectKey() {
        Random random = new Random();
        int end2 = random.nextInt(900)+100;
        String key = String.valueOf(System.currentTimeMillis())+end2;
        return key;
    }
    public void uploadImages(final int numP, final List<String> pathList, final HashMap<String, Object> params) {
        this.numP=numP;
        if(this.numP==0){
            // The field survives between calls, so it is cleared only when a new chain starts at
            // index 0.
            imgs="";
        }
        // Paths that are already URLs are kept as they are; the others are uploaded one after another
        if (!TextUtils.isEmpty(pathList.get(this.numP))&&pathList.get(this.numP).indexOf("http")!=-1){
            final String objectKey = pathList.get(this.numP);

            if(this.numP==pathList.size()-1){
                imgs=imgs+objectKey;
            }else{
                // Both branches append the path with a trailing comma and advance the index before
                // recursing.
                if(this.numP==0){
                    this.numP++;
                    imgs=imgs+objectKey+",";
                }else{
                    imgs=imgs+objectKey+",";
                    this.numP++;
                }

                uploadImages(this.numP,pathList,params);
                return;
            }
            // Only reached when the last path was already remote, so the list is complete.
            params.put("imgs", imgs);
            mView.saveUserInfo(params);
        }else{
            final String objectKey0 = "personal/picture/" + generateObjectKey();
            // The local path at the current index is the file sent, stored under a fresh key in
            // the personal/picture folder.
            PutObjectRequest put = new PutObjectRequest("example-bucket", objectKey0,pathList.get(this.numP));
            put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                @Override
                public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                }
            });

            // The put is asynchronous, so the next picture starts only from onSuccess, which keeps
            // the uploads strictly one after another.
            APPApplication.getInstance().oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                @Override
                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                    // Reads the shared field rather than the parameter, since the recursion
                    // advances it.
                    if(UserInfoPresenter.this.numP==pathList.size()-1){
                        imgs=imgs+"http://example-bucket.oss.example/"+request.getObjectKey();
                        params.put("imgs", imgs);
                        mView.saveUserInfo(params);
                    }else{
                        imgs=imgs+"http://example-bucket.oss.example/"+request.getObjectKey()+",";
                        UserInfoPresenter.this.numP++;
                        uploadImages(UserInfoPresenter.this.numP,pathList,params);
                    }
                }
                @Override
                public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                    // 请求异常
                    if (clientException != null) {
                        clientException.printStackTrace();
                    }
                    // A failure ends the chain, so saveUserInfo is not called and the collected
                    // URLs are left unused.
                    mView.hideLoading();
                }
            });
        }

    }

    /**
     * 提交个人信息
     */
    public void submitPersonalInfo(String nickname, String wechaCode, String content, String appellation,HashMap<String, Object> params) {
        // Adds the text fields to the caller's map, which may already hold "imgs" from
        // uploadImages.
        params.put("nickname", nickname);
        params.put("wecha_code", wechaCode);
        params.put("content", content);
        params.put("appellation", appellation);
        SpotsCallBack callBack = new SpotsCallBack<BaseBean>(mContext, false) {
            @Override
            public void onFailure(Response response, int status, Exception e) {
                mView.hideLoading();
            }

            @Override
            public void onSuccess(Response response, BaseBean baseBack) {
                mView.hideLoading();
                // Passes the response bean to the view unchanged.
                mView.onSaveResult(baseBack);
            }

            @Override
            public void onNetworkError(Request request, Exception e) {
                super.onNetworkError(request, e);
                mView.hideLoading();
            }
        };
        OkHttpHelper.getInstance().post("https://www.api.example/merchants/indivi_edit", params, callBack);
    }

    /**
     * 获取编辑个人信息
     */
    public void loadPersonalTech() {
        HashMap<String, Object> params = new HashMap<>();
        // The request carries an empty parameter map.
        SpotsCallBack callBack = new SpotsCallBack<PersonalTechBean>(mContext, true) {
            @Override
            public void onFailure(Response response, int status, Exception e) {
                mView.hideLoading();
            }

            @Override
            public void onSuccess(Response response, PersonalTechBean personalTechBean) {
                // A null bean returns early without calling the view.
                if (personalTechBean==null)return;
                if (personalTechBean.getCode()==0) {
                    mView.hideLoading();
                    mView.showPersonalTech(personalTechBean);
                }else {
                    // A non-zero code shows the server's message as a toast instead of displaying
                    // the profile.
                    ToastUtils.showToast(mContext, personalTechBean.getMsg());
                }
            }

            @Override
            public void onNetworkError(Request request, Exception e) {
                super.onNetworkError(request, e);
                mView.hideLoading();
            }
        };
        OkHttpHelper.getInstance().post("https://www.api.example/merchants/indivi_select", params, callBack);
    }
}
