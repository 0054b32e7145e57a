/*
 * Asks the server for version information for a channel and hands a successful result to the
 * attached view. Either constructor attaches a main or a login screen as the view and keeps a
 * context for the HTTP callback and for toasts. checkVersion sets a global flag and posts the
 * channel id. The callback then routes the outcome: code 0 goes to showUserVersion, other codes
 * show the server message as a toast, and failures hide the loading indicator.
 */
package com.pelvora.enjoychirismusmerchants.ui.splash;

import android.content.Context;
import android.widget.Toast;

import com.pelvora.enjoychirismusmerchants.base.APPApplication;
import com.pelvora.enjoychirismusmerchants.base.BasePresenter;
import com.pelvora.enjoychirismusmerchants.bean.UserVersionBean;
import com.pelvora.enjoychirismusmerchants.http.OkHttpHelper;
import com.pelvora.enjoychirismusmerchants.http.SpotsCallBack;
import com.pelvora.enjoychirismusmerchants.ui.MainActivity;
import com.pelvora.enjoychirismusmerchants.ui.login.LoginActivity;

import okhttp3.Request;
import okhttp3.Response;

import java.util.HashMap;

public class CheckVersionPresenter extends BasePresenter<CheckVersionContract.View> implements CheckVersionContract.Presenter {
    private Context mContext;


    public CheckVersionPresenter(MainActivity mainActivity, Context context) {
        attachView(mainActivity);
        mContext = context;
    }

    public CheckVersionPresenter(LoginActivity loginActivity, Context context) {
        attachView(loginActivity);
        mContext = context;
    }

    public void checkVersion(String channelId) {
        // Set before the request goes out, so it is true whatever the outcome, and nothing here
        // resets it.
        APPApplication.isCheckFlag = true;
        HashMap<String, Object> params = new HashMap<>();
        params.put("channel", channelId);
        SpotsCallBack<UserVersionBean> spotsCallBack = new SpotsCallBack<UserVersionBean>(mContext, true) {
            @Override
            public void onFailure(Response response, int errorNo, Exception e) {
                mView.hideLoading();
            }

            @Override
            public void onSuccess(Response response, UserVersionBean beanData) {
                // A null body returns without touching the view, so loading is not hidden on this
                // path.
                if (beanData == null) {
                    return;
                }
                // Code 0 is the only response treated as success.
                if (beanData.getCode() == 0) {
                    mView.showUserVersion(beanData);
                } else {
                    Toast.makeText(mContext, beanData.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onNetworkError(Request request, Exception e) {
                // The base handling runs first, before the loading indicator is hidden.
                super.onNetworkError(request, e);
                mView.hideLoading();
            }
        };
        OkHttpHelper.getInstance().post("https://shop-service.example/merchants/version", params, spotsCallBack);
    }


}
