/*
 * Fetches one page of type-2 messages and passes it to the attached view. Each loadPage call
 * builds a fresh callback and posts the type and page fields. On a usable response it calls
 * hideLoading and then showMessages. attachView in the constructor supplies the mView the
 * callbacks use.
 */
package com.pelvora.enjoychirismusmerchants.ui.message.order;

import android.content.Context;

import com.pelvora.enjoychirismusmerchants.base.BasePresenter;
import com.pelvora.enjoychirismusmerchants.bean.MessageBean;
import com.pelvora.enjoychirismusmerchants.http.OkHttpHelper;
import com.pelvora.enjoychirismusmerchants.http.SpotsCallBack;
import com.pelvora.enjoychirismusmerchants.utils.ToastUtils;

import okhttp3.Response;
import okhttp3.Request;

import java.util.HashMap;

public class OrderMessagePresenter extends BasePresenter<OrderMessageContract.View> implements OrderMessageContract.Presenter {
    private Context mContext;

    public OrderMessagePresenter(OrderMessageActivity mActivity, Context context){
        attachView(mActivity);
        this.mContext = context;
    }


    public void loadPage(int page){
        HashMap<String, Object> param = new HashMap<>();
        // Type 2 separates this list from the system list, which sends 1 to the same endpoint.
        param.put("type", 2);
        param.put("page", page);

        SpotsCallBack callback = new SpotsCallBack<MessageBean>(mContext, true){
            @Override
            public void onFailure(Response response, int code, Exception e) {
                mView.hideLoading();
            }

            @Override
            public void onSuccess(Response resp, MessageBean msg) {
                // A null body, or a code-0 response without data, is dropped without calling
                // hideLoading or showing anything, so the view keeps its current state.
                if(msg == null){
                    return;
                }
                if (msg.getCode() == 0){
                    if (msg.getData() == null){
                        return;
                    }
                    mView.hideLoading();
                    mView.showMessages(msg);

                }else{
                    // A non-zero code shows the server's own text and never reaches showMessages,
                    // so the view's empty state is not set here.
                    ToastUtils.showToast(mContext, msg.getMsg());
                }
            }

            @Override
            public void onNetworkError(Request request, Exception e) {
                super.onNetworkError(request, e);
                mView.hideLoading();
            }
        };

        OkHttpHelper.getInstance().post("https://www.shop-service.example/merchants/queue_list", param, callback);
    }

}
