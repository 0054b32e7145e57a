/*
 * Loads one page of rebate entries over HTTP for the attached view. loadRebates posts a map that
 * holds only the page number through the shared OkHttpHelper. The callback passes a non-null reply
 * to showRebateList, or calls hideLoading on failure. The paging counter lives in the activity,
 * not here.
 */
package com.pelvora.enjoychirismusmerchants.ui.home.personalhome.extensionmoney.myrebate;

import android.content.Context;

import com.pelvora.enjoychirismusmerchants.base.BasePresenter;
import com.pelvora.enjoychirismusmerchants.bean.MyRebateBean;
import com.pelvora.enjoychirismusmerchants.http.OkHttpHelper;
import com.pelvora.enjoychirismusmerchants.http.SpotsCallBack;

import okhttp3.Request;
import okhttp3.Response;

import java.util.HashMap;

public class MyRebatePresenter extends BasePresenter<MyRebateContract.View> implements MyRebateContract.Presenter {

    private Context mContext;

    public MyRebatePresenter(MyRebateActivity view, Context context) {
        // attachView makes this activity the mView that the callbacks below report to.
        this.attachView(view);
        this.mContext = context;
    }

    public void loadRebates(int page) {
        HashMap<String, Object> params = new HashMap<>();
        // Example: loadRebates(2) sends page=2 and nothing else.
        params.put("page", page);

        SpotsCallBack<MyRebateBean> myWalletCallBack = new SpotsCallBack<MyRebateBean>(mContext,false) {
            @Override
            public void onFailure(Response response, int code, Exception e) {
                // The view gets no list here, so its page counter stays the same and the next
                // loadMore repeats this page.
                mView.hideLoading();
            }

            @Override
            public void onSuccess(Response response, MyRebateBean myRebateBean) {
                // A null body is dropped, and the view is not called.
                if (null == myRebateBean) {
                    return;
                }
                mView.showRebateList(myRebateBean);
            }

            @Override
            public void onNetworkError(Request request, Exception e) {
                // Runs the base network-error handling first, then ends the view's loading state.
                super.onNetworkError(request, e);
                mView.hideLoading();
            }
        };

        OkHttpHelper.getInstance().post("https://api.merchant-app.example/merchants/mer_rebate_list", params, myWalletCallBack);
    }
}
