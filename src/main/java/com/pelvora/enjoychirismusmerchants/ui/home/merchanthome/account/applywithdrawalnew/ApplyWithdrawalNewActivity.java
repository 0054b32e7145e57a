/*
 * Lets the user withdraw either the account balance or one order's price to a payment account,
 * checking the input before handing it to ApplyWithdrawalPresenter. initView reads
 * withdrawal_type, order_id and order_price from the Intent, and when withdrawal_type is 1 it
 * locks the amount field to the order price. initData asks the presenter for withdrawal info,
 * which comes back through showWithdrawalInfo and fills dataBean. A click on bt_withdraw disables
 * the button and calls loadOrders or submitWithdrawal, and showWithdrawalResult or showOrders
 * enables it again. A successful order withdrawal posts a MessageEvent of type 3, which handleData
 * receives and uses to finish the activity.
 */
package com.pelvora.enjoychirismusmerchants.ui.home.merchanthome.account.applywithdrawalnew;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.gyf.immersionbar.ImmersionBar;
import com.pelvora.enjoychirismusmerchants.R;
import com.pelvora.enjoychirismusmerchants.base.APPApplication;
import com.pelvora.enjoychirismusmerchants.base.BaseMvpActivity;
import com.pelvora.enjoychirismusmerchants.bean.BaseBean;
import com.pelvora.enjoychirismusmerchants.bean.LoginBean;
import com.pelvora.enjoychirismusmerchants.bean.WithdrawalInfoBean;
import com.pelvora.enjoychirismusmerchants.ui.home.personalhome.extensionmoney.applywithdrawal.ApplyWithdrawalContract;
import com.pelvora.enjoychirismusmerchants.ui.home.personalhome.extensionmoney.applywithdrawal.ApplyWithdrawalPresenter;
import com.pelvora.enjoychirismusmerchants.utils.MessageEvent;
import com.pelvora.enjoychirismusmerchants.utils.ToastUtils;
import com.pelvora.enjoychirismusmerchants.utils.Utils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 提现申请
 */
public class ApplyWithdrawalNewActivity extends BaseMvpActivity<ApplyWithdrawalPresenter> implements ApplyWithdrawalContract.View {


    /**
     * Assigned in initView and null before it; initData and the withdraw click both call through
     * it.
     */
    ApplyWithdrawalPresenter mPresenter;

    private int colorBlack = 0;


    private boolean pauseTag = false;

    View accout_line;
    TextView all_withdrawal;
    View line_bond;
    LinearLayout ll_bond;
    EditText input_withdrawal;

    EditText input_zfb_member, input_zfb_name;
    TextView tv_balance;
    TextView tv_balance_hit;
    TextView tv_bond_price, tv_bond_hit;
    TextView bt_withdraw;
    LoginBean.DataBean userdataBean;
    /**
     * Null until showWithdrawalInfo receives data, which is why the all-withdrawal click and the
     * balance check both test it first.
     */
    WithdrawalInfoBean.DataBean dataBean;
    /**
     * 提现类型
     */
    private int withdrawal_type;
    /**
     * Read only when withdrawal_type is 1, and then sent to loadOrders in place of an amount.
     */
    private String order_id;
    /**
     * Kept as the raw Intent string and shown as both the balance and the amount for an order
     * withdrawal.
     */
    private String order_price;


    @Override
    protected int getLayoutId() {
        return R.layout.apply_withdrawal_new_activity;
    }

    @Override
    protected void initView() {
        setTitleText(mContext.getResources().getString(R.string.withdrawal_application));
        //获取Presenter对象
        mPresenter = new ApplyWithdrawalPresenter(this, mContext);
        initTitleBar();

        // Registration is needed for handleData to receive the type-3 event posted by showOrders;
        // onDestroy unregisters it.
        EventBus.getDefault().register(this);

        //禁用右便横向滑动
        setToolbarOptions(false, false);
        //初始化黑色
        colorBlack = mContext.getResources().getColor(R.color.font_one);
        // None of these bar settings apply until init() is called at the end.
        ImmersionBar mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.titleBar(R.id.toolbar);
        mImmersionBar.statusBarDarkFont(true, 0.2f);
        mImmersionBar.statusBarColor(android.R.color.white);
        mImmersionBar.init();
        //类型1是订单提现
        withdrawal_type = getIntent().getIntExtra("withdrawal_type",0);
        //提现的订单Id
        order_id = getIntent().getStringExtra("order_id");
        //提现的金额
        order_price = getIntent().getStringExtra("order_price");

        //提现金额输入监听器
        input_withdrawal.addTextChangedListener(textWatcher);

        // The watcher added above also runs on this setText, so an order_price of "12.345" would
        // appear as "12.34"; the field is then made unfocusable and disabled so the amount cannot
        // change.
        if (withdrawal_type == 1){ //如果是订单提现
            tv_balance.setText(mContext.getResources().getString(R.string.withdrawal_balance, order_price));
            all_withdrawal.setVisibility(View.GONE);
            input_withdrawal.setText(order_price);
            input_withdrawal.setFocusable(false);
            input_withdrawal.setFocusableInTouchMode(false);
            input_withdrawal.setEnabled(false);
        }
    }

