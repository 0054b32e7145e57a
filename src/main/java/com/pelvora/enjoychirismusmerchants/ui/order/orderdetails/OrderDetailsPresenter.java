/*
 * Sends order requests for the order-detail screens and routes each reply to the attached view.
 * Every public method posts a single order_id parameter through the shared OkHttpHelper and
 * handles the reply in a SpotsCallBack. Code 0 passes the parsed bean to a view method, any other
 * code shows the server's msg as a toast, and failures or network errors hide the loading
 * indicator. The three constructors accept the three activities that show this data; each one
 * attaches the activity as the view and keeps the context for callbacks and toasts.
 */
package com.pelvora.enjoychirismusmerchants.ui.order.orderdetails;

import android.content.Context;

import com.pelvora.enjoychirismusmerchants.base.BasePresenter;
import com.pelvora.enjoychirismusmerchants.bean.BaseBean;
import com.pelvora.enjoychirismusmerchants.bean.OrderDetailsBean;
import com.pelvora.enjoychirismusmerchants.bean.OrderDetailsRefundBean;
import com.pelvora.enjoychirismusmerchants.http.OkHttpHelper;
import com.pelvora.enjoychirismusmerchants.http.SpotsCallBack;
import com.pelvora.enjoychirismusmerchants.utils.ToastUtils;

import okhttp3.Request;
import okhttp3.Response;

import java.util.HashMap;

public class OrderDetailsPresenter extends BasePresenter<OrderDetailsContract.View> implements OrderDetailsContract.Presenter {
    /**
     * Context handed to each SpotsCallBack and used for toasts; kept for the presenter's lifetime.
     */
    private Context mContext;

    public OrderDetailsPresenter(OrderDetailsActivity activity, Context mContext) {
        // The view is attached before any request can be issued, so callbacks have a view to
        // report to.
        attachView(activity);
        this.mContext = mContext;
    }

    public OrderDetailsPresenter(OrderDetailsNewActivity activity, Context mContext) {
        attachView(activity);
        this.mContext = mContext;
    }

    public OrderDetailsPresenter(OrderDetailsRefundMsgActivity activity, Context mContext) {
        attachView(activity);
        this.mContext = mContext;
    }

    /**
     * 加载
     */
    public void loadOrderDetails(String orderId) {
        // orderId arrives as a string; OrderDetailsRefundMsgActivity, for one, converts its int id
        // by string concatenation before calling.
        HashMap<String, Object> params = new HashMap<>();
        params.put("order_id", orderId);
        SpotsCallBack<OrderDetailsBean> requestCallback = new SpotsCallBack<OrderDetailsBean>(mContext, true) {
            @Override
            public void onFailure(Response response, int errCode, Exception e) {
                mView.hideLoading();
            }

            @Override
            public void onSuccess(Response response, OrderDetailsBean orderDetailsBean) {
                // A null bean, or a success reply without data, is dropped silently, so the view
                // keeps whatever it showed before.
                if (orderDetailsBean == null) return;
                if (orderDetailsBean.getCode() == 0) {
                    if (orderDetailsBean.getData() == null) return;
                    mView.showOrderDetails(orderDetailsBean);
                } else {
                    ToastUtils.showToast(mContext, orderDetailsBean.getMsg());
                }

            }

            @Override
            public void onNetworkError(Request request, Exception e) {
                // The base handler runs first, then the view's loading indicator is hidden.
                super.onNetworkError(request, e);
                mView.hideLoading();
            }
        };
        OkHttpHelper.getInstance().post("https://www.serviceapp.example/merchants/order_info", params, requestCallback);
    }

    /**
     * 退款详情
     */
    public void loadRefundDetails(String orderId) {

        HashMap<String, Object> params = new HashMap<>();
        params.put("order_id", orderId);
        SpotsCallBack<OrderDetailsRefundBean> requestCallback = new SpotsCallBack<OrderDetailsRefundBean>(mContext, true) {
            @Override
            public void onFailure(Response response, int errCode, Exception e) {
                mView.hideLoading();
            }

            @Override
            public void onSuccess(Response response, OrderDetailsRefundBean orderDetailsBean) {
                // Also returns when mView is null, so a reply that arrives with no view attached
                // touches nothing.
                if (mView == null || orderDetailsBean == null) return;
                if (orderDetailsBean.getCode() == 0) {
                    if (orderDetailsBean.getData() == null) return;
                    mView.showRefundDetails(orderDetailsBean);
                } else {
                    ToastUtils.showToast(mContext, orderDetailsBean.getMsg());
                }
            }

            @Override
            public void onNetworkError(Request request, Exception e) {
                super.onNetworkError(request, e);
                mView.hideLoading();
            }
        };
        OkHttpHelper.getInstance().post("https://www.serviceapp.example/merchants/tec_orocess_orders", params, requestCallback);
    }

    /**
     * 申请退款
     * tec_apply_refund_orders
     */
    public void applyRefund(String orderId) {

        HashMap<String, Object> params = new HashMap<>();
        params.put("order_id", orderId);
        // BaseBean is enough here because only code and msg are read.
        SpotsCallBack<BaseBean> requestCallback = new SpotsCallBack<BaseBean>(mContext, true) {
            @Override
            public void onFailure(Response response, int errCode, Exception e) {
                mView.hideLoading();
            }

            @Override
            public void onSuccess(Response response, BaseBean baseBean) {
                if (mView == null || baseBean == null) return;
                if (baseBean.getCode() == 0) {
                    // The view receives the whole bean and checks the code again; in
                    // OrderDetailsRefundMsgActivity this success leads to a reload of the refund
                    // details.
                    mView.showResult(baseBean);
                } else {
                    ToastUtils.showToast(mContext, baseBean.getMsg());
                }
            }

            @Override
            public void onNetworkError(Request request, Exception e) {
                super.onNetworkError(request, e);
                mView.hideLoading();
            }
        };
        OkHttpHelper.getInstance().post("https://www.serviceapp.example/merchants/tec_apply_refund_orders", params, requestCallback);
    }

    /**
     * 客服介入
     * tec_kefu_intervention
     */
    public void requestKefuIntervention(String orderId) {

        HashMap<String, Object> params = new HashMap<>();
        params.put("order_id", orderId);
        // Same request shape and reply handling as applyRefund; only the endpoint differs.
        SpotsCallBack<BaseBean> requestCallback = new SpotsCallBack<BaseBean>(mContext, true) {
            @Override
            public void onFailure(Response response, int errCode, Exception e) {
                mView.hideLoading();
            }

            @Override
            public void onSuccess(Response response, BaseBean baseBean) {
                if (mView == null || baseBean == null) return;
                if (baseBean.getCode() == 0) {
                    mView.showResult(baseBean);
                } else {
                    ToastUtils.showToast(mContext, baseBean.getMsg());
                }
            }

            @Override
            public void onNetworkError(Request request, Exception e) {
                super.onNetworkError(request, e);
                mView.hideLoading();
            }
        };
        OkHttpHelper.getInstance().post("https://www.serviceapp.example/merchants/tec_kefu_intervention", params, requestCallback);
    }
}
