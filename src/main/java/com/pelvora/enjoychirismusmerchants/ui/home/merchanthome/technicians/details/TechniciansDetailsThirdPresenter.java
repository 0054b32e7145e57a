/*
 * Drives the technician details screen. It loads a technician's info and a city's project list,
 * uploads chosen pictures to Alibaba OSS, and posts create or update requests, reporting each
 * outcome to the attached view. uploadImages fills a caller-owned params map with image URLs and
 * hands it back through showUploadedImages. saveTechnician and updateTechnician add their fields
 * to a params map passed in and post it. Upload progress lives in numP and imgs, which the
 * recursive chain shares, so only one upload chain may run at a time.
 */
package com.pelvora.enjoychirismusmerchants.ui.home.merchanthome.technicians.details;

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
import com.pelvora.enjoychirismusmerchants.bean.TechDefaultProjectBean;
import com.pelvora.enjoychirismusmerchants.bean.TechniciansDetailsThirdBean;
import com.pelvora.enjoychirismusmerchants.http.OkHttpHelper;
import com.pelvora.enjoychirismusmerchants.http.SpotsCallBack;
import com.pelvora.enjoychirismusmerchants.utils.ToastUtils;

import okhttp3.Response;
import okhttp3.Request;

import java.util.HashMap;
import java.util.List;
import java.util.Random;

public class TechniciansDetailsThirdPresenter extends BasePresenter<TechniciansDetailsThirdContract.View> implements TechniciansDetailsThirdContract.Presenter {
    private Context mContext;
    /**
     * Index of the image being handled in the current upload chain; it is public and is
     * overwritten on each uploadImages call.
     */
    public int numP = 0;
    /**
     * URLs of the images after the first, each followed by a comma except the last; it is built up
     * across the chain and reset only when a chain starts at 0.
     */
    private String imgs = "";

    public TechniciansDetailsThirdPresenter(TechniciansDetailsThirdActivity mainActivity, Context mContext) {
        // The view is attached here, so mView is set for every callback below.
        attachView(mainActivity);
        this.mContext = mContext;
    }

    /**
     * Joins the current time in milliseconds with a random number from 100 to 999, e.g. time
     * 123456789 and 456 give "123456789456"; two calls in the same millisecond may repeat a key.
     */
    public String generateObjectKey() {
        Random r = new Random();
        int int1 = r.nextInt(900) + 100;
        String randomNumber = "" + System.currentTimeMillis() + int1;
        return randomNumber;
    }

    public void loadTechnician(int tech_id) {
        HashMap<String, Object> paramsArray = new HashMap<>();
        // Type 1 here and type 2 in updateTechnician tell the two uses of this endpoint apart.
        paramsArray.put("t_id", tech_id);
        paramsArray.put("type", 1);
        SpotsCallBack<TechniciansDetailsThirdBean> callBack = new SpotsCallBack<TechniciansDetailsThirdBean>(mContext, true) {
            @Override
            public void onFailure(Response response, int errorNo, Exception e) {
                mView.hideLoading();
            }

            @Override
            public void onSuccess(Response response, TechniciansDetailsThirdBean result) {
                if (result == null) {
                    return;
                }
                // Only code 0 reaches showTechnicianDetails; any other code is shown as a toast
                // with the server message.
                if (result.getCode() == 0) {
                    mView.hideLoading();
                    mView.showTechnicianDetails(result);
                } else {
                    ToastUtils.showToast(mContext, result.getMsg());
                }
            }

            @Override
            public void onNetworkError(Request request, Exception e) {
                super.onNetworkError(request, e);
                mView.hideLoading();
            }
        };
        OkHttpHelper.getInstance().post("https://www.merchant.example/merchants/update_technician_info", paramsArray, callBack);
    }

