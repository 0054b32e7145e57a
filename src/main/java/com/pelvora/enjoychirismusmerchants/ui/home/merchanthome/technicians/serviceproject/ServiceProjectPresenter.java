/*
 * Issues the three requests behind the technician project screen and forwards their results to the
 * attached view. fetchProjects (type 1) and saveProjects (type 2) post to the same endpoint, both
 * keyed by t_id. loadServiceItems posts an empty body and hands the reply to ServiceItemsCallBack.
 * Success paths skip null bodies, and failure paths only hide loading.
 */
package com.pelvora.enjoychirismusmerchants.ui.home.merchanthome.technicians.serviceproject;

import android.content.Context;

import com.pelvora.enjoychirismusmerchants.base.BasePresenter;
import com.pelvora.enjoychirismusmerchants.bean.BaseBean;
import com.pelvora.enjoychirismusmerchants.bean.TechniciansServiceProjectBean;
import com.pelvora.enjoychirismusmerchants.http.OkHttpHelper;
import com.pelvora.enjoychirismusmerchants.http.SpotsCallBack;
import com.pelvora.enjoychirismusmerchants.utils.ToastUtils;

import okhttp3.Response;
import okhttp3.Request;

import java.util.HashMap;

/**
 * des:获取每一位技师已有的项目
 */
public class ServiceProjectPresenter extends BasePresenter<ServiceProjectContract.View>  implements ServiceProjectContract.Presenter{

    private Context mContext;

    /**
     * The activity is attached as the view the callbacks reach through mView. The context goes to
     * the callbacks for their toasts.
     */
    public ServiceProjectPresenter(ServiceProjectActivity serviceProjectActivity, Context mContext) {
        attachView(serviceProjectActivity);
        this.mContext = mContext;
    }

    public void fetchProjects(int t_id)  {
        HashMap<String, Object> map = new HashMap<>();
        map.put("t_id", t_id);
        map.put("type", 1);

        SpotsCallBack callBack = new SpotsCallBack<TechniciansServiceProjectBean>(mContext, true) {

            @Override
            public void onSuccess(Response response, TechniciansServiceProjectBean technicianProjectBean) {
                if (technicianProjectBean == null) {
                    return;
                }
                // A nonzero code only shows a toast, so the list and loading state stay as they
                // were.
                if (technicianProjectBean.getCode() == 0) {
                    mView.hideLoading();
                    mView.showTechnicianProjects(technicianProjectBean);
                } else {
                    ToastUtils.showToast(mContext, technicianProjectBean.getMsg());
                }
            }

            @Override
            public void onFailure(Response response, int anInt, Exception e) {
                mView.hideLoading();
            }
            @Override
            public void onNetworkError(Request request, Exception e) {
                // Base network-error handling runs before loading is hidden.
                super.onNetworkError(request, e);
                mView.hideLoading();
            }
        };

        OkHttpHelper.getInstance().post("https://api.merchant.example/merchants/tec_project_add", map, callBack);
    }

    /**
     * The shop's service items; an empty list shows the empty state.
     */
    public void loadServiceItems() {
        ServiceItemsCallBack callBack = new ServiceItemsCallBack(mContext);
        // Must come before posting, because every ServiceItemsCallBack handler reads
        // presenter.mView.
        callBack.presenter = this;
        OkHttpHelper.getInstance().post("https://www.shop-server.example/merchants/project", new HashMap<>(), callBack);
    }

    public void saveProjects(int t_id, String items)  {
        HashMap<String, Object> map = new HashMap<>();
        map.put("t_id", t_id);
        map.put("type", 2);
        // items is the activity's comma-joined pId string, trailing comma included.
        map.put("p_ids", items);

        SpotsCallBack callBack = new SpotsCallBack<BaseBean>(mContext, false) {

            @Override
            public void onSuccess(Response response, BaseBean baseBean) {
                if (baseBean == null) {
                    return;
                }
                // Unlike in fetchProjects, any code reaches the view, which decides between
                // closing and showing a toast.
                mView.hideLoading();
                mView.showSaveResult(baseBean);
            }

            @Override
            public void onFailure(Response response, int anInt, Exception e) {
                mView.hideLoading();
            }

            @Override
            public void onNetworkError(Request request, Exception e) {
                super.onNetworkError(request, e);
                mView.hideLoading();
            }


        };

        OkHttpHelper.getInstance().post("https://api.merchant.example/merchants/tec_project_add", map, callBack);
    }
}
