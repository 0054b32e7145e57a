/*
 * Sends the technician list and delete requests as POST values and passes the results to the
 * attached view. Each method builds a parameter map and a SpotsCallBack, then posts through the
 * shared OkHttpHelper. On success the callback checks for code 0 before calling the view. Any
 * other code shows the server's message as a toast, and a null bean is ignored.
 */
package com.pelvora.enjoychirismusmerchants.ui.home.personalhome.managesettings;

import android.content.Context;

import com.pelvora.enjoychirismusmerchants.base.BasePresenter;
import com.pelvora.enjoychirismusmerchants.bean.BaseBean;
import com.pelvora.enjoychirismusmerchants.bean.TechniciansListBean;
import com.pelvora.enjoychirismusmerchants.http.OkHttpHelper;
import com.pelvora.enjoychirismusmerchants.http.SpotsCallBack;
import com.pelvora.enjoychirismusmerchants.utils.ToastUtils;

import okhttp3.Request;
import okhttp3.Response;

import java.util.HashMap;

public class ManageSettingsPresenter extends BasePresenter<ManageSettingsContract.View> implements ManageSettingsContract.Presenter {
    private Context mContext;

    public ManageSettingsPresenter(ManageSettingsActivity manageSettingsActivity, Context context) {
        // Sets mView, which every callback below uses.
        attachView(manageSettingsActivity);
        mContext = context;
    }

    public void fetchTechList(int type) {
        HashMap<String, Object> values = new HashMap<>();
        values.put("type", type);
        String url = "https://www.shop-server.example/merchants/all_tech";
        SpotsCallBack callBack = new SpotsCallBack<TechniciansListBean>(mContext, true) {
            @Override
            public void onFailure(Response response, int errorCode, Exception e) {
                mView.hideLoading();
            }

            @Override
            public void onSuccess(Response response, TechniciansListBean bean) {
                // A null bean returns without calling hideLoading or the view.
                if (bean == null) {
                    return;
                }
                // Only code 0 reaches the view. For example, code 1 shows bean.getMsg() as a toast
                // and leaves the list unchanged.
                if (bean.getCode() == 0) {
                    mView.hideLoading();
                    mView.showTechList(bean);
                } else {
                    ToastUtils.showToast(mContext, bean.getMsg());
                }
            }

            @Override
            public void onNetworkError(Request request, Exception e) {
                // The base callback's network-error handling runs first, then loading is hidden.
                super.onNetworkError(request, e);
                mView.hideLoading();
            }
        };
        OkHttpHelper.getInstance().post( url, values, callBack);
    }

    public void deleteTech(int id) {
        HashMap<String, Object> values = new HashMap<>();
        // The technician id is sent under the key "t_id".
        values.put("t_id", id);
        String url = "https://www.shop-server.example/merchants/del_tec";
        SpotsCallBack<BaseBean> callBack = new SpotsCallBack<BaseBean>(mContext, true) {
            @Override
            public void onFailure(Response response, int errorCode, Exception e) {
                mView.hideLoading();
            }

            @Override
            public void onSuccess(Response response, BaseBean bean) {
                if (bean == null) {
                    return;
                }
                if (bean.getCode() == 0) {
                    mView.hideLoading();
                    // onDeleteResult checks the code again before refetching.
                    mView.onDeleteResult(bean);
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
        OkHttpHelper.getInstance().post(url, values, callBack);
    }
}
