/*
 * Loads the merchant's service project list, loads one project's details and submits project
 * edits, passing the results to the attached view. Each method fills a parameter map, wraps the
 * reply handling in a SpotsCallBack and posts through the OkHttpHelper singleton, so results
 * arrive later in the callbacks. Every callback first checks that a view is attached, then hides
 * loading and forwards the parsed bean. The two constructors let the list screen and the edit
 * screen share this presenter.
 */
package com.pelvora.enjoychirismusmerchants.ui.home.mertechhome.techserviceproject;

import android.content.Context;

import com.pelvora.enjoychirismusmerchants.base.BasePresenter;
import com.pelvora.enjoychirismusmerchants.bean.BaseBean;
import com.pelvora.enjoychirismusmerchants.bean.TechServiceProjectBean;
import com.pelvora.enjoychirismusmerchants.bean.TechniciansServiceProjectDetailsBean;
import com.pelvora.enjoychirismusmerchants.http.OkHttpHelper;
import com.pelvora.enjoychirismusmerchants.http.SpotsCallBack;
import com.pelvora.enjoychirismusmerchants.utils.ToastUtils;

import okhttp3.Response;
import okhttp3.Request;

import java.util.HashMap;

public class TechServiceProjectPresenter extends BasePresenter<TechServiceProjectContract.View>
        implements TechServiceProjectContract.Presenter {
    /**
     * Passed to each SpotsCallBack and used for the error toasts.
     */
    private Context mContext;

    /**
     * Either constructor attaches the given activity as mView before any request can run, so both
     * activities must implement the contract's View.
     */
    public TechServiceProjectPresenter(ModifyTechniciansProjectActivity view, Context mContext) {
        attachView(view);
        this.mContext = mContext;
    }

    public TechServiceProjectPresenter(TechServiceProjectActivity view, Context mContext) {
        attachView(view);
        this.mContext = mContext;
    }

    /**
     * Posts an empty parameter map; on code 0 the whole bean goes to showProjectList.
     */
    public void loadProjectList() {
        HashMap<String, Object> map = new HashMap<>();
        SpotsCallBack<TechServiceProjectBean> callBack = new SpotsCallBack<TechServiceProjectBean>(mContext, true) {

            @Override
            public void onSuccess(Response response, TechServiceProjectBean serviceProjectBean) {

                // A reply can arrive when no view is attached, so each callback returns early in
                // that case.
                if (mView == null) {
                    return;
                }
                if (serviceProjectBean == null) {
                    return;
                }
                // Code 0 means success; any other code shows the server's msg as a toast instead
                // of updating the list.
                if (serviceProjectBean.getCode() == 0) {
                    mView.hideLoading();

                    mView.showProjectList(serviceProjectBean);

                } else {
                    ToastUtils.showToast(mContext, serviceProjectBean.getMsg());
                }
            }

            @Override
            public void onFailure(Response response, int code, Exception exception) {
                if (mView == null) {
                    return;
                }
                mView.hideLoading();
            }

            @Override
            public void onNetworkError(Request request, Exception e) {
                // The base handling runs first, even when no view is attached.
                super.onNetworkError(request, e);
                if (mView == null) {
                    return;
                }
                mView.hideLoading();
            }
        };
        OkHttpHelper.getInstance().post("https://api.example/merchants/get_project_list", map, callBack);
    }

    /**
     * Sends the id under the key pid. A code 0 reply goes to showProjectDetail; other codes show
     * the msg as a toast.
     */
    public void loadProjectDetail(int projectId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("pid", projectId);
        SpotsCallBack<TechniciansServiceProjectDetailsBean> callBack = new SpotsCallBack<TechniciansServiceProjectDetailsBean>(mContext, true) {

            @Override
            public void onSuccess(Response response, TechniciansServiceProjectDetailsBean serviceProjectDetailsBean) {

                if (mView == null) {
                    return;
                }
                if (serviceProjectDetailsBean == null) {
                    return;
                }
                if (serviceProjectDetailsBean.getCode() == 0) {
                    mView.hideLoading();

                    mView.showProjectDetail(serviceProjectDetailsBean);

                } else {
                    ToastUtils.showToast(mContext, serviceProjectDetailsBean.getMsg());
                }
            }

            @Override
            public void onFailure(Response response, int code, Exception exception) {
                if (mView == null) {
                    return;
                }
                mView.hideLoading();
            }

            @Override
            public void onNetworkError(Request request, Exception e) {
                super.onNetworkError(request, e);
                if (mView == null) {
                    return;
                }
                mView.hideLoading();
            }
        };
        OkHttpHelper.getInstance().post("https://api.example/merchants/get_project_info", map, callBack);
    }

    /**
     * Sends the edited fields under the server's keys id, title, price, duration and is_status.
     * Price and time are sent as the strings given, id and status as ints.
     */
    public void editProject(int projectId, String projectName, String projectPrice, String projectTime, int projectStatus) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", projectId);
        map.put("title", projectName);
        map.put("price", projectPrice);
        map.put("duration", projectTime);
        map.put("is_status", projectStatus);
        SpotsCallBack<BaseBean> callBack = new SpotsCallBack<BaseBean>(mContext, false) {

            @Override
            public void onSuccess(Response response, BaseBean baseBean) {

                if (mView == null) {
                    return;
                }
                if (baseBean == null) {
                    return;
                }
                // Unlike the other two requests, this one does not check the reply's code, so
                // onProjectEdited receives any non-null bean and must check the code itself.
                mView.hideLoading();

                mView.onProjectEdited(baseBean);

            }

            @Override
            public void onFailure(Response response, int code, Exception exception) {
                if (mView == null) {
                    return;
                }
                mView.hideLoading();
            }

            @Override
            public void onNetworkError(Request request, Exception e) {
                super.onNetworkError(request, e);
                if (mView == null) {
                    return;
                }
                mView.hideLoading();
            }
        };
        OkHttpHelper.getInstance().post("https://api.example/merchants/edit_project_info", map, callBack);
    }

}