    @Override
    protected void initData() {
        // Read here because showWithdrawalInfo checks this user's type to decide whether to show
        // the bond rows.
        userdataBean = APPApplication.getInstance().getUserData();
        mPresenter.loadWithdrawalInfo();
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initOther() {

    }

    /**
     * 提现申请信息
     */
    @Override
    public void showWithdrawalInfo(WithdrawalInfoBean withdrawalInfoBean) {

        dataBean = withdrawalInfoBean.getData();
        if (dataBean != null) {
            //可提现余额
            tv_balance.setText(mContext.getResources().getString(R.string.withdrawal_balance, dataBean.getBalance()));
            //余额提示
            tv_balance_hit.setText(dataBean.getContent());

            // Only a user type of 5 shows the bond row and divider; every other type hides both.
            if (userdataBean.getType()== 5) {
                //显示保证金
                line_bond.setVisibility(View.VISIBLE);
                ll_bond.setVisibility(View.VISIBLE);
                //保证金
                tv_bond_price.setText(mContext.getResources().getString(R.string.self_tech_bond, dataBean.getBondPrice()));
                //保证金提示
                tv_bond_hit.setText(dataBean.getTecContent());
                accout_line.setVisibility(View.GONE);
                tv_bond_hit.setVisibility(View.GONE);
                //提现支付宝账
                tv_bond_price.setText(R.string.input_aliplay_account);
            } else {
                //隐藏保证金
                line_bond.setVisibility(View.GONE);
                ll_bond.setVisibility(View.GONE);
            }
        }

        // The balance text set above shows the account balance, so an order withdrawal writes the
        // order price back over it.
        if (withdrawal_type == 1){ //如果是订单提现
            tv_balance.setText(mContext.getResources().getString(R.string.withdrawal_balance, order_price));
        }

    }


    /**
     * 余额提现结果
     */
    @Override
    public void showWithdrawalResult(BaseBean baseBean) {
        // The button was disabled in onViewClicked just before the request, so it is enabled again
        // whether the request succeeded or failed.
        dismissLoadingDialog();
        bt_withdraw.setFocusable(true);
        bt_withdraw.setFocusableInTouchMode(true);
        bt_withdraw.setEnabled(true);
        if (baseBean.getCode()== 0) {
            //提现成功
            Toast.makeText(mContext, mContext.getResources().getString(R.string.withdrawal_success), Toast.LENGTH_SHORT).show();
            // Only a code of 0 closes the screen; any other code shows the server message and
            // keeps the form filled in.
            finish();
        } else {
            Toast.makeText(mContext, baseBean.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 订单提现结果
     */
    @Override
    public void showOrders(BaseBean baseBean) {
        dismissLoadingDialog();
        bt_withdraw.setFocusable(true);
        bt_withdraw.setFocusableInTouchMode(true);
        bt_withdraw.setEnabled(true);
        if (baseBean.getCode()== 0) {
            //提现成功
            Toast.makeText(mContext, mContext.getResources().getString(R.string.withdrawal_success), Toast.LENGTH_SHORT).show();
            // Success is posted as type 3 rather than finishing here directly; this activity's own
            // handleData receives it and finishes, as can any other subscriber for that type.
            MessageEvent mMessageEvent = new MessageEvent("", 3);
            EventBus.getDefault().post(mMessageEvent);
        } else {
            Toast.makeText(mContext, baseBean.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }

    @Override
    protected void showMessage(String message) {
        super.showMessage(message);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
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

        // Pairs with the register call in initView; without it EventBus would keep a reference to
        // the destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void releaseResources() {
        super.releaseResources();
    }


    /**
     * The binding class routes clicks on all_withdrawal and bt_withdraw here.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.all_withdrawal://点击全部提现
                if (dataBean != null) {
                    //输入框设置余额全部提现
                    input_withdrawal.setText(dataBean.getBalance());
                }
                break;
            case R.id.bt_withdraw://点击提现
                //支付宝
                String string_zfb_member = input_zfb_member.getText().toString().trim();
                if (TextUtils.isEmpty(string_zfb_member)) {
                    //请输入支付宝账号
                    ToastUtils.showToast(this, mContext.getResources().getString(R.string.input_zfb_hit));
                    return;
                }
                //支付宝账号名
                String string_zfb_name = input_zfb_name.getText().toString().trim();
                if (TextUtils.isEmpty(string_zfb_name)) {
                    //请输入支付宝账号名
                    ToastUtils.showToast(this, mContext.getResources().getString(R.string.input_zfb_name_hit));
                    return;
                }
                //输入的提现金额
                String string_input_withdrawal = input_withdrawal.getText().toString().trim();
                if (TextUtils.isEmpty(string_input_withdrawal)) {
                    //请输入提现金额
                    ToastUtils.showToast(this, mContext.getResources().getString(R.string.withdrawalprice_hit_toast));
                    return;
                }

                // The balance check only applies to balance withdrawals and needs dataBean loaded,
                // e.g. balance "100.00" with input "100.01" is refused.
                double inPut = Double.parseDouble(string_input_withdrawal);//输入的提现金额
                if (withdrawal_type != 1){
                    if (dataBean == null) {
                        return;
                    }
                    double yuE = Double.parseDouble(dataBean.getBalance());//余额
                    if (inPut> yuE ){
                        ToastUtils.showToast(this, mContext.getResources().getString(R.string.withdrawal_toast2));
                        return;
                    }

                }
                // The request is sent only when Utils.isFastClick() returns true, and the button
                // is disabled first so it cannot be submitted again until a result callback
                // enables it.
                if (Utils.isFastClick()) {
                    bt_withdraw.setFocusable(false);
                    bt_withdraw.setFocusableInTouchMode(false);
                    bt_withdraw.setEnabled(false);
                    if (withdrawal_type == 1){    //订单提现
                        // An order withdrawal sends order_id and no amount, because the server
                        // side gets the amount from the order.
                        mPresenter.loadOrders(order_id, string_zfb_name, "ali", string_zfb_member);
                    }else { //余额提现
                        // The amount is sent as the parsed double turned back into text, so an
                        // input of "100" goes out as "100.0" and "12.5" as "12.5".
                        mPresenter.submitWithdrawal( string_zfb_name, "ali", string_zfb_member,inPut+"");
                    }

                }
                break;
        }
    }


    /**
     * 提现金额的限制
     */
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        // Three checks tidy the amount as it is typed; each correction calls setText, which runs
        // this method again with the corrected text, and that text then passes the checks.
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            // Keeps at most two decimals: "12.345" has its dot at index 2, 6 - 1 - 2 = 3 > 2, so
            // it is cut to the first 2 + 3 characters, "12.34".
            if (s.toString().contains(".")) {
                if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                    s = s.toString().subSequence(0,
                            s.toString().indexOf(".") + 3);
                    input_withdrawal.setText(s);
                    input_withdrawal.setSelection(s.length());
                }
            }

            // A lone "." becomes "0.", with the cursor placed after the dot at position 2.
            if (s.toString().trim().substring(0).equals(".")) {
                s = "0" + s;
                input_withdrawal.setText(s);
                input_withdrawal.setSelection(2);
            }


            // A leading zero not followed by a dot is reduced to "0": "05" has "5" at index 1, so
            // the field is reset to "0" with the cursor at 1.
            if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
                if (!s.toString().substring(1, 2).equals(".")) {
                    input_withdrawal.setText(s.subSequence(0, 1));
                    input_withdrawal.setSelection(1);
                    return;
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };



    /**
     * 接受Event消息
     *
     * @param mMessageEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = false, priority = 0)
    public void handleData(MessageEvent mMessageEvent) {
        // Type 3 is posted by showOrders after a successful order withdrawal; other types are
        // ignored.
        switch (mMessageEvent.type) {
            case 3:
                finish();
                break;
        }

    }
}
