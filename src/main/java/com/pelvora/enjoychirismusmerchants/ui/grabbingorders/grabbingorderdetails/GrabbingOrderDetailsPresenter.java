/*
 * Fetches one order's details for the grabbing-order detail screen. requestOrderDetails posts the
 * order id as "order_id" through OkHttpHelper. The callback then either hands a code-0 result to
 * the attached view or shows the server message as a toast. The view is attached in the
 * constructor because every callback reaches it through mView.
 */
package com.pelvora.enjoychirismusmerchants.ui.grabbingorders.grabbingorderdetails;

import android.content.Context;

import com.pelvora.enjoychirismusmerchants.base.BasePresenter;
import com.pelvora.enjoychirismusmerchants.bean.AboutOrderDetailsBean;
import com.pelvora.enjoychirismusmerchants.http.OkHttpHelper;
import com.pelvora.enjoychirismusmerchants.http.SpotsCallBack;
import com.pelvora.enjoychirismusmerchants.utils.ToastUtils;

import okhttp3.Response;
import okhttp3.Request;

import java.util.HashMap;

/**
 * 抢单中 订单详情
 */
public class GrabbingOrderDetailsPresenter extends BasePresenter<GrabbingOrderDetailsContract.View> implements GrabbingOrderDetailsContract.Presenter {
    private Context mContext;

    public GrabbingOrderDetailsPresenter(GrabbingOrderDetailsActivity activity, Context mContext) {
        attachView(activity);
        this.mContext = mContext;
    }

    /**
     * 加载订单详情
     */
    public void requestOrderDetails(String orderId) {
        HashMap<String, Object> orderMap = new HashMap<>();
        orderMap.put("order_id", orderId);
        SpotsCallBack<AboutOrderDetailsBean> callBack = new SpotsCallBack<AboutOrderDetailsBean>(mContext, true) {

            @Override
            public void onNetworkError(Request request, Exception e) {
                super.onNetworkError(request, e);
                // Network errors also run the parent handler, while failures only ask the view to
                // hide loading.
                mView.hideLoading();
            }

            @Override
            public void onFailure(Response response, int errorCode, Exception e) {
                mView.hideLoading();
            }

            @Override
            public void onSuccess(Response result, AboutOrderDetailsBean bean) {
                // A null body is dropped without calling the view or showing a toast.
                if (bean == null) {
                    return;
                }
                if (bean.getCode() == 0) {
                    mView.showOrderDetails(bean);
                } else {
                    ToastUtils.showToast(mContext, bean.getMsg());
                }
            }
        };
        OkHttpHelper.getInstance().post("https://www.merchant-api.example/merchants/about_order_info", orderMap, callBack);
    }


}
