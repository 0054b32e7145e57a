/*
 * Sends the order screen's three server requests and routes each reply back to the attached view.
 * Each method builds a form map, wraps its handling in a SpotsCallBack created with the stored
 * context, and posts it through the shared OkHttpHelper. A reply with code 0 goes to the matching
 * view method, any other code shows the server's message as a toast, and a null reply is dropped
 * without notifying the view. Failures and network errors only call hideLoading on the view.
 */
package com.pelvora.enjoychirismusmerchants.ui.grabbingorders;

import android.content.Context;

import com.pelvora.enjoychirismusmerchants.base.BasePresenter;
import com.pelvora.enjoychirismusmerchants.bean.AboutOrderBean;
import com.pelvora.enjoychirismusmerchants.bean.MerchantConfirmBean;
import com.pelvora.enjoychirismusmerchants.http.OkHttpHelper;
import com.pelvora.enjoychirismusmerchants.http.SpotsCallBack;
import com.pelvora.enjoychirismusmerchants.utils.ToastUtils;

import okhttp3.Request;
import okhttp3.Response;

import java.util.HashMap;

public class GrabbingOrderPresenter extends BasePresenter<GrabbingOrderContract.View> implements GrabbingOrderContract.Presenter{

    private Context mContext;

    /**
     * The fragment is attached as the view so replies can reach showOrders, showConfirmResult and
     * showReceiptResult; the context is kept for toasts and the callbacks.
     */
    public GrabbingOrderPresenter(GrabbingOrderFragment fragment, Context mContext) {
        attachView(fragment);
        this.mContext = mContext;
    }

    /**
     * Requests one page of orders; order_type is the tab value from the fragment and page is
     * 1-based, and the fragment decides from its own page whether to replace or append.
     */
    public void requestOrders(int page,String order_type){

        HashMap<String,Object> params = new HashMap<>();
        params.put("order_type",order_type);
        params.put("page",page);

        SpotsCallBack<AboutOrderBean> spotsCallBack = new SpotsCallBack<AboutOrderBean>(mContext,true) {
            @Override
            public void onSuccess(Response response, AboutOrderBean aboutOrderBean) {
                // A null body ends here, so the fragment's rows and empty state stay as they were.
                if (aboutOrderBean == null){
                    return;
                }
                if (aboutOrderBean.getCode() == 0){
                    mView.showOrders(aboutOrderBean);
                }else {
                    ToastUtils.showToast(mContext,aboutOrderBean.getMsg());
                }
            }

            @Override
            public void onFailure(Response response, int code, Exception e) {
                mView.hideLoading();
            }

            @Override
            public void onNetworkError(Request request, Exception e) {
                // The base handling runs first, then the view is told to stop loading.
                super.onNetworkError(request, e);
                mView.hideLoading();
            }
        };
        String url = "https://merchant-api.example/merchants/about_orders";
        OkHttpHelper.getInstance().post(url,params,spotsCallBack);
    }

    /**
     * Asks the server to confirm an order's price before payment; the returned type, price and
     * title feed the payment screen.
     */
    public void confirmOrderPrice(String orderId){
        HashMap<String,Object> params = new HashMap<>();
        params.put("order_id",orderId);
        SpotsCallBack<MerchantConfirmBean> spotsCallBack = new SpotsCallBack<MerchantConfirmBean>(mContext,true) {
            @Override
            public void onSuccess(Response response, MerchantConfirmBean merchantConfirmBean) {
                if (merchantConfirmBean == null){
                    return;
                }
                if (merchantConfirmBean.getCode() == 0){
                    mView.showConfirmResult(merchantConfirmBean);
                }else {
                    ToastUtils.showToast(mContext,merchantConfirmBean.getMsg());
                }
            }

            @Override
            public void onFailure(Response response, int code, Exception e) {
                mView.hideLoading();
            }

            @Override
            public void onNetworkError(Request request, Exception e) {
                super.onNetworkError(request, e);
                mView.hideLoading();
            }
        };
        String url = "https://merchant-api.example/merchants/post_about_order_price";
        OkHttpHelper.getInstance().post(url,params,spotsCallBack);
    }

    /**
     * Claims the order with the given id; on code 0 the view reloads its list and may open
     * payment.
     */
    public void robOrder(String orderId){
        HashMap<String,Object> params = new HashMap<>();
        params.put("order_id",orderId);
        SpotsCallBack<MerchantConfirmBean> spotsCallBack = new SpotsCallBack<MerchantConfirmBean>(mContext,true) {
            @Override
            public void onSuccess(Response response, MerchantConfirmBean merchantConfirmBean) {
                if (merchantConfirmBean == null){
                    return;
                }
                if (merchantConfirmBean.getCode() == 0){
                    mView.showReceiptResult(merchantConfirmBean);
                }else {
                    ToastUtils.showToast(mContext,merchantConfirmBean.getMsg());
                }
            }

            @Override
            public void onFailure(Response response, int code, Exception e) {
                mView.hideLoading();
            }

            @Override
            public void onNetworkError(Request request, Exception e) {
                super.onNetworkError(request, e);
                mView.hideLoading();
            }
        };
        String url = "https://merchant-api.example/merchants/rob_about_orders";
        OkHttpHelper.getInstance().post(url,params,spotsCallBack);
    }
}
