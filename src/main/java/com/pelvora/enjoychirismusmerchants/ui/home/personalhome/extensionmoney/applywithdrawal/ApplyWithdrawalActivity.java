/*
 * Runs the screen where a user asks to withdraw money to an account. Once shown, it asks the
 * presenter for the current balance and fills the balance and notice labels from the reply. While
 * the user types, it keeps the amount field in a money format. A tap on the withdraw button checks
 * the account number, the name and the amount in turn, and only when all pass does it hand them to
 * the presenter. The presenter's reply either closes the screen or shows the server message. The
 * loaded dataBean is shared state: the fill-all button and the amount checks both read it, and
 * both do nothing until it has arrived.
 */
package com.pelvora.enjoychirismusmerchants.ui.home.personalhome.extensionmoney.applywithdrawal;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.gyf.immersionbar.ImmersionBar;
import com.pelvora.enjoychirismusmerchants.R;
import com.pelvora.enjoychirismusmerchants.base.BaseMvpActivity;
import com.pelvora.enjoychirismusmerchants.bean.BaseBean;
import com.pelvora.enjoychirismusmerchants.bean.WithdrawalInfoBean;
import com.pelvora.enjoychirismusmerchants.utils.ToastUtils;

/**
 * 申请提现
 */

public class ApplyWithdrawalActivity extends BaseMvpActivity<ApplyWithdrawalPresenter> implements ApplyWithdrawalContract.View{

    EditText input_zfb_member;

    TextView tv_balance;

    TextView tv_balance_hit;

    EditText input_zfb_name;

    EditText input_withdrawal;

    /**
     * Set from the withdrawal-info reply and null until that reply arrives; while it is null, the
     * fill-all button does nothing and the withdraw button stops silently after the empty-field
     * checks.
     */
    WithdrawalInfoBean.DataBean dataBean;

    /**
     * Created in initView and called by loadData, so view setup must run before data loading.
     */
    ApplyWithdrawalPresenter mPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.apply_withdrawal_activity;
    }

    @Override
    protected void initOther() {
        super.initOther();
    }

    /**
     * Rewrites the amount field as it changes. Each setText here fires the watcher again on the
     * new text, so every rule must leave text that is already valid unchanged.
     */
    TextWatcher textWatcher = new TextWatcher(){
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }
        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
            if (s.toString().contains(".")) {
                // Counts the characters after the dot. For "12.345" the dot is at index 2 and
                // 6-1-2 = 3 digits follow, so the text is cut at index 5, giving "12.34".
                if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                    s = s.toString().subSequence(0,
                            s.toString().indexOf(".") + 3);
                    input_withdrawal.setText(s);
                    input_withdrawal.setSelection(s.length());
                }
            }
            // A lone dot becomes "0." and the cursor is placed after it.
            if (s.toString().trim().substring(0).equals(".")) {
                s = "0" + s;
                input_withdrawal.setText(s);
                input_withdrawal.setSelection(2);
            }

            // A leading zero may only be followed by a dot: "05" is cut back to "0", while "0.5"
            // stays as it is. The return skips any further handling of the replaced text.
            if (s.toString().startsWith("0")
                    && s.toString().trim().length() > 1) {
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


    @Override
    protected void initView() {
       setTitleText(mContext.getResources().getString(R.string.withdrawal_application));
       mPresenter = new ApplyWithdrawalPresenter(this, mContext);
       initTitleBar();
       setToolbarOptions(false, false);
       colorBlack = mContext.getResources().getColor(R.color.font_one);
       ImmersionBar immersionBar = ImmersionBar.with(this);
       immersionBar.titleBar(R.id.toolbar);
       immersionBar.statusBarDarkFont(true,0.2f);
       immersionBar.statusBarColor(android.R.color.white);
       immersionBar.init();
       input_withdrawal.addTextChangedListener(textWatcher);
    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void loadData() {
        mPresenter.loadWithdrawalInfo();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Copies the full balance into the amount field, where the watcher then applies its
            // format rules.
            case R.id.all_withdrawal:
               if(dataBean!=null){
                   input_withdrawal.setText(dataBean.getBalance());
               }
                break;
            case R.id.bt_withdraw:
                String withdrawalCode = input_zfb_member.getText().toString().trim();
                if (TextUtils.isEmpty(withdrawalCode)) {
                    ToastUtils.showToast(this, mContext.getResources().getString(R.string.input_zfb_hit));
                } else {
                    String withdrawalName = input_zfb_name.getText().toString().trim();
                    if (TextUtils.isEmpty(withdrawalName)) {
                        ToastUtils.showToast(this, mContext.getResources().getString(R.string.input_zfb_name_hit));
                    } else {
                        String withdrawalPriceStr = input_withdrawal.getText().toString().trim();
                        //提交提现信息
                        if (TextUtils.isEmpty(withdrawalPriceStr)) {
                            ToastUtils.showToast(this, mContext.getResources().getString(R.string.withdrawalprice_hit_toast));
                        } else if (dataBean != null) {
                            // The balance arrives as text from the server and is parsed, like the
                            // typed amount, into a double.
                            double Balance = Double.parseDouble(dataBean.getBalance());
                            double withdrawalPrice=Double.parseDouble(withdrawalPriceStr);
                            // The first failing rule decides the message. With a balance of 50, an
                            // amount of 80 reports the minimum of 100 rather than the balance.
                            // With a balance of 6000, an amount of 5000 passes the balance check
                            // but fails the 3000 cap.
                            if(withdrawalPrice<100){
                                ToastUtils.showToast(this, mContext.getResources().getString(R.string.withdrawal_toast));
                            }else if(withdrawalPrice>Balance){
                                ToastUtils.showToast(this, mContext.getResources().getString(R.string.withdrawal_toast2));
                            }else if(withdrawalPrice>3000){
                                ToastUtils.showToast(this, mContext.getResources().getString(R.string.withdrawal_toast3));
                            }else {
                                // The amount is sent as the double's string form, so a typed "150"
                                // goes out as "150.0"; the withdrawal type is always "ali".
                                mPresenter.submitWithdrawal(withdrawalName, "ali", withdrawalCode, "" + withdrawalPrice);
                            }
                        }
                    }
                }
                break;
        }
    }

    @Override
    protected void showMessage(String str) {
        super.showMessage(str);
    }


    /**
     * 提现结果
     *
     * @param bean
     */
    @Override
    public void showWithdrawalResult(BaseBean bean) {
        dismissLoadingDialog();
        // A code of 0 counts as success and closes the screen; any other code shows the server's
        // own message.
        if (bean.getCode() == 0) {
            Toast.makeText(mContext, mContext.getResources().getString(R.string.withdrawal_success), Toast.LENGTH_SHORT).show();
            finish();
        } else {
            Toast.makeText(mContext, bean.getMsg(), Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void showWithdrawalInfo(WithdrawalInfoBean bean) {
        // Replaces any earlier info. A null data field leaves the labels as they were but clears
        // dataBean, which disables both buttons again.
        dataBean = bean.getData();
        if (dataBean!=null){
            tv_balance.setText(dataBean.getBalance());
            tv_balance_hit.setText(dataBean.getContent());
        }
    }

    @Override
    public void showOrders(BaseBean bean) {

    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Both paths pass the key to the superclass, so Back keeps its default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }
    private int colorBlack=0;

    /**
     * Set by onPause and cleared by the next onResume.
     */
    private boolean pauseTag=false;

    @Override
    protected void onPause() {
        super.onPause();
        pauseTag=true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(pauseTag){
            pauseTag=false;

        }
    }
}
