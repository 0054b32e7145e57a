/*
 * Sends the merchant's order requests to the server and routes each reply to the attached order
 * view. Every public method builds a parameter map, wraps its reply handling in its own
 * SpotsCallBack and posts it through the shared OkHttpHelper instance, so requests run
 * independently and may finish in any order. A reply with code 0 goes to one show method on mView,
 * and any other code is shown as a toast of the server's msg text. Failures and network errors
 * only hide the view's loading state. The view is attached once in the constructor and read by
 * every callback.
 */
package com.pelvora.enjoychirismusmerchants.ui.order;

import android.content.Context;

import com.pelvora.enjoychirismusmerchants.base.BasePresenter;
import com.pelvora.enjoychirismusmerchants.bean.BaseBean;
import com.pelvora.enjoychirismusmerchants.bean.BondOrderBean;
import com.pelvora.enjoychirismusmerchants.bean.MerchantConfirmBean;
import com.pelvora.enjoychirismusmerchants.bean.OrderBean;
import com.pelvora.enjoychirismusmerchants.bean.OrderTitleBean;
import com.pelvora.enjoychirismusmerchants.http.OkHttpHelper;
import com.pelvora.enjoychirismusmerchants.http.SpotsCallBack;
import com.pelvora.enjoychirismusmerchants.utils.ToastUtils;

import okhttp3.Response;
import okhttp3.Request;

import java.util.HashMap;

