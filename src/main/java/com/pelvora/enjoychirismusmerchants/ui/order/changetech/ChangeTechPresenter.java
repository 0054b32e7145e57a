/*
 * Sends the technician requests for an order-reassignment screen and returns the results to the
 * attached view. Each public method builds a form map and wraps the reply handling in an anonymous
 * SpotsCallBack. It then posts the request through the shared OkHttpHelper instance. The callback
 * finishes by calling hideLoading and one show method on mView. The view must be attached in the
 * constructor before any request, because every callback reads mView.
 */
package com.pelvora.enjoychirismusmerchants.ui.order.changetech;

import android.content.Context;

import com.pelvora.enjoychirismusmerchants.base.BasePresenter;
import com.pelvora.enjoychirismusmerchants.bean.BaseBean;
import com.pelvora.enjoychirismusmerchants.bean.TechniciansListBean;
import com.pelvora.enjoychirismusmerchants.http.OkHttpHelper;
import com.pelvora.enjoychirismusmerchants.http.SpotsCallBack;
import com.pelvora.enjoychirismusmerchants.utils.ToastUtils;

import okhttp3.Response;
import okhttp3.Request;

import java.util.HashMap;

public class ChangeTechPresenter extends BasePresenter<ChangeTechContract.View> implements ChangeTechContract.Presenter{

  /**
   * Context passed to each SpotsCallBack and used for the error toast in loadTechnicians.
   */
  private Context mContext;

  public ChangeTechPresenter(ChangeTechActivity mView, final Context context){
    // Attaching here makes mView available to the callbacks built by the load and update methods.
    attachView(mView);
    this.mContext = context;
  }

  /**
   * Asks the server for the technician list filtered by type. On a reply with code 0 the view
   * hides its loading state and receives the whole bean; on any other code only the server message
   * is shown as a toast.
   */
  public void loadTechnicians(final int type) {
    HashMap<String, Object> params = new HashMap<String, Object>();
    params.put("type", type);
    SpotsCallBack<TechniciansListBean> spotsCallBack = new SpotsCallBack<TechniciansListBean>(mContext, true) {
      @Override
      public void onSuccess(Response response, TechniciansListBean techniciansListBean) {
        // A null bean ends handling here, so neither hideLoading nor a show method is called.
        if (techniciansListBean == null) {
          return;
        }
        if (techniciansListBean.getCode() == 0) {
          mView.hideLoading();
          mView.showTechnicians(techniciansListBean);
        } else {
          ToastUtils.showToast(mContext,techniciansListBean.getMsg());
        }
      }

      @Override
      public void onFailure(Response response, int code, Exception e) {
        mView.hideLoading();
      }

      @Override
      public void onNetworkError(Request request, Exception e) {
        // The base network-error handling runs before the view's loading state is cleared.
        super.onNetworkError(request, e);
        mView.hideLoading();
      }
    };
    OkHttpHelper.getInstance().post("https://merchant.example/merchants/all_tech", params, spotsCallBack);
  }

  /**
   * Sends the order id plus the chosen technician's id and name. Any non-null reply, whatever its
   * code, goes to showServiceSuccess, so the view has to check the code itself.
   */
  public void updateAboutTech(final int orderId, final String userTechId, final String techName) {
    HashMap<String, Object> params = new HashMap<String, Object>();
    params.put("order_id", orderId);
    params.put("t_id", userTechId);
    params.put("t_name", techName);
    SpotsCallBack<BaseBean> spotsCallBack = new SpotsCallBack<BaseBean>(mContext, false) {
      @Override
      public void onSuccess(Response response, BaseBean bean) {
        if (bean == null) {
          return;
        }
        mView.hideLoading();
        mView.showServiceSuccess(bean);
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
    OkHttpHelper.getInstance().post("https://merchant.example/merchants/update_about_tac", params, spotsCallBack);
  }

  /**
   * Takes the same parameters as updateAboutTech but posts them to a different endpoint and
   * delivers the reply to showChangeSuccess instead. Here t_id carries techMerchantsId.
   */
  public void updateTech(final int orderId, final String techMerchantsId, final String techName) {
    HashMap<String, Object> params = new HashMap<String, Object>();
    params.put("order_id", orderId);
    params.put("t_id", techMerchantsId);
    params.put("t_name", techName);
    SpotsCallBack<BaseBean> spotsCallBack = new SpotsCallBack<BaseBean>(mContext, false) {
      @Override
      public void onSuccess(Response response, BaseBean bean) {
        if (bean == null) {
          return;
        }
        mView.hideLoading();
        mView.showChangeSuccess(bean);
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
    OkHttpHelper.getInstance().post("https://merchant.example/merchants/update_tac", params, spotsCallBack);
  }


}
