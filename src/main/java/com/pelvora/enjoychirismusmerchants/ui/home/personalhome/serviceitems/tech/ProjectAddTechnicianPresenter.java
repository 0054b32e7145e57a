/*
 * Posts three requests through OkHttpHelper: the technician list, the allotment of technicians to
 * a project, and the project detail. Each parsed reply goes to the attached view. Every request
 * builds a HashMap of parameters and a SpotsCallBack whose failure and network-error paths call
 * hideLoading. A reply that parses to null is dropped without any call to the view. The
 * constructor attaches the activity as mView before any request can be made.
 */
package com.pelvora.enjoychirismusmerchants.ui.home.personalhome.serviceitems.tech;

import android.content.Context;
import android.text.TextUtils;

import com.pelvora.enjoychirismusmerchants.base.BasePresenter;
import com.pelvora.enjoychirismusmerchants.bean.BaseBean;
import com.pelvora.enjoychirismusmerchants.bean.ServiceItemsDetailsBean;
import com.pelvora.enjoychirismusmerchants.bean.TechniciansListBean;
import com.pelvora.enjoychirismusmerchants.http.OkHttpHelper;
import com.pelvora.enjoychirismusmerchants.http.SpotsCallBack;
import com.pelvora.enjoychirismusmerchants.utils.ToastUtils;

import okhttp3.Request;
import okhttp3.Response;

import java.util.HashMap;

/**
 * 选择工单 技师
 * */
public class ProjectAddTechnicianPresenter extends BasePresenter<ProjectAddTechnicianContract.View> implements ProjectAddTechnicianContract.Presenter {
    private Context mContext;

    /**
     * attachView runs first so mView is set before any callback uses it.
     */
    public ProjectAddTechnicianPresenter(ProjectAddTechnicianActivity activity, Context mContext) {
        attachView(activity);
        this.mContext = mContext;
    }

    public void loadTechnicianList(int type) {
        HashMap<String, Object> params = new HashMap<>();
        // The activity always passes 2 here.
        params.put("type", type);

        SpotsCallBack<TechniciansListBean> callBack = new SpotsCallBack<TechniciansListBean>(mContext, true) {
            @Override
            public void onFailure(Response response, int code, Exception e) {
                mView.hideLoading();
            }

            @Override
            public void onSuccess(Response response, TechniciansListBean techniciansListBean) {
                if (null == techniciansListBean) {
                    return;
                }

                // Only code 0 reaches the view; for any other code the server message is shown
                // here instead.
                if (techniciansListBean.getCode() == 0) {
                    mView.hideLoading();
                    mView.showTechnicians(techniciansListBean);
                } else {
                    ToastUtils.showToast(mContext, techniciansListBean.getMsg());
                }
            }

            @Override
            public void onNetworkError(Request request, Exception e) {
                super.onNetworkError(request, e);
                mView.hideLoading();

            }

        };
        String all_tech = "https://www.shop.example/merchants/all_tech";
        OkHttpHelper.getInstance().post(all_tech, params, callBack);
    }


    /**
     * 分配技师
     */
    public void allotTechnicians(int p_id,String t_ids) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("p_id", p_id);
        // t_ids is left out when empty. The activity always sends at least one id with a comma
        // after each, such as "5,9,".
        if (!TextUtils.isEmpty(t_ids)) {
            params.put("t_ids", t_ids);
        }
        SpotsCallBack<BaseBean> callBack = new SpotsCallBack<BaseBean>(mContext, false) {
            @Override
            public void onFailure(Response response, int code, Exception e) {
                mView.hideLoading();
            }

            @Override
            public void onSuccess(Response response, BaseBean baseBean) {
                if (null == baseBean) {
                    return;
                }
                mView.hideLoading();
                // Unlike the list load, every non-null reply goes to the view, which checks the
                // code itself.
                mView.showSaveResult(baseBean);
            }

            @Override
            public void onNetworkError(Request request, Exception e) {
                super.onNetworkError(request, e);
                mView.hideLoading();
            }
        };

        String allot = "https://www.shop.example/merchants/allot";

        OkHttpHelper.getInstance().post(allot, params, callBack);
    }

    // 服务项目详情
    public void loadProjectDetail(int id) {
        HashMap<String, Object> params = new HashMap<>();
        // The activity passes its p_id extra as this id.
        params.put("id",id);
        SpotsCallBack<ServiceItemsDetailsBean> callBack = new SpotsCallBack<ServiceItemsDetailsBean>(mContext,true) {
            @Override
            public void onFailure(Response response, int code, Exception error) {
                mView.hideLoading();
            }

            @Override
            public void onSuccess(Response response, ServiceItemsDetailsBean bean) {
                if (null == bean){
                    return;
                }

                mView.hideLoading();
                // The view checks the code and shows the message when it is non-zero.
                mView.showServiceItemsDetails(bean);
            }

            @Override
            public void onNetworkError(Request request, Exception e) {
                super.onNetworkError(request, e);
                mView.hideLoading();
            }
        };

        String get_project = "https://www.shop.example/merchants/get_project";
        OkHttpHelper.getInstance().post(get_project,params,callBack);
    }

}
