/*
 * Presenter for a technician screen that loads, updates and saves a technician's details through
 * the merchant HTTP API and uploads the technician's images to OSS. Each network call posts a
 * parameter map through OkHttpHelper with a SpotsCallBack. On success with code 0, the callback
 * hides the view's loading state and passes the bean to the matching show method. The three upload
 * methods walk an image list one index at a time, and each step starts the next only after the
 * current image is done. The fields numP and imgs carry the current index and the growing
 * comma-joined URL list between steps, so only one chain can run at a time. Each chain writes
 * image URLs into the caller's map and hands that map to the view. A failed upload stops the chain
 * after hideLoading.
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
import com.pelvora.enjoychirismusmerchants.bean.TechniciansDetailsBean;
import com.pelvora.enjoychirismusmerchants.http.OkHttpHelper;
import com.pelvora.enjoychirismusmerchants.http.SpotsCallBack;
import com.pelvora.enjoychirismusmerchants.utils.ToastUtils;

import okhttp3.Response;
import okhttp3.Request;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * 技师详细 逻辑
 */

public class TechniciansDetailsPresenter extends BasePresenter<TechniciansDetailsContract.View> implements
        TechniciansDetailsContract.Presenter {


    /**
     * Index of the image being handled by the running upload chain; the OSS success callbacks read
     * this field rather than a captured copy, so it must not change while an upload is in flight.
     */
    public int numP;

    /**
     * Used to build every SpotsCallBack and to show the server's error messages as toasts.
     */
    private Context mContext;

    /**
     * Comma-joined image URLs gathered by an upload chain for the "img_list" parameter; entries
     * before the last get a trailing comma, the last one does not.
     */
    private String imgs;

    //区分两个界面用
    public TechniciansDetailsPresenter(TechniciansDetailsActivity view, Context context) {
        // The upload methods reset imgs themselves at the index where their list section starts,
        // so these initial values only matter before the first chain.
        numP = 0;
        imgs = "";
        attachView(view);
        mContext = context;
    }

    /**
     * Same setup as the other constructor, only typed for the second activity.
     */
    public TechniciansDetailsPresenter(TechniciansDetailsNewActivity view, Context context) {
        numP = 0;
        imgs = "";
        attachView(view);
        mContext = context;
    }

    /**
     * Makes the final part of an OSS object key from the current milliseconds and a random
     * three-digit suffix. For example, 123456789 ms and 457 give "123456789457". Two keys made in
     * the same millisecond differ only by the 900-way suffix.
     */
    public String createUniqueKey() {
        Random random = new Random();
        int i = random.nextInt(900) + 100;//100-999
        return System.currentTimeMillis() + "" + i;
    }


    @Override
    public void loadTechnicianDetails(int technician) {
        // This read sends type 1; the two update methods post type 2 to the same endpoint.
        HashMap<String, Object> params = new HashMap<>();
        params.put("t_id", technician);
        params.put("type", 1);

        OkHttpHelper.getInstance().post("https://www.merchant-api.example/merchants/tec_info_do", params, new SpotsCallBack<TechniciansDetailsBean>(mContext, true) {
            @Override
            public void onFailure(Response response, int code, Exception e) {
                mView.hideLoading();
            }

            @Override
            public void onSuccess(Response response, TechniciansDetailsBean technicianDetailsBean) {
                // A null bean returns without touching the view.
                if (technicianDetailsBean == null) {
                    return;
                }
                // hideLoading runs only for code 0 and in the failure and network-error callbacks;
                // any other code only toasts the server message.
                if (technicianDetailsBean.getCode() == 0) {
                    mView.hideLoading();
                    mView.showTechnicianDetails(technicianDetailsBean);
                } else {
                    ToastUtils.showToast(mContext, technicianDetailsBean.getMsg());
                }
            }

            @Override
            public void onNetworkError(Request request, Exception e) {
                // The base handler runs first, then the view's loading state is cleared.
                super.onNetworkError(request, e);
                mView.hideLoading();
            }
        });
    }

    @Override
    public void updateTechnicianDetails(int technician, String address, String lon, String lat, String nickname, String sex, String sexh, String age, String jn, String wc, String content, String appellation, HashMap<String, Object> params) {
        // Writes into the caller's map, so any entries already in it are posted too, and
        // same-named keys are overwritten here.
        params.put("t_id", technician);
        params.put("type", 2);
        // lon, lat, address and content are added only when non-empty, so a blank value leaves
        // that key out or keeps what the map already held; the other fields are put even when null
        // or empty.
        if (!TextUtils.isEmpty(lon)) {
            params.put("lon", lon);
        }
        if (!TextUtils.isEmpty(lat)) {
            params.put("lat", lat);
        }
        if (!TextUtils.isEmpty(address)) {
            params.put("address", address);
        }
        params.put("nickname", nickname);
        params.put("sex", sex);
        params.put("sex_h", sexh);
        params.put("age", age);
        params.put("job_number", jn);
        params.put("wecha_code", wc);
        params.put("appellation", appellation);
        if (!TextUtils.isEmpty(content)) {
            params.put("content", content);
        }

        OkHttpHelper.getInstance().post("https://www.merchant-api.example/merchants/tec_info_do", params, new SpotsCallBack<BaseBean>(mContext, false) {
            @Override
            public void onFailure(Response response, int code, Exception e) {
                mView.hideLoading();
            }

            @Override
            public void onSuccess(Response response, BaseBean baseBean) {
                if (baseBean == null) {
                    return;
                }
                if (baseBean.getCode() == 0) {
                    mView.hideLoading();
                    mView.showSaveResult(baseBean);
                } else {
                    ToastUtils.showToast(mContext, baseBean.getMsg());
                }
            }

            @Override
            public void onNetworkError(Request request, Exception e) {
                super.onNetworkError(request, e);
                mView.hideLoading();
            }
        });
    }

    @Override
    public void updateTechnicianProfile(int technician, String nickname, String sex, String sexh, String jn, String wc, String content, String appellation, HashMap<String, Object> params) {
        // Same endpoint and type as updateTechnicianDetails, but without location, address or age,
        // and content is put even when empty.
        params.put("t_id", technician);
        params.put("type", 2);

        params.put("nickname", nickname);
        params.put("sex", sex);
        params.put("sex_h", sexh);
        params.put("job_number", jn);
        params.put("wecha_code", wc);
        params.put("appellation", appellation);
        params.put("content", content);

        OkHttpHelper.getInstance().post("https://www.merchant-api.example/merchants/tec_info_do", params, new SpotsCallBack<BaseBean>(mContext, false) {
            @Override
            public void onFailure(Response response, int code, Exception e) {
                mView.hideLoading();
            }

            @Override
            public void onSuccess(Response response, BaseBean baseBean) {
                if (baseBean == null) {
                    return;
                }
                if (baseBean.getCode() == 0) {
                    mView.hideLoading();
                    mView.showSaveResult(baseBean);
                } else {
                    ToastUtils.showToast(mContext, baseBean.getMsg());
                }
            }

            @Override
            public void onNetworkError(Request request, Exception e) {
                super.onNetworkError(request, e);
                mView.hideLoading();
            }
        });
    }

    @Override
    public void uploadIdentityImages(int numP_Image, List<String> imageList, final HashMap<String, Object> params) {
        // The caller passes the starting index; later steps call this method again with the next
        // index from the upload's success callback.
        numP = numP_Image;

        // Index 3 starts the picture section, so the URL list from any earlier chain is cleared
        // there.
        if (numP == 3) {
            imgs = "";
        }

        PutObjectRequest put = null;
        // Indexes 0 to 2 are uploaded under the idcard prefix and everything from 3 on under the
        // picture prefix.
        if (numP > 2) {
            put = new PutObjectRequest("lefujin", "merchant/thch/picture/" + createUniqueKey(), imageList.get(numP));
        } else {
            put = new PutObjectRequest("lefujin", "merchant/thch/idcard/" + createUniqueKey(), imageList.get(numP));
        }
        // 异步上传时可以设置进度回调
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                Log.d("PutObject", "currentSize: " + currentSize + " totalSize: " + totalSize);
            }
        });

        // The upload runs asynchronously; the result is handled in the callback, which reads numP
        // to tell which image it was.
        APPApplication.getInstance().oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {

                // Indexes 0, 1 and 2 fill "certificate", "a_positive" and "a_back" in that order;
                // later indexes go to the default branch.
                switch (numP) {
                    case 0:
                        params.put("certificate", "http://oss-bucket.example/" + request.getObjectKey());
                        break;
                    case 1:
                        params.put("a_positive", "http://oss-bucket.example/" + request.getObjectKey());
                        break;
                    case 2:
                        params.put("a_back", "http://oss-bucket.example/" + request.getObjectKey());
                        break;
                    default:
                        // With at most four entries, index 3 is the only picture: it becomes
                        // "img", "img_list" is sent as the empty string set at index 3, and the
                        // chain ends.
                        if (imageList.size() <= 4) {
                            params.put("img", "http://oss-bucket.example/" + request.getObjectKey());
                            params.put("img_list", imgs);
                            mView.showUploadResult(params);
                            return;
                        } else if (numP == imageList.size() - 1) {
                            imgs = imgs + "http://oss-bucket.example/" + request.getObjectKey();
                            params.put("img_list", imgs);
                            mView.showUploadResult(params);
                            return;
                        } else if (numP == 3) {
                            params.put("img", "http://oss-bucket.example/" + request.getObjectKey());
                        } else {
                            imgs = imgs + "http://oss-bucket.example/" + request.getObjectKey() + ",";
                        }
                        break;
                }

                // Reached only for steps that did not end the chain; the next index is uploaded
                // from inside this callback, so uploads never overlap.
                numP++;
                uploadIdentityImages(numP, imageList, params);
            }

            // On failure the chain stops: the view is told to hide its loading state and numP
            // stays at the failed index.
            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // 请求异常
                if (clientExcepion != null) {
                    // 本地异常如网络异常等
                    clientExcepion.printStackTrace();
                }
                mView.hideLoading();
            }
        });
    }

    @Override
    public void sendSmsCode(String phone) {
        // Sized for the single "mobile" entry.
        Map<String, Object> params = new HashMap<>(1);
        params.put("mobile", phone);
        SpotsCallBack<BaseBean> baseBeanSpotsCallBack = new SpotsCallBack<BaseBean>(mContext, false) {
            @Override
            public void onSuccess(Response response, BaseBean codeBean) {
                if (codeBean == null) {
                    return;
                }
                // A code 0 reply goes to showSubmitResult; other codes only toast the message.
                if (codeBean.getCode() == 0) {
                    mView.hideLoading();
                    mView.showSubmitResult(codeBean);
                } else {
                    ToastUtils.showToast(mContext, codeBean.getMsg());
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
        OkHttpHelper.getInstance().post("https://www.merchant-api.example/merchants/getsms", params, baseBeanSpotsCallBack);
    }

    @Override
    public void saveTechnicianWithCode(String address, String lon, String lat, String sex, String age, String jnum, String wc, String nick, String content, String appellation, String phone, String code, String im, HashMap<String, Object> params) {
        // Unlike the update methods, no t_id or type is added; the caller's map and the save
        // endpoint carry the rest.
        params.put("sex", sex);
        params.put("age", age);
        if (!TextUtils.isEmpty(lon)) {
            params.put("lon", lon);
        }
        if (!TextUtils.isEmpty(lat)) {
            params.put("lat", lat);
        }
        if (!TextUtils.isEmpty(address)) {
            params.put("address", address);
        }
        params.put("job_number", jnum);
        params.put("wecha_code", wc);
        params.put("nickname", nick);
        params.put("content", content);
        params.put("appellation", appellation);
        params.put("mobile", phone);
        params.put("code", code);
        params.put("im_user", im);

        SpotsCallBack<BaseBean> baseBeanSpotsCallBack = new SpotsCallBack<BaseBean>(mContext, false) {
            @Override
            public void onSuccess(Response response, BaseBean codeBean) {
                if (codeBean == null) {
                    return;
                }
                // No code check here: any non-null bean is passed to showSaveResult, and the view
                // must read its code.
                mView.hideLoading();
                mView.showSaveResult(codeBean);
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
        OkHttpHelper.getInstance().post("https://www.merchant-api.example/merchants/save_techncian", params, baseBeanSpotsCallBack);

    }

    @Override
    public void saveTechnicianWithName(String sex, String jnum, String wc, String nick, String content, String appellation, String name, String anum, String phone, String code, String im, HashMap<String, Object> params) {
        // Same save endpoint as saveTechnicianWithCode, but it sends a name and "a_number" instead
        // of age, location and address.
        params.put("sex", sex);
        params.put("job_number", jnum);
        params.put("wecha_code", wc);
        params.put("nickname", nick);
        params.put("content", content);
        params.put("appellation", appellation);
        params.put("name", name);
        params.put("a_number", anum);
        params.put("mobile", phone);
        params.put("code", code);
        params.put("im_user", im);

        SpotsCallBack<BaseBean> baseBeanSpotsCallBack = new SpotsCallBack<BaseBean>(mContext, false) {
            @Override
            public void onSuccess(Response response, BaseBean codeBean) {
                if (codeBean == null) {
                    return;
                }
                // As in saveTechnicianWithCode, any non-null reply is shown whatever its code.
                mView.hideLoading();
                mView.showSaveResult(codeBean);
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
        OkHttpHelper.getInstance().post("https://www.merchant-api.example/merchants/save_techncian", params, baseBeanSpotsCallBack);
    }

    @Override
    public void uploadPictures(int numP_Image, List<String> imageList, final HashMap<String, Object> params) {
        // Mixes local files and URLs already on the server: index 0 ends up in "img", and the
        // others are joined into "img_list", with results sent to showDeleteResult.
        numP = numP_Image;

        if (numP == 0) {
            // Index 0 begins a new chain, so earlier URLs are dropped.
            imgs = "";
        }

        //本地图片 上传oss
        if (TextUtils.isEmpty(imageList.get(numP)) || imageList.get(numP).indexOf("http") == -1) {
            // An entry that is empty or has no "http" in it counts as a local path and is uploaded
            // under the picture prefix.
            final PutObjectRequest put = new PutObjectRequest("lefujin", "merchant/thch/picture/" + createUniqueKey(), imageList.get(numP));
            // 异步上传时可以设置进度回调
            put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                @Override
                public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                    Log.d("PutObject", "currentSize: " + currentSize + " totalSize: " + totalSize);
                }
            });

            APPApplication.getInstance().oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                // A one-entry local list is handled first and puts its URL in "img", like the
                // one-entry remote case.
                @Override
                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                    if (imageList.size() == 1) {
                        params.put("img", "http://oss-bucket.example/" + request.getObjectKey());
                        params.put("img_list", imgs);
                        mView.showDeleteResult(params);
                        return;
                    }
                    //对最后一个图片进行特殊处理
                    if (numP == imageList.size() - 1) {
                        // The last index appends without a comma and ends the chain. For example,
                        // [local a, remote b, local c] gives "img" = a's bucket URL and "img_list"
                        // = "b," then "b,<c's bucket URL>".
                        imgs = imgs + "http://oss-bucket.example/" + request.getObjectKey();
                        params.put("img_list", imgs);
                        mView.showDeleteResult(params);
                        return;
                    } else if (numP == 0) {
                        params.put("img", "http://oss-bucket.example/" + request.getObjectKey());
                    } else {
                        imgs = imgs + "http://oss-bucket.example/" + request.getObjectKey() + ",";
                    }
                    numP++;
                    uploadPictures(numP, imageList, params);
                }

                @Override
                public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                    // 请求异常
                    if (clientExcepion != null) {
                        // 本地异常如网络异常等
                        clientExcepion.printStackTrace();
                    }
                    mView.hideLoading();
                }
            });
        } else {//网络图片
            // An entry containing "http" is used as it is, without uploading.
            final String httpUrl = imageList.get(numP);
            // For a multi-entry list, a remote entry follows the same index rules as an uploaded
            // one.
            if (imageList.size() > 1) {
                if (numP == imageList.size() - 1) {
                    imgs = imgs + httpUrl;
                    params.put("img_list", imgs);
                    mView.showDeleteResult(params);
                    return;
                } else {
                    if (numP == 0) {
                        params.put("img", httpUrl);
                    } else {
                        imgs = imgs + httpUrl + ",";
                    }
                    numP++;

                    // For a remote entry the next step is called directly, so a run of remote
                    // entries recurses synchronously until a local one starts an async upload or
                    // the last index is reached.
                    uploadPictures(numP, imageList, params);
                    return;
                }
            }
            // A one-entry remote list sets "img" to that URL and "img_list" to the empty string.
            params.put("img", httpUrl);
            params.put("img_list", imgs);
            mView.showDeleteResult(params);
        }
    }

    @Override
    public void uploadPictureList(int numP_Image, List<String> imageList, final HashMap<String, Object> params) {
        // Follows uploadPictures step for step, including the local/remote split and the index
        // rules, but every result goes to showEditResult.
        numP = numP_Image;

        if (numP == 0) {
            imgs = "";
        }

        //本地图片 上传oss
        if (TextUtils.isEmpty(imageList.get(numP)) || imageList.get(numP).indexOf("http") == -1) {
            // Local entries, including empty ones, are uploaded under the picture prefix with a
            // fresh key.
            final PutObjectRequest put = new PutObjectRequest("lefujin", "merchant/thch/picture/" + createUniqueKey(), imageList.get(numP));
            // 异步上传时可以设置进度回调
            put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                @Override
                public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                    Log.d("PutObject", "currentSize: " + currentSize + " totalSize: " + totalSize);
                }
            });

            APPApplication.getInstance().oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                @Override
                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                    // A single local entry becomes "img" with an empty "img_list" and ends the
                    // chain.
                    if (imageList.size() == 1) {
                        params.put("img", "http://oss-bucket.example/" + request.getObjectKey());
                        params.put("img_list", imgs);
                        mView.showEditResult(params);
                        return;
                    }
                    //对最后一个图片进行特殊处理
                    if (numP == imageList.size() - 1) {
                        // The last index appends its URL without a trailing comma and sends the
                        // map to the view.
                        imgs = imgs + "http://oss-bucket.example/" + request.getObjectKey();
                        params.put("img_list", imgs);
                        mView.showEditResult(params);
                        return;
                    } else if (numP == 0) {
                        params.put("img", "http://oss-bucket.example/" + request.getObjectKey());
                    } else {
                        imgs = imgs + "http://oss-bucket.example/" + request.getObjectKey() + ",";
                    }
                    numP++;
                    // The next upload starts only from this callback, so numP still names the
                    // image just stored.
                    uploadPictureList(numP, imageList, params);
                }

                @Override
                public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                    // 请求异常
                    if (clientExcepion != null) {
                        // 本地异常如网络异常等
                        clientExcepion.printStackTrace();
                    }
                    // The chain stops here at the failed index, with no result sent to the view.
                    mView.hideLoading();
                }
            });
        } else {//网络图片
            // A URL that is already on the server is placed in the map without uploading.
            final String httpUrl = imageList.get(numP);

            if (imageList.size() > 1) {
                if (numP == imageList.size() - 1) {
                    imgs = imgs + httpUrl;
                    params.put("img_list", imgs);
                    mView.showEditResult(params);
                    return;
                } else {
                    if (numP == 0) {
                        params.put("img", httpUrl);
                    } else {
                        imgs = imgs + httpUrl + ",";
                    }
                    numP++;

                    // Synchronous recursion for a remote entry; the next index may still start an
                    // async upload.
                    uploadPictureList(numP, imageList, params);
                    return;
                }
            }
            // A one-entry remote list: the URL becomes "img" and "img_list" is empty.
            params.put("img", httpUrl);
            params.put("img_list", imgs);
            mView.showEditResult(params);
        }
    }
}
