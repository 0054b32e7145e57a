/*
 * Runs the network and storage work behind the service item details screen and reports back
 * through the attached view. loadDetails and loadContect fetch data to fill the form, and
 * uploadImage sends a picked image to OSS storage and returns its public URL. addProject and
 * editProject post the finished form. Each HTTP request uses a SpotsCallBack that calls
 * hideLoading on failure, on network error, and on a success with code 0. The user type read from
 * APPApplication decides the storage folder and which add or edit endpoint is used.
 */
package com.pelvora.enjoychirismusmerchants.ui.home.personalhome.serviceitems.details;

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
import com.pelvora.enjoychirismusmerchants.bean.ServiceItemsContectBean;
import com.pelvora.enjoychirismusmerchants.bean.ServiceItemsDetailsBean;
import com.pelvora.enjoychirismusmerchants.http.OkHttpHelper;
import com.pelvora.enjoychirismusmerchants.http.SpotsCallBack;
import com.pelvora.enjoychirismusmerchants.utils.ToastUtils;

import okhttp3.Request;
import okhttp3.Response;

import java.util.HashMap;
import java.util.Random;

public class ServiceItemsDetailsPresenter extends BasePresenter<ServiceItemsDetailsContract.View> implements ServiceItemsDetailsContract.Presenter {
    /**
     * Context used to build each SpotsCallBack and to show server messages as toasts.
     */
    private Context mContext;

    /**
     * The activity is attached at construction because every callback below reports through mView.
     */
    public ServiceItemsDetailsPresenter(ServiceItemsDetailsActivity v, Context c) {
        mContext = c;
        attachView(v);
    }

    // 生成上传文件名（时间戳 + 三位随机数）
    public String generateUniqueKey() {
        // Example: a clock reading of 1234567890123 ms and a suffix of 457 give the key
        // 1234567890123457. nextInt(900) yields 0 to 899, so the suffix is always 100 to 999 and
        // always three digits. Two calls in the same millisecond that produce the same suffix give
        // the same key.
        Random random = new Random();
        int randomNumber = 100 + random.nextInt(900);
        long currentTimeMillis = System.currentTimeMillis();
        String uniqueKey = "" + currentTimeMillis + randomNumber;
        return uniqueKey;
    }
    // 加载详情
    public void loadDetails(int id) {
        HashMap<String, Object> textMap = new HashMap<>();
        // The item id is the only request parameter.
        textMap.put("id",id);
        SpotsCallBack<ServiceItemsDetailsBean> spotsCallBack = new SpotsCallBack<ServiceItemsDetailsBean>(mContext, true) {
            @Override
            public void onFailure(Response response, int errorCode, Exception e) {
                mView.hideLoading();
            }
            @Override
            public void onSuccess(Response response, ServiceItemsDetailsBean serviceItemsDetailsBean) {
                if (serviceItemsDetailsBean== null)
                    return;
                // A code of 0 means success: loading is hidden, then the bean is handed to the
                // view. Any other code shows the server's msg as a toast instead.
                if (serviceItemsDetailsBean.getCode()==0){
                    mView.hideLoading();
                    mView.showDetails(serviceItemsDetailsBean);
                }else{
                    ToastUtils.showToast(mContext,serviceItemsDetailsBean.getMsg());
                }
            }

            @Override
            public void onNetworkError(Request request, Exception e) {
                // The base class handles the network error first; loading is hidden afterwards.
                super.onNetworkError(request, e);
                mView.hideLoading();
            }
        };
        OkHttpHelper.getInstance().post("https://api.merchant.example/merchants/get_project", textMap, spotsCallBack);
    }

