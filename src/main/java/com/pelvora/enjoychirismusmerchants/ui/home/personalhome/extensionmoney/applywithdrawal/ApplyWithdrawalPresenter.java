/*
 * Sends the withdrawal screen's three requests: fetching balance info, submitting an amount
 * withdrawal and submitting a withdrawal for an order. Each one is a POST with a parameter map
 * through the shared OkHttpHelper. Every callback follows the same pattern: a failure or network
 * error only hides the loading state, a null parsed body is ignored, and a parsed body goes to the
 * matching view method. A constructor must attach the view before any request is sent, since every
 * callback reads mView.
 */
package com.pelvora.enjoychirismusmerchants.ui.home.personalhome.extensionmoney.applywithdrawal;

import android.content.Context;

import com.pelvora.enjoychirismusmerchants.base.BasePresenter;
import com.pelvora.enjoychirismusmerchants.bean.BaseBean;
import com.pelvora.enjoychirismusmerchants.bean.WithdrawalInfoBean;
import com.pelvora.enjoychirismusmerchants.http.OkHttpHelper;
import com.pelvora.enjoychirismusmerchants.http.SpotsCallBack;
import com.pelvora.enjoychirismusmerchants.ui.home.merchanthome.account.applywithdrawalnew.ApplyWithdrawalNewActivity;

import okhttp3.Request;
import okhttp3.Response;

import java.util.HashMap;

public class ApplyWithdrawalPresenter extends BasePresenter<ApplyWithdrawalContract.View> implements ApplyWithdrawalContract.Presenter {

    private Context mContext;

    /**
     * Attaches the given activity as the view that callbacks report to; mContext is used only to
     * build the callbacks.
     */
    public ApplyWithdrawalPresenter(ApplyWithdrawalActivity activity,Context mContext){
        attachView(activity);
        this.mContext = mContext;
    }


    /**
     * Gives the newer withdrawal screen the same setup, so both screens can share these requests.
     */
    public ApplyWithdrawalPresenter(ApplyWithdrawalNewActivity activity,Context mContext){
        attachView(activity);
        this.mContext = mContext;
    }



    /**
     * 加载提现信息
     *
     */

    public void loadWithdrawalInfo(){
        // The info request sends an empty parameter map.
        HashMap<String , Object> map = new HashMap<>();
        String url = "https://www.shop-api.example/merchants/mer_rebate";
        SpotsCallBack<WithdrawalInfoBean> callback = new SpotsCallBack<WithdrawalInfoBean>(mContext,false) {

            @Override
            public void onFailure(Response response, int errorCode, Exception e) {
                mView.hideLoading();
            }

            @Override
            public void onSuccess(Response response, WithdrawalInfoBean withdrawalInfoBean) {
                // A null parsed body returns without calling the view at all.
                if (withdrawalInfoBean == null) {
                    return;
                }
                mView.showWithdrawalInfo(withdrawalInfoBean);

            }

            @Override
            public void onNetworkError(Request request, Exception e) {
                // The base network-error handling runs first, and then the view drops its loading
                // state.
                super.onNetworkError(request, e);
                mView.hideLoading();
            }
        };

        OkHttpHelper.getInstance().post(url , map , callback);

    }


    /**
     * 提交订单提现信息
     * @param id
     * @param withdrawalName
     * @param withdrawalType
     * @param withdrawalCode
     */

    public void loadOrders(String id,String withdrawalName,String withdrawalType,String withdrawalCode){
        // Sends the same account fields as submitWithdrawal, but with order_id in place of a
        // price, which ties the withdrawal to one order.
        HashMap<String , Object> map = new HashMap<>();

        map.put("withdrawal_name",withdrawalName);
        map.put("withdrawal_type" , withdrawalType);
        map.put("withdrawal_code" , withdrawalCode);
        map.put("order_id", id);

        String url = "https://www.shop-api.example/merchants/withdrawal_data_orders";
        SpotsCallBack<BaseBean> callback = new SpotsCallBack<BaseBean>(mContext,false) {

            @Override
            public void onFailure(Response response, int errorCode, Exception e) {
                mView.hideLoading();
            }

            @Override
            public void onSuccess(Response response, BaseBean baseBean) {
                if (baseBean == null) {
                    return;
                }
                // This reply goes to showOrders, not to showWithdrawalResult.
                mView.showOrders(baseBean);
            }

            @Override
            public void onNetworkError(Request request, Exception e) {
                super.onNetworkError(request, e);
                mView.hideLoading();
            }
        };

        OkHttpHelper.getInstance().post(url , map , callback);

    }



    public void submitWithdrawal (String withdrawalName,String withdrawalType,String withdrawalCode,String price) {
        HashMap<String , Object> map = new HashMap<>();

        map.put("withdrawal_name",withdrawalName);
        map.put("withdrawal_type" , withdrawalType);
        map.put("withdrawal_code" , withdrawalCode);
        // The price arrives already converted to text by the caller, for example "150.0".
        map.put("price", price);

        String url = "https://www.shop-api.example/merchants/withdrawal_data";
        SpotsCallBack<BaseBean> callback = new SpotsCallBack<BaseBean>(mContext,false) {

            @Override
            public void onFailure(Response response, int errorCode, Exception e) {
                mView.hideLoading();
            }

            @Override
            public void onSuccess(Response response, BaseBean baseBean) {
                if (baseBean == null) {
                    return;
                }
                // The view decides success from the code in the body, so even a failed withdrawal
                // arrives here.
                mView.showWithdrawalResult(baseBean);

            }

            @Override
            public void onNetworkError(Request request, Exception e) {
                super.onNetworkError(request, e);
                mView.hideLoading();
            }
        };

        OkHttpHelper.getInstance().post(url , map , callback);

    }


}
