/*
 * Uploads a store's photos to OSS one at a time, then hands the collected URLs to the view for
 * submission; it also reads and saves the store's basic info through one HTTP endpoint.
 * uploadImages walks the path list recursively. It reuses entries that already hold an http URL
 * and uploads local paths, keeping its progress in the numP and imgs fields across calls and async
 * callbacks. The view's submitStoreInfo runs only after the last entry, and hideLoading runs when
 * an upload or request fails. loadBasicInfo and saveBasicInfo post to the same URL and differ in
 * the type value and the result bean.
 */
package com.pelvora.enjoychirismusmerchants.ui.home.merchanthome.store;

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
import com.pelvora.enjoychirismusmerchants.bean.BaseBean;
import com.pelvora.enjoychirismusmerchants.bean.StoreInfoBean;
import com.pelvora.enjoychirismusmerchants.http.OkHttpHelper;
import com.pelvora.enjoychirismusmerchants.http.SpotsCallBack;
import com.pelvora.enjoychirismusmerchants.utils.ToastUtils;

import okhttp3.Request;
import okhttp3.Response;

import java.util.HashMap;
import java.util.List;
import java.util.Random;

public class StoreInfoPresenter extends BasePresenter<StoreInfoContract.View> implements StoreInfoContract.Presenter {
    private Context mContext;
    /**
     * Index of the list entry being handled, shared by the recursive calls and the upload
     * callback, which reads it to decide where the new URL goes; since uploads run one after
     * another, it still matches the request when onSuccess runs.
     */
    public int numP = 0;
    /**
     * Comma-joined URLs of the entries after the first, built up across calls and written to
     * params only once the last entry is reached.
     */
    private String imgs = "";

    public StoreInfoPresenter(StoreInfoActivity view, Context context) {
        attachView(view);
        this.mContext = context;
    }