    /**
     * Writes into the caller's params map, so entries already there, such as image URLs put by
     * uploadImages, are posted along with these fields.
     */
    public void updateTechnician(int
                                         tech_id, String state, String name_nickname,
                                 String sex, String age, String business_identity,
                                 String shop_gps_x, String shop_gps_y, String shop_address_detail,
                                 String arr_hobby, String shop_province, String shop_city,
                                 String shop_area, String shop_street, String arr_server_id, HashMap<String, Object> params) {
        params.put("t_id", tech_id);
        params.put("type", 2);
        // Location and address are put only when non-empty, so a blank value keeps any earlier
        // entry in params; every other field is put even when null.
        if (!TextUtils.isEmpty(shop_gps_x)) {
            params.put("lon", shop_gps_x);
        }
        if (!TextUtils.isEmpty(shop_gps_y)) {
            params.put("lat", shop_gps_y);
        }
        if (!TextUtils.isEmpty(shop_address_detail)) {
            params.put("address", shop_address_detail);
        }
        params.put("nickname", name_nickname);
        params.put("sex", sex);
        params.put("age", age);
        params.put("appellation", business_identity);
        params.put("province", shop_province);
        params.put("city", shop_city);
        params.put("area", shop_area);
        params.put("street", shop_street);
        params.put("project_info", arr_server_id);
        // The reply goes to showResult whatever its code, so the view has to check the code
        // itself.
        SpotsCallBack<BaseBean> callBack = new SpotsCallBack<BaseBean>(mContext, false) {
            @Override
            public void onFailure(Response response, int errorNo, Exception e) {
                mView.hideLoading();
            }

            @Override
            public void onSuccess(Response response, BaseBean result) {
                if (result == null) {
                    return;
                }
                mView.hideLoading();
                mView.showResult(result);
            }

            @Override
            public void onNetworkError(Request request, Exception e) {
                super.onNetworkError(request, e);
                mView.hideLoading();
            }
        };
        OkHttpHelper.getInstance().post("https://www.merchant.example/merchants/update_technician_info", params, callBack);
    }

