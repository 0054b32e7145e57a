/*
 * Uploads a screen's chosen images one at a time to object storage through the application-wide
 * oss client, stores each image's public URL in a caller-supplied map under a field name picked by
 * its index, and hands the filled map to the view. The two submit methods add form fields to a
 * map, POST it, and either report the parsed bean to the view or hide loading on failure. Each
 * upload step is started from the previous step's success callback. The callbacks read the shared
 * numP field to decide which field to fill, so a chain's current index lives in the presenter
 * rather than in each call.
 */
package com.pelvora.enjoychirismusmerchants.ui.register;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.pelvora.enjoychirismusmerchants.base.APPApplication;
import com.pelvora.enjoychirismusmerchants.base.BasePresenter;
import com.pelvora.enjoychirismusmerchants.bean.MerchantAuthorizationBean;
import com.pelvora.enjoychirismusmerchants.bean.PersonalAuthorizationBean;
import com.pelvora.enjoychirismusmerchants.http.OkHttpHelper;
import com.pelvora.enjoychirismusmerchants.http.SpotsCallBack;

import okhttp3.Request;
import okhttp3.Response;

import java.util.HashMap;
import java.util.List;
import java.util.Random;

public class RegisterPresenter extends BasePresenter<RegisterContract.View> implements RegisterContract.Presenter {
    /**
     * Context passed to every SpotsCallBack built by the submit methods.
     */
    private Context mContext;

    /**
     * Both constructors do the same work and differ only in which screen type is attached as the
     * view.
     */
    public RegisterPresenter(MerchantAuthorizationActivity view, Context mContext) {
        attachView(view);
        this.mContext = mContext;
    }

    public RegisterPresenter(PersonalAuthorizationActivity view, Context mContext) {
        attachView(view);
        this.mContext = mContext;
    }

    /**
     * Builds an object-key suffix from the current time in milliseconds followed by a three-digit
     * random number. For example, 1234567 ms and a draw of 57 give 57 + 100 = 157 and the suffix
     * "1234567157".
     */
    public String generateUniqueSuffix() {
        // nextInt(900) yields 0..899, so adding 100 keeps the number in 100..999 and always three
        // digits long.
        int rand = new Random().nextInt(900) + 100;
        String suffix = "" + System.currentTimeMillis() + rand;
        return suffix;
    }

    /**
     * 上传商户认证证件
     */
    HashMap<String, Object> imageParam = new HashMap<>();
    /**
     * Index of the image being uploaded. It is set at the start of each upload call and read again
     * when that upload's callback fires, so another chain must not change it while an upload is in
     * flight.
     */
    public int numP = 0;