    /**
     * Walks mPathList1 from numPath to the end, one entry per call. Entry 0 becomes "logo_photo";
     * the rest are joined into "imgs" with no trailing comma. For example, three paths give
     * logo_photo = URL0 and imgs = "URL1,URL2". One path gives logo_photo and an empty imgs.
     * submitStoreInfo fires once, after the last entry.
     */
    public void uploadImages(int numPath, List<String> mPathList1, HashMap<String, Object> params) {
        this.numP = numPath;
        // Index 1 is the first entry appended to imgs, so clearing here drops text left from an
        // earlier run before the new list is built.
        if (numP == 1) {
            imgs = "";
        }
        // A non-empty entry containing http is taken as already uploaded and used as it is;
        // anything else is treated as a local file path and uploaded.
        if (!TextUtils.isEmpty(mPathList1.get(numP)) && mPathList1.get(numP).indexOf("http") != -1) {
            String url = mPathList1.get(numP);
            if (mPathList1.size() > 1) {
                // Last of several entries: it closes imgs without a trailing comma and falls
                // through to the submit below.
                if (numP == mPathList1.size() - 1) {
                    imgs += url;
                    params.put("imgs", imgs);
                } else {
                    if (numP == 0) {
                        params.put("logo_photo", url);
                    } else {
                        imgs += url + ",";
                    }
                    numP++;
                    uploadImages(numP, mPathList1, params);
                    // Return so submitStoreInfo runs only from the call that handles the last
                    // entry.
                    return;
                }
            } else {
                // A single entry serves only as the logo, and imgs is sent empty.
                params.put("logo_photo", url);
                params.put("imgs", "");
            }
            mView.submitStoreInfo(params);
        } else {
            // The object key is a fixed prefix plus a time-and-random suffix; the third argument
            // is the local file to send.
            PutObjectRequest put = new PutObjectRequest("example-bucket", "merchant/store/" + this.generateUniqueKey(), mPathList1.get(numP));
            put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                @Override
                public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                    Log.d("PutObject", "currentSize: " + currentSize + " totalSize: " + totalSize);
                }
            });
            // The upload runs asynchronously and the next entry starts only from onSuccess, so at
            // most one upload is in flight and numP advances in list order.
            APPApplication.getInstance().oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                @Override
                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                    // Same placement rules as the branch for already-uploaded entries, but the URL
                    // is the fixed host joined with the object key this request was sent with.
                    if (mPathList1.size() > 1) {
                        if (numP == mPathList1.size() - 1) {
                            imgs += "http://oss.example/" + request.getObjectKey();
                            params.put("imgs", imgs);
                            mView.submitStoreInfo(params);
                            return;
                        } else {
                            if (numP == 0) {
                                params.put("logo_photo", "http://oss.example/" + request.getObjectKey());
                            } else {
                                imgs += "http://oss.example/" + request.getObjectKey() + ",";
                            }
                            numP++;
                            uploadImages(numP, mPathList1, params);
                        }
                    } else {
                        params.put("logo_photo", "http://oss.example/" + request.getObjectKey());
                        params.put("imgs", "");
                        mView.submitStoreInfo(params);
                    }
                }

                // A failure logs and hides loading. Nothing advances and submitStoreInfo is not called.
                @Override
                public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                    // 请求异常。
                    if (clientException != null) {
                        clientException.printStackTrace();
                    }
                    mView.hideLoading();
                }
            });
        }
    }

    /**
     * Builds an object-key suffix: current time in milliseconds followed by a three-digit random
     * number from 100 to 999, since nextInt(900) yields 0 to 899. For example, 12345 ms and 678
     * give "12345678". Two calls in the same millisecond get the same key with a chance of 1 in
     * 900.
     */
    public String generateUniqueKey() {

        int randomNum = new Random().nextInt(900) + 100;
        StringBuilder uniqueKey = new StringBuilder();
        uniqueKey.append(System.currentTimeMillis());
        uniqueKey.append(randomNum);
        return uniqueKey.toString();
    }

    /**
     * Writes the given fields into the caller's map, changing it in place, then posts it with type
     * 2. Keys already in the map are sent too, and the ones set here overwrite theirs.
     */
    public void saveBasicInfo(final String name, String address, String city_id, double lat, double lon, String service_time_start, String service_time_end
            , int is_status, String province, String city, String area, String street, HashMap<String, Object> map) {
        map.put("name", name);
        map.put("address", address);
        map.put("city_id", city_id);
        map.put("lat", lat);
        map.put("lon", lon);
        map.put("province", province);
        map.put("city", city);
        map.put("area", area);
        map.put("street", street);
        map.put("service_time_start", service_time_start);
        map.put("service_time_end", service_time_end);
        map.put("is_status", is_status);
        map.put("type", 2);
        SpotsCallBack spotsCallBack = new SpotsCallBack<BaseBean>(mContext, false) {
            @Override
            public void onSuccess(Response response, BaseBean entity) {
                // A null body returns without calling the view, so loading stays shown.
                if (null == entity) {
                    return;
                }
                // Code 0 means success; any other code shows the server message as a toast and
                // leaves loading shown, since hideLoading is not called on that path.
                if (0 == entity.getCode()) {    //成功
                    mView.hideLoading();
                    mView.handleEditResult(entity);
                } else {
                    ToastUtils.showToast(mContext, entity.getMsg());
                }
            }

            @Override
            public void onFailure(Response response, int code, Exception e) {
                mView.hideLoading();
            }

            @Override
            public void onNetworkError(Request request, Exception e) {
                // Lets the base callback handle the network error first, then hides loading.
                super.onNetworkError(request, e);
                mView.hideLoading();
            }
        };

        OkHttpHelper.getInstance().post("https://api.example/merchants/basic_info", map, spotsCallBack);
    }

    /**
     * Requests the current info by posting only type 1 to the URL saveBasicInfo uses; on code 0
     * the bean goes to showStoreInfo.
     */
    public void loadBasicInfo() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("type", 1);
        SpotsCallBack mBack = new SpotsCallBack<StoreInfoBean>(mContext, true) {
            @Override
            public void onSuccess(Response response, StoreInfoBean entity) {
                if (null == entity) {
                    return;
                }
                if (0 == entity.getCode()) {    //成功
                    mView.hideLoading();
                    mView.showStoreInfo(entity);
                } else {
                    ToastUtils.showToast(mContext, entity.getMsg());
                }

            }

            @Override
            public void onFailure(Response response, int code, Exception e) {
                mView.hideLoading();
            }

            @Override
            public void onNetworkError(Request request, Exception e) {
                super.onNetworkError(request, e);
                mView.hideLoading();
            }
        };
        OkHttpHelper.getInstance().post("https://api.example/merchants/basic_info", map, mBack);

    }

}
