package com.pelvora.enjoychirismusmerchants.ui.message.chat;

import android.content.Context;

import com.pelvora.enjoychirismusmerchants.base.BasePresenter;
import com.pelvora.enjoychirismusmerchants.bean.MessageCountBean;
import com.pelvora.enjoychirismusmerchants.bean.RechargeBean;
import com.pelvora.enjoychirismusmerchants.http.OkHttpHelper;
import com.pelvora.enjoychirismusmerchants.http.SpotsCallBack;
import com.pelvora.enjoychirismusmerchants.ui.message.MessageFragment;
import com.pelvora.enjoychirismusmerchants.utils.ToastUtils;

import okhttp3.Request;
import okhttp3.Response;

import java.util.HashMap;

public class ConversationPresenter extends BasePresenter<ConversationContract.View> implements ConversationContract.Presenter {

    private Context mContext;
    public ConversationPresenter(MessageFragment mFragment, Context mContext) {
        attachView(mFragment);
        this.mContext = mContext;
    }

    public void loadMessageCount(){
        HashMap<String,Object> formData = new HashMap<>();
        SpotsCallBack<MessageCountBean> httpCallBack = new SpotsCallBack<MessageCountBean>(mContext,false) {

            @Override
            public void onFailure(Response response, int errorCode, Exception e) {
            }

            @Override
            public void onSuccess(Response response, MessageCountBean messageCountBean) {
                if (messageCountBean == null) {
                    return;
                }
                if (messageCountBean.getData() != null) {
                    mView.showMessageCount(messageCountBean);
                }
            }
            @Override
            public void onNetworkError(Request request, Exception e) {
                super.onNetworkError(request, e);
            }
        };
        OkHttpHelper.getInstance().post("https://www.merchant-service.example/merchants/queue_count", formData, httpCallBack);
    }

    public void loadRechargeList(Context context){
        HashMap<String,Object> formData = new HashMap<>();
        SpotsCallBack<RechargeBean> httpCallBack = new SpotsCallBack<RechargeBean>(context,false) {

            @Override
            public void onFailure(Response response, int errorCode, Exception e) {
                mView.hideLoading();
            }

            @Override
            public void onSuccess(Response response, RechargeBean recharge) {

                if (recharge == null) {
                    return;
                }
                if (recharge.getCode() == 0) {
                    mView.hideLoading();
                    mView.showRechargeList(recharge,mContext);
                } else {
                    ToastUtils.showToast(mContext, recharge.getMsg());
                }
            }



            @Override
            public void onNetworkError(Request request, Exception e) {
                super.onNetworkError(request, e);
                mView.hideLoading();
            }
        };
        OkHttpHelper.getInstance().post("https://www.merchant-service.example/merchants/recharge_list", formData, httpCallBack);
    }

}