    /**
     * Uploads listP from index i onward, one image per call. Each success stores a URL and
     * recurses with the next index. listP needs at least three entries. A failed upload ends the
     * chain and hides loading, and showRegisterResult is then not called.
     */
    @Override
    public void uploadMerchantImages(int i, List<String> listP, HashMap<String, Object> imageParam) {
        // Stored in the field because the anonymous callback below reads numP, not i.
        numP = i;
        PutObjectRequest put = null;
        // Index 0 goes under the business-licence prefix and every other index under the ID-card
        // prefix, each with a fresh suffix.
        if (numP == 0) {
            put = new PutObjectRequest("lefujin", "merchant/businesslicense/" + generateUniqueSuffix(), listP.get(numP));
        } else {
            put = new PutObjectRequest("lefujin", "merchant/idcard/" + generateUniqueSuffix(), listP.get(numP));
        }

        // Progress is only logged and does not update the view.
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                // 已上传数据大小。
                Log.d("PutObject", "currentSize: " + currentSize + " totalSize: " + totalSize);
            }
        });

        // On success, index 0 fills business_photo, index 1 fills head_photo, and index 2 fills
        // emblem_photo and ends the chain. Each stored value is the fixed image-host prefix plus
        // the object key just written.
        APPApplication.getInstance().oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                if (numP == 0) {
                    imageParam.put("business_photo", "http://images.merchant.example/" + request.getObjectKey());
                } else if (numP == 1) {
                    imageParam.put("head_photo", "http://images.merchant.example/" + request.getObjectKey());
                } else if (numP == 2) {
                    imageParam.put("emblem_photo", "http://images.merchant.example/" + request.getObjectKey());
                    // The view receives the same map that was passed in, now holding all three
                    // URLs.
                    mView.showRegisterResult(imageParam);
                    return;
                } else {
                    // Any index above 2 stores nothing and stops without notifying the view.
                    return;
                }
                // Starting the next step from inside onSuccess keeps uploads strictly sequential:
                // index 1 starts only after index 0 has succeeded.
                numP = numP + 1;
                uploadMerchantImages(numP, listP, imageParam);
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // Only the client-side exception is printed, and a service exception is not
                // logged. URLs already stored stay in the map.
                if (clientException != null) {
                    clientException.printStackTrace();
                }
                mView.hideLoading();
            }
        });

    }

    /**
     * 商户认证
     */
    @Override
    public void submitMerchantAuthorization(String name, String address, String province, String city, String merid, String street, String cityid, String county, String longitude, String latitude,
                                            String merType, String status, String tel, String fullname, String idcardnumber, String firm_name, String l_number,
                                            String l_legal, String l_money, String create_date, String l_address, String l_status, String l_scope, HashMap<String, Object> registerPhoto) {
        // Adds the form fields to registerPhoto, which already carries the photo URLs from the
        // upload chain, so one POST sends fields and images together. Any existing key with the
        // same name is overwritten.
        registerPhoto.put("name", name);
        registerPhoto.put("address", address);
        registerPhoto.put("province", province);
        registerPhoto.put("city", city);
        // The merid argument is sent under the key "area".
        registerPhoto.put("area", merid);
        registerPhoto.put("street", street);
        registerPhoto.put("cityid", cityid);
        registerPhoto.put("county", county);
        registerPhoto.put("longitude", longitude);
        registerPhoto.put("latitude", latitude);
        registerPhoto.put("mer_type", merType);
        registerPhoto.put("status", status);
        registerPhoto.put("tel", tel);
        registerPhoto.put("fullname", fullname);
        registerPhoto.put("idcardnumber", idcardnumber);
        registerPhoto.put("firm_name", firm_name);
        registerPhoto.put("l_number", l_number);
        registerPhoto.put("l_legal", l_legal);
        registerPhoto.put("l_money", l_money);
        registerPhoto.put("create_date", create_date);
        registerPhoto.put("l_address", l_address);
        registerPhoto.put("l_status", l_status);
        registerPhoto.put("l_scope", l_scope);

        SpotsCallBack<MerchantAuthorizationBean> spotsCallBack = new SpotsCallBack<MerchantAuthorizationBean>(mContext, false) {

            @Override
            public void onFailure(Response response, int code, Exception e) {
                mView.hideLoading();
            }

            @Override
            public void onSuccess(Response response, MerchantAuthorizationBean merchantAuthorizationBean) {

                // A null parsed bean leads to no view call at all.
                if (merchantAuthorizationBean == null) {
                    return;
                }
                mView.showMerchantAuthorization(merchantAuthorizationBean);
            }

            @Override
            public void onNetworkError(Request request, Exception e) {
                // The base handling runs first and then loading is hidden; onFailure above does
                // not call the base method.
                super.onNetworkError(request, e);
                mView.hideLoading();
            }


        };
        // Posts the combined map as the request body, and the outcome arrives in spotsCallBack.
        OkHttpHelper.getInstance().post("https://api.merchant.example/merchants/auth", registerPhoto, spotsCallBack);

    }

    @Override
    public void submitPersonalAuthorization(String fullName, String gender, String idcardnumber, String nickname, String address, String idcardOustartdate, String cityid,
                                            String idcardOudate, String longitude, String latitude, String server_type, HashMap<String, Object> loginPhoto) {
        // Adds the personal form fields to loginPhoto, which holds the four photo entries filled
        // by uploadPersonalImages.
        loginPhoto.put("fullname", fullName);
        loginPhoto.put("gender", gender);
        loginPhoto.put("idcardnumber", idcardnumber);
        loginPhoto.put("nickname", nickname);
        // The server_type argument is sent under the key "service_type".
        loginPhoto.put("service_type", server_type);
        loginPhoto.put("cityid", cityid);
        loginPhoto.put("address", address);
        loginPhoto.put("longitude", longitude);
        loginPhoto.put("latitude", latitude);
        SpotsCallBack<PersonalAuthorizationBean> spotsCallBack = new SpotsCallBack<PersonalAuthorizationBean>(mContext, false) {

            @Override
            public void onFailure(Response response, int code, Exception e) {
                mView.hideLoading();
            }

            @Override
            public void onSuccess(Response response, PersonalAuthorizationBean PersonalAuthorizationBean) {

                if (PersonalAuthorizationBean == null) {
                    return;
                }
                mView.showPersonalAuthorization(PersonalAuthorizationBean);
            }

            @Override
            public void onNetworkError(Request request, Exception e) {
                super.onNetworkError(request, e);
                mView.hideLoading();
            }


        };
        // Posts the combined map to the personal-auth endpoint, and the outcome arrives in
        // spotsCallBack.
        OkHttpHelper.getInstance().post("https://api.merchant.example/merchants/personal_auth", loginPhoto, spotsCallBack);

    }

    /**
     * The personal chain covers indexes 0..3, so listP needs four entries. A non-empty entry
     * containing "http" is taken as already uploaded: it is stored under its index's field without
     * an upload, and the chain moves on, or ends at index 3. Empty entries fall through to an upload.
     */
    @Override
    public void uploadPersonalImages(int i, List<String> listP, HashMap<String, Object> loginPhoto) {

        // Stored in the field because the upload callback below reads numP when it fires.
        numP = i;

        if (!TextUtils.isEmpty(listP.get(numP)) && listP.get(numP).indexOf("http") != -1) {
            // The key order matches the upload callback: index 0 is person_photo, 1 is
            // certificate, 2 is head_photo and 3 is emblem_photo. If listP entry 1 already
            // contains http, it is stored unchanged and the chain goes straight to index 2.
            loginPhoto.put(new String[]{"person_photo", "certificate", "head_photo", "emblem_photo"}[numP], listP.get(numP));
            if (numP == 3) {
                mView.showLoginResult(loginPhoto);
                return;
            }
            numP = numP + 1;
            // This recursion is synchronous, so a run of already-uploaded entries is walked
            // without any network call.
            uploadPersonalImages(numP, listP, loginPhoto);
            return;
        }

        PutObjectRequest put = null;
        // Index 0 goes under the personal picture prefix and the rest under the ID-card prefix.
        if (numP == 0) {
            put = new PutObjectRequest("lefujin", "personal/picture/" + generateUniqueSuffix(), listP.get(numP));
        } else {
            put = new PutObjectRequest("lefujin", "personal/idcard/" + generateUniqueSuffix(), listP.get(numP));
        }

        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                // 已上传数据大小。
                Log.d("PutObject", "currentSize: " + currentSize + " totalSize: " + totalSize);
            }
        });

        APPApplication.getInstance().oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                // Uses the same index-to-key mapping as the array above, with the image-host
                // prefix plus the new object key as the value.
                if (numP == 0) {
                    loginPhoto.put("person_photo", "http://images.merchant.example/" + request.getObjectKey());
                } else if (numP == 1) {
                    loginPhoto.put("certificate", "http://images.merchant.example/" + request.getObjectKey());
                } else if (numP == 2) {
                    loginPhoto.put("head_photo", "http://images.merchant.example/" + request.getObjectKey());
                } else if (numP == 3) {
                    loginPhoto.put("emblem_photo", "http://images.merchant.example/" + request.getObjectKey());
                    // Index 3 finishes the chain and hands the view the complete map.
                    mView.showLoginResult(loginPhoto);
                    return;
                } else {
                    return;
                }

                // The next step starts only from this success callback, so uploads within a chain
                // never overlap.
                numP = numP + 1;
                uploadPersonalImages(numP, listP, loginPhoto);
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                if (clientException != null) {
                    // 本地异常如网络异常等
                    clientException.printStackTrace();
                }
                // Hides loading on any failure, and entries stored before the failed index remain
                // in loginPhoto.
                mView.hideLoading();
            }
        });

    }

}
