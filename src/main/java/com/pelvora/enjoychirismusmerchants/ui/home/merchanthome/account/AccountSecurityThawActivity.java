/*
 * Shows a payment screen whose price, two text lines and order status all come from the launching
 * Intent, and lets the user send one order-status update to the server. The confirm button's style
 * and the status it sends both depend on whether the incoming status is 2. A reply with code 0
 * shows a success toast and posts a MessageEvent of type 10 on EventBus. This activity subscribes
 * to that event itself, so it closes its own screen through handleData. The subscription is
 * registered in initData and removed in onDestroy, so the event only reaches it while it is alive.
 */
package com.pelvora.enjoychirismusmerchants.ui.home.merchanthome.account;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.pelvora.enjoychirismusmerchants.R;
import com.pelvora.enjoychirismusmerchants.base.BaseMvpActivity;
import com.pelvora.enjoychirismusmerchants.base.BasePresenter;
import com.pelvora.enjoychirismusmerchants.bean.BaseBean;
import com.pelvora.enjoychirismusmerchants.http.OkHttpHelper;
import com.pelvora.enjoychirismusmerchants.http.SpotsCallBack;
import com.pelvora.enjoychirismusmerchants.utils.MessageEvent;
import com.pelvora.enjoychirismusmerchants.utils.ToastUtils;
import com.pelvora.enjoychirismusmerchants.utils.Utils;

import okhttp3.Request;
import okhttp3.Response;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AccountSecurityThawActivity extends BaseMvpActivity<BasePresenter> {

    /**
     * The four view fields are filled by the companion ViewBinding class and set back to null when
     * it unbinds.
     */
    TextView tv_price;

    TextView tv_hit;

    TextView tv_notes;

    TextView bt_sure;

    private String content = "";

    private String hit = "";

    /**
     * Kept as the raw Intent string and sent unchanged in the update request; it is null when the
     * extra is absent.
     */
    private String price;

    /**
     * Defaults to 0 when the extra is absent; any value other than 2 keeps the default button and
     * sends status 2.
     */
    private int order_status;

    private int colorBlue = 0;

    @Override
    protected void initData() {
        setTitleText(mContext.getResources().getString(R.string.thaw_payment));
        initTitleBar();
        super.setToolbarOptions(false, false);
        //注册时间总线
        EventBus.getDefault().register(this);

        price = getIntent().getStringExtra("price");
        content = getIntent().getStringExtra("content");
        hit = getIntent().getStringExtra("hit");
        order_status = getIntent().getIntExtra("order_status", 0);

        // Resolved once here but only applied when order_status is 2.
        colorBlue = mContext.getResources().getColor(R.color.font_blue);

        //状态栏
        ImmersionBar immersionBar = com.gyf.immersionbar.ImmersionBar.with(this);
        // These settings build up on the ImmersionBar instance and take effect only when init()
        // runs.
        immersionBar.titleBar(R.id.toolbar);
        immersionBar.statusBarDarkFont(true, 0.2f);
        immersionBar.statusBarColor(android.R.color.white);
        immersionBar.init();

        if (!TextUtils.isEmpty(price)) {
            // Double.parseDouble throws NumberFormatException on non-numeric text; null or empty
            // price skips this block and leaves tv_price with its layout text.
            String rechargePrice = Utils.formatPrice(Double.parseDouble(price));
            SpannableString spannableString = new SpannableString(rechargePrice);
            AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(22);//绝对大小（像素）
            // The span covers index 0 up to 1, so only the first character of the formatted price
            // gets the absolute 22-pixel size and the rest keeps the TextView size.
            spannableString.setSpan(absoluteSizeSpan, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            tv_price.setText(spannableString);
        }
        // The "content" extra goes to tv_hit and the "hit" extra to tv_notes.
        tv_hit.setText(content);

        tv_notes.setText(hit);

        // For status 2 the notes line is hidden and the button gets blue text, a different label
        // and a hollow background; other statuses keep the layout defaults.
        if(order_status==2){
            tv_notes.setVisibility(View.GONE);
            bt_sure.setTextColor(colorBlue);
            bt_sure.setText(R.string.cancellation_application);
            bt_sure.setBackgroundResource(R.drawable.blue_hollow_btn_25);
        }
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initView() {

    }

    private boolean pauseTag = false;

    /**
     * Reached through the debounced listener from the binding class; only bt_sure is handled.
     * Incoming status 2 sends 6, and any other value, including the default 0, sends 2.
     */
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.bt_sure:
                if(order_status == 2){
                     updateOrderStatus(6);
                }else {
                    updateOrderStatus(2);
                }
                break;
            default:
                break;
        }
    }

    public void updateOrderStatus(int status) {
        // The request carries only the target status and the price string from the Intent.
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("order_status", status);
        hashMap.put("price", price);

        SpotsCallBack callBack = new SpotsCallBack<BaseBean>(mContext, true) {
            @Override
            public void onSuccess(Response response, BaseBean baseBean) {
                // A null body does nothing; code 0 is success, and any other code shows the
                // server's msg as a toast.
                if (baseBean == null) {
                }else {
                    if (baseBean.getCode() == 0) {
                        onThawSuccess(baseBean);
                    }else
                    { ToastUtils.showToast(mContext, baseBean.getMsg()); }
                }
            }

            @Override
            public void onFailure(Response response, int errorCode, Exception e) {
            }

            @Override
            public void onNetworkError(Request request, Exception e) {
                super.onNetworkError(request, e);
            }
        };
        // The map is posted through the OkHttpHelper singleton, and the result arrives in the
        // SpotsCallBack overrides above.
        OkHttpHelper.getInstance().post("https://api.example/merchants/technician_bondorder_update", hashMap, callBack);
    }

    /**
     * Posts type 10 only after the success toast. EventBus then calls handleData on the main
     * thread, so finish() runs after this method returns.
     */
    public void onThawSuccess(BaseBean baseBean) {
        if (baseBean.getCode() == 0) {
            ToastUtils.showToast(mContext, mContext.getResources().getString(R.string.operation_success));
            //使用EventBus通知关闭页面
            MessageEvent emBean = new MessageEvent("", 10);
            EventBus.getDefault().post(emBean);
        }
    }


    @Override
    protected void initOther() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.account_security_thaw_activity;
    }

    @Subscribe(threadMode = ThreadMode.MAIN, priority = 0, sticky = false)
    public void handleData(MessageEvent bean) {
        // Only type 10 closes the screen; other MessageEvent types are ignored.
        switch (bean.type) {
            case 10:
                finish();
                break;
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        pauseTag = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (pauseTag) {
            pauseTag = false;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData so the finished activity no longer receives
        // events.
        EventBus.getDefault().unregister(this);
    }


    @Override
    protected void releaseResources() {
        super.releaseResources();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key and every other key both go to the superclass unchanged.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void showMessage(String message) {
        super.showMessage(message);
    }
}