    // 上传图片
    public void uploadImage(String imagePath) {
        PutObjectRequest put = null;
        // 商家
        if (APPApplication.getInstance().getUserType() == 3 || APPApplication.getInstance().getUserType() == 6) {
            put = new PutObjectRequest("media-bucket", "merchant/project/" + generateUniqueKey(), imagePath);
        }else if ( APPApplication.getInstance().getUserType() == 4) {
            put = new PutObjectRequest("media-bucket", "personal/project/" + generateUniqueKey(), imagePath);
        }
        // Progress is only logged; the view gets no progress updates.
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                Log.d("PutObject", "currentSize: " + currentSize + " totalSize: " + totalSize);
            }
        });
        APPApplication.getInstance().oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                // The public address is a fixed bucket base plus the object key. An image stored
                // at merchant/project/1234567890123457 is reported as that base with this path
                // appended.
                mView.showUploadedImage("http://media-bucket.oss.example/" + request.getObjectKey());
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
    }
    // 新增
    public void addProject(String tIds,String title, String price,String duration,String images,String classData,String label, int spot) {
        // t_ids is sent only when non-empty. All other fields are always put, so a null argument
        // goes into the map as a null value.
        HashMap<String, Object> textMap = new HashMap<>();
        if (!TextUtils.isEmpty(tIds))
            textMap.put("t_ids",tIds);
        textMap.put("title",title);
        textMap.put("duration",duration);
        textMap.put("image",images);
        textMap.put("class",classData);
        textMap.put("label",label);
        textMap.put("price",price);
        textMap.put("spot",spot);
        // Unlike the two load calls, add and edit pass false as the second SpotsCallBack argument.
        SpotsCallBack<BaseBean> spotsCallBack = new SpotsCallBack<BaseBean>(mContext, false) {
            @Override
            public void onFailure(Response response, int errorCode, Exception e) {
                mView.hideLoading();
            }
            @Override
            public void onSuccess(Response response, BaseBean baseBean) {
                if (baseBean== null)
                    return;
                if (baseBean.getCode()==0){
                    mView.hideLoading();
                    mView.showResult(baseBean);
                }else{
                    ToastUtils.showToast(mContext,baseBean.getMsg());
                }
            }

            @Override
            public void onNetworkError(Request request, Exception e) {
                super.onNetworkError(request, e);
                mView.hideLoading();
            }
        };
        // The endpoint follows the same user type split as uploadImage: types 3 and 6 post to
        // add_project, type 4 posts to tec_addProject, and any other type sends no request.
        if (APPApplication.getInstance().getUserType() == 3 || APPApplication.getInstance().getUserType() == 6) {
            OkHttpHelper.getInstance().post("https://api.merchant.example/merchants/add_project", textMap, spotsCallBack);
        }else if ( APPApplication.getInstance().getUserType() == 4) {
            OkHttpHelper.getInstance().post("https://api.merchant.example/merchants/tec_addProject", textMap, spotsCallBack);
        }
    }
    // 编辑
    public void editProject(String id,String tIds,String title, String price,String duration,String images,String classData,String label, int spot) {
        // Builds the same fields as addProject, plus id, which is left out when empty.
        HashMap<String, Object> textMap = new HashMap<>();
        if (!TextUtils.isEmpty(id))
            textMap.put("id",id);
        if (!TextUtils.isEmpty(tIds))
            textMap.put("t_ids",tIds);
        textMap.put("title",title);
        textMap.put("duration",duration);
        textMap.put("image",images);
        textMap.put("class",classData);
        textMap.put("label",label);
        textMap.put("price",price);
        textMap.put("spot",spot);
        SpotsCallBack<BaseBean> spotsCallBack = new SpotsCallBack<BaseBean>(mContext, false) {
            @Override
            public void onFailure(Response response, int errorCode, Exception e) {
                mView.hideLoading();
            }

            @Override
            public void onSuccess(Response response, BaseBean baseBean) {
                if (baseBean== null)
                    return;
                if (baseBean.getCode()==0){
                    mView.hideLoading();
                    mView.showResult(baseBean);
                }else{
                    ToastUtils.showToast(mContext,baseBean.getMsg());
                }
            }

            @Override
            public void onNetworkError(Request request, Exception e) {
                super.onNetworkError(request, e);
                mView.hideLoading();
            }
        };
        // Types 3 and 6 post to edit_project and type 4 posts to tec_editProject; any other user
        // type sends no request.
        if (APPApplication.getInstance().getUserType() == 3 || APPApplication.getInstance().getUserType() == 6) {
            OkHttpHelper.getInstance().post("https://api.merchant.example/merchants/edit_project", textMap, spotsCallBack);
        }else if ( APPApplication.getInstance().getUserType() == 4) {
            OkHttpHelper.getInstance().post("https://api.merchant.example/merchants/tec_editProject", textMap, spotsCallBack);
        }
    }
    // 请求项目内容
    public void loadContect() {
        // No parameters are sent; the map passed to post stays empty.
        HashMap<String, Object> textMap = new HashMap<>();
        SpotsCallBack<ServiceItemsContectBean> spotsCallBack = new SpotsCallBack<ServiceItemsContectBean>(mContext, true) {
            @Override
            public void onFailure(Response response, int errorCode, Exception e) {
                mView.hideLoading();
            }
            @Override
            public void onSuccess(Response response, ServiceItemsContectBean serviceItemsContectBean) {
                if (serviceItemsContectBean== null)
                    return;
                // On code 0 the content goes to showContect; other codes only show the message as
                // a toast.
                if (serviceItemsContectBean.getCode()==0){
                    mView.hideLoading();
                    mView.showContect(serviceItemsContectBean);
                }else{
                    ToastUtils.showToast(mContext,serviceItemsContectBean.getMsg());
                }
            }

            @Override
            public void onNetworkError(Request request, Exception e) {
                super.onNetworkError(request, e);
                mView.hideLoading();
            }
        };
        OkHttpHelper.getInstance().post("https://api.merchant.example/merchants/pro_contect", textMap, spotsCallBack);
    }
}