public class OrderPresenter extends BasePresenter<OrderContract.View>
        implements OrderContract.Presenter {
    /**
     * Context used to build each callback and to show error toasts; the callbacks read it when the
     * reply arrives, not when the request is sent.
     */
    private Context mContext;
    /**
     * Attaches the fragment as the view that every callback reports to; the two constructors
     * differ only in the fragment type they accept.
     */
    public OrderPresenter(OrderFragment fragment, Context context) {
        super();
        attachView(fragment);
        mContext = context;
    }

    public OrderPresenter(OrderNewFragment fragment, Context context) {
        super();
        attachView(fragment);
        mContext = context;
    }

    /**
     * Requests the order titles with an empty parameter map and passes a code-0 reply to
     * showOrderTitle.
     */
    public void loadOrderTitles() {
        HashMap<String,Object> params = new HashMap<>();

        SpotsCallBack<OrderTitleBean> spotsCallBack = new SpotsCallBack<OrderTitleBean>(mContext, true) {

            // This override only hides the loading state and shows no message of its own.
            @Override
            public void onFailure(Response response, int errCode, Exception e) {
                mView.hideLoading();
            }

            @Override
            public void onSuccess(Response response, OrderTitleBean bean) {
                // A null bean ends the callback with no view call.
                if (bean == null) {
                    return;
                }
                // Code 0 marks success; any other code shows the server's msg text as a toast, and
                // the view is not told.
                if (bean.getCode() == 0) {
                    mView.showOrderTitle(bean);
                } else {
                    ToastUtils.showToast(mContext, bean.getMsg());
                }
            }

            @Override
            public void onNetworkError(Request request, Exception e) {
                // Keeps the base class's network-error handling before the view's loading state is
                // hidden.
                super.onNetworkError(request, e);
                mView.hideLoading();
            }
        };

        OkHttpHelper.getInstance().post("https://www.merchant-service.example/merchants/get_order_title", params, spotsCallBack);
    }

    /**
     * Loads one page of orders of the given type; page goes in as a number and order_type as
     * given, under the keys page and order_type.
     */
    public void loadOrders(int page, String order_type) {
        HashMap<String,Object> params = new HashMap<>();
        params.put("order_type", order_type);
        params.put("page", page);

        SpotsCallBack<OrderBean> spotsCallBack = new SpotsCallBack<OrderBean>(mContext, true) {

            @Override
            public void onFailure(Response response, int errCode, Exception e) {
                mView.hideLoading();
            }

            @Override
            public void onSuccess(Response response, OrderBean bean) {
                if (bean == null) {
                    return;
                }
                if (bean.getCode() == 0) {
                    // A successful reply with no data is dropped, so showOrderList never receives
                    // a bean whose data is null.
                    if (bean.getData() == null) {
                        return;
                    }
                    mView.showOrderList(bean);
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

        OkHttpHelper.getInstance().post("https://www.merchant-service.example/merchants/orders", params, spotsCallBack);
    }

    /**
     * Creates a bond order for one list row, sending the row's id converted to a string as
     * order_id.
     */
    public void createBondOrder(OrderBean.DataBean.ListBean listBean) {
        HashMap<String,Object> params = new HashMap<>();
        params.put("order_id", listBean.getId()+"");

        SpotsCallBack<BondOrderBean> spotsCallBack = new SpotsCallBack<BondOrderBean>(mContext, true) {

            @Override
            public void onFailure(Response response, int errCode, Exception e) {
                mView.hideLoading();
            }

            @Override
            public void onSuccess(Response response, BondOrderBean bean) {
                if (bean == null) {
                    return;
                }
                if (bean.getCode() == 0) {
                    // The row object is captured by the callback and handed back with the reply,
                    // pairing the bond result with the row that was sent.
                    mView.showOrderBond(listBean, bean);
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

        OkHttpHelper.getInstance().post("https://www.merchant-service.example/merchants/technician_bondorder_create", params, spotsCallBack);
    }

    /**
     * Posts order_id to the order price endpoint and passes a code-0 reply to showMerchantConfirm.
     */
    public void postOrderPrice(String order_id) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("order_id", order_id);

        SpotsCallBack<MerchantConfirmBean> spotsCallBack = new SpotsCallBack<MerchantConfirmBean>(mContext, true) {

            @Override
            public void onFailure(Response response, int errCode, Exception e) {
                mView.hideLoading();
            }

            @Override
            public void onSuccess(Response response, MerchantConfirmBean bean) {
                if (bean == null) {
                    return;
                }
                if (bean.getCode() == 0) {
                    mView.showMerchantConfirm(bean);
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

        OkHttpHelper.getInstance().post("https://www.merchant-service.example/merchants/post_order_price", params, spotsCallBack);
    }

    /**
     * Logs a technician operation on an order together with a position; the lng argument is sent
     * under the key lon and lat under lat.
     */
    public void logTechOperation(String order_id, int tech_op_type, String lng, String lat, final String alertStartServiceMsg) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("order_id", order_id);
        params.put("tech_op_type", tech_op_type);
        params.put("lon", lng);
        params.put("lat", lat);

        SpotsCallBack<BaseBean> spotsCallBack = new SpotsCallBack<BaseBean>(mContext, true) {

            @Override
            public void onFailure(Response response, int errCode, Exception e) {
                mView.hideLoading();
            }

            @Override
            public void onSuccess(Response response, BaseBean bean) {
                if (bean == null) {
                    return;
                }
                if (bean.getCode() == 0) {
                    // tech_op_type and alertStartServiceMsg are not read from the reply; they are
                    // carried from the call into the callback, so a call with type 2 reaches
                    // showBaseResult with 2 and the same message.
                    mView.showBaseResult(bean, tech_op_type, alertStartServiceMsg);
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

        OkHttpHelper.getInstance().post("https://www.merchant-service.example/merchants/tec_operation_log", params, spotsCallBack);
    }

    /**
     * Confirms an order; success goes to showConfirmSuccess, the same callback robOrder uses, so
     * that callback alone does not show which request succeeded.
     */
    public void confirmOrder(String orderId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("order_id", orderId);
        SpotsCallBack<MerchantConfirmBean> spotsCallBack = new SpotsCallBack<MerchantConfirmBean>(mContext, true) {

            @Override
            public void onFailure(Response response, int errCode, Exception e) {
                mView.hideLoading();
            }

            @Override
            public void onSuccess(Response response, MerchantConfirmBean bean) {
                if (bean == null) {
                    return;
                }
                if (bean.getCode() == 0) {
                    mView.showConfirmSuccess(bean);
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

        OkHttpHelper.getInstance().post("https://www.merchant-service.example/merchants/confirm_orders", params, spotsCallBack);
    }

    /**
     * Posts order_id to refuse_orders and reports a code-0 reply through showActionResult.
     */
    public void refuseOrder(String orderId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("order_id", orderId);
        SpotsCallBack<BaseBean> spotsCallBack = new SpotsCallBack<BaseBean>(mContext, true) {

            @Override
            public void onFailure(Response response, int errCode, Exception e) {
                mView.hideLoading();
            }

            @Override
            public void onSuccess(Response response, BaseBean bean) {
                if (bean == null) {
                    return;
                }
                if (bean.getCode() == 0) {
                    mView.showActionResult(bean);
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

        OkHttpHelper.getInstance().post("https://www.merchant-service.example/merchants/refuse_orders", params, spotsCallBack);
    }

    /**
     * Posts order_id to rob_orders; its reply handling is the same as confirmOrder's.
     */
    public void robOrder(String orderId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("order_id", orderId);
        SpotsCallBack<MerchantConfirmBean> spotsCallBack = new SpotsCallBack<MerchantConfirmBean>(mContext, true) {

            @Override
            public void onFailure(Response response, int errCode, Exception e) {
                mView.hideLoading();
            }

            @Override
            public void onSuccess(Response response, MerchantConfirmBean bean) {
                if (bean == null) {
                    return;
                }
                if (bean.getCode() == 0) {
                    mView.showConfirmSuccess(bean);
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

        OkHttpHelper.getInstance().post("https://www.merchant-service.example/merchants/rob_orders", params, spotsCallBack);
    }
}
