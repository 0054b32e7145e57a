/*
 * Shows the outcome of a WeChat payment and routes the user on from it. onCreate builds its own
 * API handle, passes the launch intent to it, parses the intent's pay-response extdata JSON into a
 * PrePayBean, binds the views and registers with EventBus. A launch carrying a statusTag extra
 * sets the result straight away instead. onResp records success or failure in status and defers
 * the redraw through updateHandler. The three click handlers and the back key each post a
 * MessageEvent whose code depends on the bean's jump type, and then finish.
 */
package com.pelvora.enjoychirismusmerchants.wxapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.pelvora.enjoychirismusmerchants.R;
import com.pelvora.enjoychirismusmerchants.bean.PrePayBean;
import com.pelvora.enjoychirismusmerchants.ui.home.personalhome.choicepay.ChoicePayModeActivity;
import com.pelvora.enjoychirismusmerchants.utils.Contants;
import com.pelvora.enjoychirismusmerchants.utils.MessageEvent;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

	private static final String TAG = "WXPayEntryActivity";
	private IWXAPI api;

	private Context mContext;

	TextView tvCommonTitle,tv_pay_result,tv_pay_content,rightBtn,leftBtn;

	ImageView ivBack,iv_pay_result;

	/**
	 * 1 means paid and 0 means failed; updatePayResultViews and rightBtn both branch on it. It
	 * starts at 0, so a result that never sets it shows as a failure.
	 */
	private  int  status = 0 ;

	private String statusTag = "";

	PrePayBean prePayBean;

	String  extdata  ="";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.wxpayentry_activity);

		api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");

		// onResp can run inside this call, before the views are bound below, which is why onResp
		// redraws through updateHandler rather than directly.
		api.handleIntent(getIntent(), this);

		mContext = this;

		extdata = getIntent().getStringExtra("_wxapi_payresp_extdata");

		statusTag=getIntent().getStringExtra("statusTag");

		// Gson returns null for a null extdata string, so prePayBean may be null, and later code
		// checks it before use.
		prePayBean = new Gson().fromJson(extdata, PrePayBean.class);

		ButterKnife.bind(this);

		EventBus.getDefault().register(this);

		// Only a launch with a statusTag draws the result here, after binding. A tag equal to
		// Contants.ZEROPAY_SUCCESS gives status 1, and any other non-empty tag gives 0.
		if (!TextUtils.isEmpty(statusTag)){

			if (statusTag.equals(Contants.ZEROPAY_SUCCESS)){//支付成功

				status = 1 ;

			}else {//支付失败

				status = 0 ;

			}
			updatePayResultViews();
		}


	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		setIntent(intent);
		// Feeds a re-delivered intent to the same handle so that a later payment result also
		// reaches onResp.
		api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {

		// ERR_OK sets 1, and ERR_COMM or ERR_USER_CANCEL set 0. Any other code keeps the previous
		// status but still triggers a redraw.
		if (resp.errCode == BaseResp.ErrCode.ERR_OK){

			status = 1 ;

		}else if (resp.errCode == BaseResp.ErrCode.ERR_COMM
				||resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL){

			status = 0;

		}
		updateHandler.sendEmptyMessage(1);
	}


	/**
	 * Created on the main thread with that thread's looper. A message sent from onResp during
	 * onCreate is therefore handled only after onCreate returns and the view fields are bound.
	 */
	private Handler updateHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			updatePayResultViews();
		}
	};


	private void updatePayResultViews(){
		ivBack.setVisibility(View.VISIBLE);
		tvCommonTitle.setText(mContext.getResources().getString(R.string.wx_pay_order));
		// Failure puts the retry label on the right button. Success puts the result label there
		// and fills the content with the bean's total fee and order number only when the bean
		// parsed; otherwise that text is left as laid out.
		if (status == 0){

			tv_pay_result.setText(mContext.getResources().getString(R.string.wx_pay_pay_fail));
			iv_pay_result.setImageResource(R.mipmap.pay_fail);
			tv_pay_content.setText(R.string.wx_pay_pay_success_hit);
			rightBtn.setText(mContext.getResources().getString(R.string.wx_pay_re_payment));

		}else {

			tv_pay_result.setText(mContext.getResources().getString(R.string.wx_pay_pay_success));
			iv_pay_result.setImageResource(R.mipmap.pay_success);
			if (prePayBean != null){
				tv_pay_content.setText(mContext.getResources().getString(R.string.wx_pay_mode,prePayBean.getTotalFee(),prePayBean.getOrderSn()));
			}
			rightBtn.setText(mContext.getResources().getString(R.string.wx_pay_see_result));

		}
	}

	/**
	 * Bound to the back icon and mirrors onBackPressed. Jump type 1 or 3 posts code 5, type 2
	 * posts 3 and type 4 posts 10; any other type, or a null bean, posts nothing before finishing.
	 */
	public void back() {

		if (prePayBean != null && prePayBean.getJumeType() == 1){

			MessageEvent  messageEvent = new MessageEvent("",5);

			EventBus.getDefault().post(messageEvent);

		}else if (prePayBean != null && prePayBean.getJumeType() == 2){

			MessageEvent  messageEvent = new MessageEvent("",3);

			EventBus.getDefault().post(messageEvent);

		}else if (prePayBean != null && prePayBean.getJumeType() == 3){

			MessageEvent  messageEvent = new MessageEvent("",5);

			EventBus.getDefault().post(messageEvent);

		}else if (prePayBean != null && prePayBean.getJumeType() == 4){

			MessageEvent  messageEvent = new MessageEvent("",10);

			EventBus.getDefault().post(messageEvent);
		}

		finish();

	}
	/**
	 * On failure it reopens ChoicePayModeActivity with the bean's order details so the user can
	 * pay again, and with no bean it returns without finishing. On success it posts a per-type
	 * code, for example 6 for jump type 1 and 8 for type 3, then finishes.
	 */
	public void rightBtn() {
		if (status == 0 ){
			if (prePayBean == null){
				return ;
			}

			Intent  intent = new Intent(mContext, ChoicePayModeActivity.class);

			intent.putExtra("jume_type",prePayBean.getJumeType());

			intent.putExtra("type",prePayBean.getType());

			intent.putExtra("order_id",prePayBean.getOrderId());

			intent.putExtra("order_sn",prePayBean.getOrderSn());

			intent.putExtra("totalPrice",prePayBean.getTotalFee());

			intent.putExtra("order_title",prePayBean.getGoodsName());

			startActivity(intent);

		}else {
			if (prePayBean != null && prePayBean.getJumeType() == 1){

				MessageEvent  messageEvent = new MessageEvent("",6);

				EventBus.getDefault().post(messageEvent);

			}else if (prePayBean != null && prePayBean.getJumeType() == 2){

				MessageEvent  messageEvent = new MessageEvent("",3);

				EventBus.getDefault().post(messageEvent);

			}else if (prePayBean != null && prePayBean.getJumeType() == 3){

				MessageEvent  messageEvent = new MessageEvent("",8);

				EventBus.getDefault().post(messageEvent);

			}else if (prePayBean != null && prePayBean.getJumeType() == 4){

				MessageEvent  messageEvent = new MessageEvent("",10);

				EventBus.getDefault().post(messageEvent);

			}
		}

		finish();
	}

	/**
	 * Bound to the left button; it differs from back only for jump type 2, which posts 9 instead
	 * of 3.
	 */
	public void seeOrder() {
		if (prePayBean != null && prePayBean.getJumeType() == 1){

			MessageEvent  messageEvent = new MessageEvent("",5);

			EventBus.getDefault().post(messageEvent);

		}else if (prePayBean != null && prePayBean.getJumeType() == 2){

			MessageEvent  messageEvent = new MessageEvent("",9);

			EventBus.getDefault().post(messageEvent);

		}else if (prePayBean != null && prePayBean.getJumeType() == 3){

			MessageEvent  messageEvent = new MessageEvent("",5);

			EventBus.getDefault().post(messageEvent);

		}else if (prePayBean != null && prePayBean.getJumeType() == 4){

			MessageEvent  messageEvent = new MessageEvent("",10);

			EventBus.getDefault().post(messageEvent);

		}
		finish();

	}



	/**
	 * 接收到数据
	 * @param event
	 */

	@Subscribe(priority = 0, sticky = false, threadMode = ThreadMode.MAIN)
	public void handleData(MessageEvent event) {

	}


	/**
	 * Uses the same mapping as back, so the hardware back key and the back icon leave the same
	 * way.
	 */
	@Override
	public void onBackPressed() {

		if (prePayBean != null && prePayBean.getJumeType() == 1){

			MessageEvent  messageEvent = new MessageEvent("",5);

			EventBus.getDefault().post(messageEvent);

		}else if (prePayBean != null && prePayBean.getJumeType() == 2){

			MessageEvent  messageEvent = new MessageEvent("",3);

			EventBus.getDefault().post(messageEvent);

		}else if (prePayBean != null && prePayBean.getJumeType() == 3){

			MessageEvent  messageEvent = new MessageEvent("",5);

			EventBus.getDefault().post(messageEvent);

		}else if (prePayBean != null && prePayBean.getJumeType() == 4){

			MessageEvent  messageEvent = new MessageEvent("",10);

			EventBus.getDefault().post(messageEvent);
		}
		finish();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		// Pairs with the register call in onCreate so the destroyed activity no longer receives
		// EventBus deliveries.
		EventBus.getDefault().unregister(this);
	}
}
