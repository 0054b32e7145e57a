/*
 * Loads a merchant's service projects and deletes one by id through POST requests, and reports the
 * results to the attached service-items view. Both requests follow the same pattern: a response
 * code of 0 hides the loading state and passes the parsed bean to the view, any other code shows
 * the server message as a toast, and a failure or network error only hides the loading state. The
 * activity is attached as the view in the constructor, and the separate context is used for the
 * callbacks and toasts.
 */
package com.pelvora.enjoychirismusmerchants.ui.home.personalhome.serviceitems;

import android.content.Context;

import com.pelvora.enjoychirismusmerchants.base.BasePresenter;
import com.pelvora.enjoychirismusmerchants.bean.BaseBean;
import com.pelvora.enjoychirismusmerchants.bean.ServiceItemsBean;
import com.pelvora.enjoychirismusmerchants.http.OkHttpHelper;
import com.pelvora.enjoychirismusmerchants.http.SpotsCallBack;
import com.pelvora.enjoychirismusmerchants.utils.ToastUtils;

import okhttp3.Response;
import okhttp3.Request;

import java.util.HashMap;

public class ServiceItemsPresenter extends BasePresenter<ServiceItemsContract.View>
        implements ServiceItemsContract.Presenter {

    private Context mContext;

    public ServiceItemsPresenter(ServiceItemsActivity context, Context mContext) {
        // The callbacks dereference mView, so the view is attached here, before any request can be
        // started.
        attachView(context);
        this.mContext = mContext;
    }

    public void loadServiceItems() {
        // The list request sends no parameters.
        HashMap<String, Object> map = new HashMap<>();

        SpotsCallBack<ServiceItemsBean> myCallBack = new SpotsCallBack<ServiceItemsBean>(mContext, true) {
            @Override
            public void onFailure(Response response, int code, Exception e) {
                mView.hideLoading();
            }

            @Override
            public void onSuccess(Response response, ServiceItemsBean bean) {
                // A null bean returns without touching the view.
                if (bean == null) {
                    return;
                }

                if (bean.getCode() == 0) {
                    mView.hideLoading();
                    mView.showServiceItems(bean);
                } else {
                    // In this branch hideLoading is not called; only the toast with the server
                    // message appears.
                    ToastUtils.showToast(mContext, bean.getMsg());
                }
            }

            @Override
            public void onNetworkError(Request request, Exception e) {
                // The base callback's own network-error handling runs first, then the view's
                // loading state is hidden.
                super.onNetworkError(request, e);
                mView.hideLoading();
            }
        };
        OkHttpHelper.getInstance().post("https://www.shop-server.example/merchants/project", map, myCallBack);
    }

    public void deleteProject(int p_id) {
        HashMap<String, Object> map = new HashMap<>();
        // The server identifies the project to delete by the key p_id.
        map.put("p_id", p_id);
        SpotsCallBack<BaseBean> myCallBack = new SpotsCallBack<BaseBean>(mContext, true) {
            @Override
            public void onFailure(Response response, int code, Exception e) {
                mView.hideLoading();
            }

            @Override
            public void onSuccess(Response response, BaseBean bean) {
                if (bean == null) {
                    return;
                }

                if (bean.getCode() == 0) {
                    mView.hideLoading();
                    mView.showDeleteResult(bean);
                } else {
                    ToastUtils.showToast(mContext, bean.getMsg());
                }
            }

            @Override
            public void onNetworkError(Request request, Exception e) {
                super.onNetworkError(request, e);
                mView.hideLoading();
            }
        };
        OkHttpHelper.getInstance().post("https://www.shop-server.example/merchants/pro_del", map, myCallBack);
    }
}
