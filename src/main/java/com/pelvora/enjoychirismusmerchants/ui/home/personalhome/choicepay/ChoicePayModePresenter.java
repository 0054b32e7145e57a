/*
 * Posts an order id, payment channel and type to the pay-info endpoint, and hands the returned
 * order data to the attached view. The constructor attaches the activity as the view and keeps a
 * context for the callback and for toasts. requestPayInfo builds the parameter map and an
 * anonymous callback, and the result reaches the view only through that callback.
 */
package com.pelvora.enjoychirismusmerchants.ui.home.personalhome.choicepay;

import android.content.Context;

import com.pelvora.enjoychirismusmerchants.base.BasePresenter;
import com.pelvora.enjoychirismusmerchants.bean.PayOrderBean;
import com.pelvora.enjoychirismusmerchants.http.OkHttpHelper;
import com.pelvora.enjoychirismusmerchants.http.SpotsCallBack;
import com.pelvora.enjoychirismusmerchants.utils.ToastUtils;

import okhttp3.Request;
import okhttp3.Response;

import java.util.HashMap;

public class ChoicePayModePresenter extends BasePresenter<ChoicePayModeContract.View> implements ChoicePayModeContract.Presenter {

    /**
     * Passed to the callback and to ToastUtils, so it must stay valid until the request finishes.
     */
    private Context mContext;
    public ChoicePayModePresenter(ChoicePayModeActivity activity, Context context) {
        attachView(activity);
        mContext = context;
    }

    public void requestPayInfo(String order_id, String channel_pay, int type) {
        HashMap<String, Object> mm = new HashMap<>();
        mm.put("order_id", order_id);
        mm.put("channel_pay", channel_pay);
        // type is put as a boxed int, while the other two values are strings.
        mm.put("type", type);

        SpotsCallBack<PayOrderBean> callback = new SpotsCallBack<PayOrderBean>(mContext, true) {


            @Override
            public void onNetworkError(Request request, Exception e) {
                super.onNetworkError(request, e);
                mView.hideLoading();
            }

            @Override
            public void onSuccess(Response response, PayOrderBean infoBean) {
                // A null body or null data returns silently, with no toast and no view call.
                if (infoBean == null) {
                    return;
                }
                // Code 0 is the only success case; any other code shows the server's msg as a
                // toast.
                if (infoBean.getCode() == 0){
                    PayOrderBean.DataBean dataBean = infoBean.getData();
                    if (dataBean == null) {
                        return;
                    }
                    mView.showPayOrder(dataBean);
                } else {
                    ToastUtils.showToast(mContext, infoBean.getMsg());
                }
            }

            // Unlike onNetworkError, this only hides the loading indicator and shows nothing to the
            // user.
            @Override
            public void onFailure(Response response, int errorCode, Exception e) {
                mView.hideLoading();
            }

        };

        OkHttpHelper.getInstance().post("https://www.merchant-shop.example/merchants/pay_info", mm, callback);
    }
}
