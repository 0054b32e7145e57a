/*
 * Fetches the merchant-entering data for MerchantSenteringActivity. loadMerchantPromotion posts an
 * empty parameter map through the shared OkHttp helper; a non-null bean goes to showMerchantData,
 * a failure hides loading and toasts the error code, and a network error runs the base handling
 * before hiding loading.
 */
package com.pelvora.enjoychirismusmerchants.ui.home.personalhome.extensionmoney.merchantsentering;

import android.content.Context;
import android.widget.Toast;

import com.pelvora.enjoychirismusmerchants.base.BasePresenter;
import com.pelvora.enjoychirismusmerchants.bean.MerchantSenteringBean;
import com.pelvora.enjoychirismusmerchants.http.OkHttpHelper;
import com.pelvora.enjoychirismusmerchants.http.SpotsCallBack;

import okhttp3.Request;
import okhttp3.Response;

import java.util.HashMap;

public class MerchantSenteringPresenter extends BasePresenter<MerchantSenteringContract.View> implements MerchantSenteringContract.Presenter {

    private Context mContext;

    public MerchantSenteringPresenter(MerchantSenteringActivity activity, Context context) {
        // Attaches the activity as the view before any request, giving the callbacks their target;
        // the context is kept for the failure toast.
        attachView(activity);
        this.mContext = context;
    }

    /**
     * 商户入驻
     */
    public void loadMerchantPromotion() {
        HashMap<String, Object> params = new HashMap<>();

        SpotsCallBack<MerchantSenteringBean> callBack = new SpotsCallBack<MerchantSenteringBean>(mContext, false) {
            @Override
            public void onSuccess(Response response, MerchantSenteringBean returnBean) {
                // A null bean is dropped without notifying the view, leaving its payload null.
                if (returnBean == null) {
                    return;
                }
                mView.showMerchantData(returnBean);
            }

            @Override
            public void onFailure(Response response, int errorCode, Exception e) {
                mView.hideLoading();
                // Builds the text from the error code, e.g. errorCode 500 shows 请求失败(500), shown
                // with the stored context.
                Toast.makeText(mContext, "请求失败(" + errorCode + ")", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNetworkError(Request request, Exception e) {
                super.onNetworkError(request, e);
                mView.hideLoading();
            }
        };
        OkHttpHelper.getInstance().post("https://merchant-api.example/merchants/merchant_promotion", params, callBack);
    }
}
