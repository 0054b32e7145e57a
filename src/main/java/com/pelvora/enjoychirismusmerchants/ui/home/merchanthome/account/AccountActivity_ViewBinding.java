/*
 * Connects the account screen's layout to AccountActivity. The constructor looks up views by id,
 * stores nine of them in the activity's fields, and gives twelve of them debouncing click
 * listeners that all call onViewClicked. This object keeps references to the listened views so
 * unbind can detach the listeners and set the activity fields to null. unbind may run only once; a
 * second call throws.
 */
package com.pelvora.enjoychirismusmerchants.ui.home.merchanthome.account;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvora.enjoychirismusmerchants.R;

public class AccountActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    private AccountActivity target;

    /**
     * Kept only so unbind can remove their listeners; some of these views have no matching field
     * in the activity.
     */
    private View rlWithdrawalApplicationView;
    private View rlWithdrawalRecordView;
    private View tvSecurityWithdrawalView;
    private View tvThawPaymentView;
    private View llAccountRevenueView;
    private View llAccountSecurityView;
    private View rlAccountRechargeView;
    private View rlRechargeRecordView;
    private View rlProfitRecordView;
    private View rlRechargeExplainView;
    private View tvRevenueWithdrawalView;
    private View tvSaveView;

    /**
     * Every lookup is required: a missing id or a view of the wrong class throws at once, with the
     * quoted field or method text in the message, so the layout must contain all of these ids.
     * initView reads several of these fields, so they must be filled before it runs.
     */
    public AccountActivity_ViewBinding(AccountActivity target, View source) {
        this.target = target;

        target.title_bg = Utils.findRequiredViewAsType(source, R.id.title_bg, "field 'title_bg'", LinearLayout.class);
        target.tv_account_revenue = Utils.findRequiredViewAsType(source, R.id.tv_account_revenue, "field 'tv_account_revenue'", TextView.class);
        target.tv_account_security = Utils.findRequiredViewAsType(source, R.id.tv_account_security, "field 'tv_account_security'", TextView.class);
        // Scratch variable reused for each view that is both stored in a field and given a
        // listener.
        View view;
        view = Utils.findRequiredView(source, R.id.rl_withdrawal_application, "field 'rl_withdrawal_application' and method 'onViewClicked'");
        target.rl_withdrawal_application = Utils.castView(view, R.id.rl_withdrawal_application, "field 'rl_withdrawal_application'", RelativeLayout.class);
        rlWithdrawalApplicationView = view;
        // The debouncing listener drops a second click that arrives before the first one has been
        // handled, so a double tap does not open two screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_withdrawal_record, "field 'rl_withdrawal_record' and method 'onViewClicked'");
        target.rl_withdrawal_record = Utils.castView(view, R.id.rl_withdrawal_record, "field 'rl_withdrawal_record'", RelativeLayout.class);
        rlWithdrawalRecordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The divider lines get no listener; initView only hides them for user type 6.
        target.line_withdrawal_application = Utils.findRequiredView(source, R.id.line_withdrawal_application, "field 'line_withdrawal_application'");
        target.line_withdrawal_record = Utils.findRequiredView(source, R.id.line_withdrawal_record, "field 'line_withdrawal_record'");
        view = Utils.findRequiredView(source, R.id.tv_security_withdrawal, "field 'tv_security_withdrawal' and method 'onViewClicked'");
        target.tv_security_withdrawal = Utils.castView(view, R.id.tv_security_withdrawal, "field 'tv_security_withdrawal'", TextView.class);
        tvSecurityWithdrawalView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_thaw_payment, "field 'tv_thaw_payment' and method 'onViewClicked'");
        target.tv_thaw_payment = Utils.castView(view, R.id.tv_thaw_payment, "field 'tv_thaw_payment'", TextView.class);
        tvThawPaymentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // This view has no field in the activity; only its listener is attached, and the reference
        // is kept for unbind.
        llAccountRevenueView = Utils.findRequiredView(source, R.id.ll_account_revenue, "method 'onViewClicked'");
        llAccountRevenueView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        llAccountSecurityView = Utils.findRequiredView(source, R.id.ll_account_security, "method 'onViewClicked'");
        llAccountSecurityView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        rlAccountRechargeView = Utils.findRequiredView(source, R.id.rl_account_recharge, "method 'onViewClicked'");
        rlAccountRechargeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        rlRechargeRecordView = Utils.findRequiredView(source, R.id.rl_recharge_record, "method 'onViewClicked'");
        rlRechargeRecordView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        rlProfitRecordView = Utils.findRequiredView(source, R.id.rl_profit_record, "method 'onViewClicked'");
        rlProfitRecordView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        rlRechargeExplainView = Utils.findRequiredView(source, R.id.rl_recharge_explain, "method 'onViewClicked'");
        rlRechargeExplainView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // tv_revenue_withdrawal and tv_save are also click-only; the withdrawal tap's result
        // depends on the user type checked in onViewClicked.
        tvRevenueWithdrawalView = Utils.findRequiredView(source, R.id.tv_revenue_withdrawal, "method 'onViewClicked'");
        tvRevenueWithdrawalView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        tvSaveView = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
        tvSaveView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    /**
     * After this, the nine activity fields read null, so nothing should touch those views
     * afterwards.
     */
    @Override
    public void unbind() {
        AccountActivity target = this.target;
        // A second call finds target already cleared and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title_bg = null;
        target.tv_account_revenue = null;
        target.tv_account_security = null;
        target.rl_withdrawal_application = null;
        target.rl_withdrawal_record = null;
        target.line_withdrawal_application = null;
        target.line_withdrawal_record = null;
        target.tv_security_withdrawal = null;
        target.tv_thaw_payment = null;

        // Listeners are removed before the references are dropped, so no later click can reach the
        // detached activity.
        rlWithdrawalApplicationView.setOnClickListener(null);
        rlWithdrawalApplicationView = null;
        rlWithdrawalRecordView.setOnClickListener(null);
        rlWithdrawalRecordView = null;
        tvSecurityWithdrawalView.setOnClickListener(null);
        tvSecurityWithdrawalView = null;
        tvThawPaymentView.setOnClickListener(null);
        tvThawPaymentView = null;
        llAccountRevenueView.setOnClickListener(null);
        llAccountRevenueView = null;
        llAccountSecurityView.setOnClickListener(null);
        llAccountSecurityView = null;
        rlAccountRechargeView.setOnClickListener(null);
        rlAccountRechargeView = null;
        rlRechargeRecordView.setOnClickListener(null);
        rlRechargeRecordView = null;
        rlProfitRecordView.setOnClickListener(null);
        rlProfitRecordView = null;
        rlRechargeExplainView.setOnClickListener(null);
        rlRechargeExplainView = null;
        tvRevenueWithdrawalView.setOnClickListener(null);
        tvRevenueWithdrawalView = null;
        tvSaveView.setOnClickListener(null);
        tvSaveView = null;
    }
}
