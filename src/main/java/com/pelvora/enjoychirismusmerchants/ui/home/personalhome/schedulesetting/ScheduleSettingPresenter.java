/*
 * Fetches and saves a merchant's work schedule over HTTP and reports the results to the attached
 * view. Both requests post a form map through the shared OkHttpHelper with a SpotsCallBack. On
 * success the parsed bean goes to the view; on failure or network error the view's loading state
 * is only hidden. The view has to be attached in the constructor before any request is made,
 * because every callback reads mView.
 */
package com.pelvora.enjoychirismusmerchants.ui.home.personalhome.schedulesetting;

import android.content.Context;

import com.pelvora.enjoychirismusmerchants.base.BasePresenter;
import com.pelvora.enjoychirismusmerchants.bean.BaseBean;
import com.pelvora.enjoychirismusmerchants.bean.ScheduleSettingBean;
import com.pelvora.enjoychirismusmerchants.http.OkHttpHelper;
import com.pelvora.enjoychirismusmerchants.http.SpotsCallBack;

import okhttp3.Request;
import okhttp3.Response;

import java.util.HashMap;

public class ScheduleSettingPresenter extends BasePresenter<ScheduleSettingContract.View> implements ScheduleSettingContract.Presenter {
    private Context mContext;

    public ScheduleSettingPresenter(ScheduleSettingActivity scheduleSettingActivity, Context context) {
        // Attached first so mView is set before any callback can fire.
        attachView(scheduleSettingActivity);
        mContext = context;
    }

    //加载排班时间数据
    public void loadSchedule() {
        HashMap<String, Object> map = new HashMap<>();
        // The list request sends an empty parameter map.
        SpotsCallBack<ScheduleSettingBean> callBack = new SpotsCallBack<ScheduleSettingBean>(mContext, true) {

            @Override
            public void onSuccess(Response response, ScheduleSettingBean scheduleSettingBean) {
                if (scheduleSettingBean == null) return;
                // Only a zero code with non-null data reaches the view. Any other response is
                // dropped without the view being told.
                if (scheduleSettingBean.getCode() == 0 && scheduleSettingBean.getData() != null) {
                    mView.showSchedule(scheduleSettingBean);
                }
            }

            @Override
            public void onFailure(Response response, int errorCode, Exception e) {
                mView.hideLoading();
            }

            @Override
            public void onNetworkError(Request request, Exception e) {
                // Runs the base callback's own network-error handling before hiding the loading
                // state.
                super.onNetworkError(request, e);
                mView.hideLoading();
            }
        };
        OkHttpHelper.getInstance().post("https://www.app-server.example/merchants/time_list", map, callBack);
    }

    /**
     * 更新工作时间
     */
    public void updateWorkTime(String data) {
        HashMap<String, Object> map = new HashMap<>();
        // The whole schedule travels as one string field named data, and the caller decides its
        // format.
        map.put("data", data);
        SpotsCallBack<BaseBean> callBack = new SpotsCallBack<BaseBean>(mContext, true) {

            @Override
            public void onSuccess(Response response, BaseBean baseBean) {
                if (baseBean == null) return;
                // Passed on whatever its code, so the view must decide whether the update
                // succeeded.
                mView.showUpdateResult(baseBean);
            }

            @Override
            public void onFailure(Response response, int errorCode, Exception e) {
                mView.hideLoading();
            }

            @Override
            public void onNetworkError(Request request, Exception e) {
                super.onNetworkError(request, e);
                mView.hideLoading();
            }
        };
        OkHttpHelper.getInstance().post("https://www.app-server.example/merchants/update_work_time", map, callBack);
    }
}
