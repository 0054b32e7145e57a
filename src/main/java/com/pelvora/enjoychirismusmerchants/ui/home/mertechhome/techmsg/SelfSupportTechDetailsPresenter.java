/*
 * Loads a technician's saved info, turns chosen image paths into URLs and submits the edit.
 * uploadImages walks the path list one index at a time, keeping its position in numP and the
 * comma-joined extra URLs in imgs; both fields are shared by the recursive and asynchronous steps,
 * so a second chain started before the first ends would share them. Paths containing http are
 * reused, others are put to OSS under a generated key. After the last index the params go to the
 * view, which calls submitTechInfo to post them with the nickname.
 */
package com.pelvora.enjoychirismusmerchants.ui.home.mertechhome.techmsg;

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
import com.pelvora.enjoychirismusmerchants.bean.SelfSupportTechBean;
import com.pelvora.enjoychirismusmerchants.http.OkHttpHelper;
import com.pelvora.enjoychirismusmerchants.http.SpotsCallBack;
import com.pelvora.enjoychirismusmerchants.utils.ToastUtils;

import okhttp3.Request;
import okhttp3.Response;

import java.util.HashMap;
import java.util.List;
import java.util.Random;

public class SelfSupportTechDetailsPresenter extends BasePresenter<SelfSupportTechDetailsContract.View> implements SelfSupportTechDetailsContract.Presenter {
    public int numP = 0;
    private String imgs="";
    private Context mContext;
    public SelfSupportTechDetailsPresenter(SelfSupportTechDetailsActivity activity, Context mContext) {
        attachView(activity);
        this.mContext = mContext;
    }
    /**
     * Key is the current time in milliseconds followed by a random number from 100 to 999, so
     * always three extra digits.
     */
    public String generateObjectKey() {
        int randomSuffix = new Random().nextInt(900) + 100;
        String suffix = randomSuffix + "";
        String time = System.currentTimeMillis() + "";
        return time + suffix;
    }

    /**
     * Index 0 goes to params img and each later one is appended to imgs, with a comma after all
     * but the last; imgs is then written as imglist. Example: paths [http-A, local-B, http-C] give
     * img=http-A, B is uploaded to URL-B, and imglist="URL-B,http-C". A single path leaves imglist
     * empty.
     */
    public void uploadImages(final int num, final List<String> paths, final HashMap<String, Object> params) {
        numP = num;
        // Reset only at the start so a new save doesn't append to the previous run's URLs.
        if (numP == 0) {
            imgs = "";
        }
        // 已是网络地址的图片不再上传
        if (!TextUtils.isEmpty(paths.get(numP))&&paths.get(numP).indexOf("http")!=-1){
            String name = paths.get(numP);
            if (paths.size() > 1) {
                if (numP != paths.size() - 1) {
                    if (numP == 0) {
                        params.put("img", name);
                    } else {
                        imgs+=name + ",";
                    }
                    // Hosted paths advance by direct recursion; uploaded ones advance from the OSS
                    // success callback.
                    numP++;
                    uploadImages(numP, paths, params);
                    return;
                } else {
                    imgs+=name;
                }
            } else {
                params.put("img", name);
            }
            params.put("imglist", imgs);
            /*上传完成*/
            mView.submitWithImages(params);
        }else{
        // Bucket, key under the merchant/thch/picture/ prefix, and the local file path.
        PutObjectRequest put = new PutObjectRequest("sample-bucket", "merchant/thch/picture/" + generateObjectKey(), paths.get(numP));
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                Log.d("PutObject", "currentSize: " + currentSize + " totalSize: " + totalSize);
            }
        });
        APPApplication.getInstance().oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                // The next index starts only from this callback, so uploads run one after another,
                // never in parallel.
                if (numP == paths.size() - 1) {
                    if (numP == 0) {
                        // The public URL is the bucket host followed by the object key just
                        // written.
                        params.put("img", "http://sample-bucket.oss.example/" + request.getObjectKey());
                    } else {
                        imgs+="http://sample-bucket.oss.example/" + request.getObjectKey();
                    }
                    params.put("imglist", imgs);
                    /*上传完成*/
                    mView.submitWithImages(params);
                } else {
                    if (numP == 0) {
                        params.put("img", "http://sample-bucket.oss.example/" + request.getObjectKey());
                    } else {
                        imgs+="http://sample-bucket.oss.example/" + request.getObjectKey() + ",";
                    }
                    numP++;
                    uploadImages(numP, paths, params);
                }
            }
            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // A failure is logged and hides loading. The chain stops here and submitWithImages
                // is not called.
                if (clientExcepion != null) {
                    // 本地异常如网络异常等
                    clientExcepion.printStackTrace();
                }
                mView.hideLoading();
            }
        });
        }
    }

    /**
     * Success hides the loading dialog and passes the reply to onTechEdited, which checks the
     * code; failures only hide the dialog.
     */
    public void submitTechInfo(String nickname, HashMap<String, Object> params) {
        params.put("nickname", nickname);
        SpotsCallBack<BaseBean> callBack = new SpotsCallBack<BaseBean>(mContext, false) {
            @Override
            public void onFailure(Response response, int errorCode, Exception e) {
                mView.hideLoading();
            }

            @Override
            public void onSuccess(Response response, BaseBean bbs) {
                mView.hideLoading();
                mView.onTechEdited(bbs);
            }

            @Override
            public void onNetworkError(Request request, Exception e) {
                super.onNetworkError(request, e);
                mView.hideLoading();
            }
        };
        OkHttpHelper.getInstance().post("https://www.merchant-api.example/merchants/edit_techinfo", params, callBack);
    }

    /*
    加载技师信息
     */
    public void loadTechInfo() {

        // Sends no parameters. Code 0 hides loading and rebuilds the screen through showTechInfo;
        // any other code shows the server message, and a null reply does nothing.
        HashMap<String, Object> params = new HashMap<>();
        SpotsCallBack<SelfSupportTechBean> callBack = new SpotsCallBack<SelfSupportTechBean>(mContext, true) {
            @Override
            public void onFailure(Response response, int errorCode, Exception e) {
                mView.hideLoading();
            }

            @Override
            public void onSuccess(Response response, SelfSupportTechBean bbs) {
                if (bbs == null) return;

                if (bbs.getCode() == 0) {
                    mView.hideLoading();
                    mView.showTechInfo(bbs);
                } else {
                    ToastUtils.showToast(mContext,bbs.getMsg());
                }
            }

            @Override
            public void onNetworkError(Request request, Exception e) {
                super.onNetworkError(request, e);
                mView.hideLoading();
            }
        };
        OkHttpHelper.getInstance().post("https://www.merchant-api.example/merchants/show_techinfo", params, callBack);
    }
}