    /**
     * Uploads the images one after another; the first URL goes to "img",
     * the remaining ones are joined with commas into "img_list".
     */
    public void uploadImages(int j, List<String> selectedImages, HashMap<String, Object> params) {
        // Trace for [local a, hosted b, local c] from j = 0: step 0 uploads a and puts its bucket
        // URL in img; step 1 appends b and a comma to imgs without uploading; step 2 uploads c,
        // appends its URL, puts imgs into img_list and calls showUploadedImages.
        numP = j;
        // Only a chain starting at index 0 clears imgs; a later start appends to whatever the last
        // chain left.
        if (j == 0)
            imgs = "";
        // A path that is empty or has no "http" in it is uploaded as a local file, and one
        // containing "http" anywhere is kept as an existing URL. An empty list throws
        // IndexOutOfBoundsException here.
        if (TextUtils.isEmpty(selectedImages.get(numP)) || !(selectedImages.get(numP).indexOf("http") != -1)) {
                // The object is stored under the picture prefix with a key from generateObjectKey.
                PutObjectRequest put = new PutObjectRequest("merchant-bucket", "merchant/thch/picture/" +
                        generateObjectKey(), selectedImages.get(numP));
            put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                @Override
                public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                    Log.d("PutObject", "currentSize: " + currentSize + " totalSize: " + totalSize);
                }
            });
            // The next upload starts only after this one succeeds, so URLs keep the order of the
            // list. A failure logs and hides loading, so the chain stops and showUploadedImages is
            // never called.
            APPApplication.getInstance().oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                @Override
                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                    // For the last image with a one-item list, its URL goes to img and img_list is
                    // set to imgs, which is empty for a chain started at 0. With more items, the
                    // URL ends imgs without a comma.
                    if (numP == selectedImages.size() - 1) {
                        if (numP == 0) {
                            params.put("img", "http://merchant-bucket.oss.example/" + request.getObjectKey());
                        } else {
                            imgs = imgs + "http://merchant-bucket.oss.example/" + request.getObjectKey();
                        }
                        params.put("img_list", imgs);
                        mView.showUploadedImages(params);
                    } else {
                        if (numP == 0) {
                            params.put("img", "http://merchant-bucket.oss.example/" + request.getObjectKey());
                        } else {
                            imgs = imgs + "http://merchant-bucket.oss.example/" + request.getObjectKey() + ",";
                        }
                        // numP is advanced before recursing, so the next call picks up the
                        // following index.
                        numP = numP + 1;
                        uploadImages(numP, selectedImages, params);
                    }
                }

                @Override
                public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                    if (clientExcepion != null) {
                        // 本地异常如网络异常等
                        clientExcepion.printStackTrace();
                    }
                    // params keeps any img entry already put, and imgs and numP keep their values
                    // from the failed step.
                    mView.hideLoading();
                }
            });
        } else {
            // A hosted image's URL is used as is, under the same img and imgs rules as an upload
            // but with no callback, so a run of hosted images recurses at once.
            if (selectedImages.size() > 1) {
                if (numP != selectedImages.size() - 1) {
                    if (numP == 0) {
                        params.put("img", selectedImages.get(numP));
                    } else {
                        imgs = imgs + selectedImages.get(numP) + ",";
                    }
                    j = j + 1;
                    uploadImages(j, selectedImages, params);
                } else {
                    imgs = imgs + selectedImages.get(numP);
                    params.put("img_list", imgs);
                    mView.showUploadedImages(params);
                }
            } else {
                // A one-item list with a hosted URL puts it in img; img_list gets imgs, which is
                // empty for a chain started at 0.
                params.put("img", selectedImages.get(numP));
                params.put("img_list", imgs);
                mView.showUploadedImages(params);
            }
        }
    }

    /**
     * Requests the projects offered in a merchant city; a code 0 reply goes to showTechProjects
     * and any other code is shown as a toast.
     */
    public void loadTechProjects(String merchant_city) {
        HashMap<String, Object> paramsArray = new HashMap<>();
        paramsArray.put("city", merchant_city);
        SpotsCallBack<TechDefaultProjectBean> callBack = new SpotsCallBack<TechDefaultProjectBean>(mContext, true) {
            @Override
            public void onFailure(Response response, int errorNo, Exception e) {
                mView.hideLoading();
            }

            @Override
            public void onSuccess(Response response, TechDefaultProjectBean result) {
                if (result == null) {
                    return;
                }
                if (result.getCode() == 0) {
                    mView.hideLoading();
                    mView.showTechProjects(result);
                } else {
                    ToastUtils.showToast(mContext, result.getMsg());
                }
            }

            @Override
            public void onNetworkError(Request request, Exception e) {
                super.onNetworkError(request, e);
                mView.hideLoading();
            }
        };
        OkHttpHelper.getInstance().post("https://www.merchant.example/merchants/show_tech_project", paramsArray, callBack);
    }

    /**
     * Posts a new technician to the save endpoint, adding phone, SMS code, personal details,
     * location, IM user and projects to the caller's params, which may already hold image URLs
     * from uploadImages.
     */
    public void saveTechnician(String tech_phone, String smsCode, String nickname,
                               String name, String sex, String age,
                               String appellation, String shop_gps_x, String shop_gps_y,
                               String shop_address_detail, String im_user, String shop_province,
                               String shop_city, String shop_area, String shop_street, String arr_server_id, HashMap<String, Object> params) {
        params.put("mobile", tech_phone);
        params.put("code", smsCode);
        params.put("age", age);
        // Same rule as updateTechnician: a blank location or address keeps any entry already in
        // params.
        if (!TextUtils.isEmpty(shop_gps_x)) {
            params.put("lon", shop_gps_x);
        }
        if (!TextUtils.isEmpty(shop_gps_y)) {
            params.put("lat", shop_gps_y);
        }
        if (!TextUtils.isEmpty(shop_address_detail)) {
            params.put("address", shop_address_detail);
        }
        params.put("nickname", nickname);
        params.put("name", name);
        params.put("sex", sex);
        params.put("appellation", appellation);
        params.put("mobile", tech_phone);
        params.put("code", smsCode);
        params.put("im_user", im_user);
        params.put("province", shop_province);
        params.put("city", shop_city);
        params.put("area", shop_area);
        params.put("street", shop_street);
        params.put("project_info", arr_server_id);
        // As in updateTechnician, the reply reaches showResult whatever its code; only a null body
        // is dropped.
        SpotsCallBack<BaseBean> callBack = new SpotsCallBack<BaseBean>(mContext, false) {
            @Override
            public void onFailure(Response response, int errorNo, Exception e) {
                mView.hideLoading();
            }

            @Override
            public void onSuccess(Response response, BaseBean result) {
                if (result == null) {
                    return;
                }
                mView.hideLoading();
                mView.showResult(result);
            }

            @Override
            public void onNetworkError(Request request, Exception e) {
                super.onNetworkError(request, e);
                mView.hideLoading();
            }
        };
        OkHttpHelper.getInstance().post("https://www.merchant.example/merchants/save_techncian_v8", params, callBack);
    }
}
