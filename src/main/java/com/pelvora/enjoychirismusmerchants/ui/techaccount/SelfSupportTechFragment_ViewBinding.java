/*
 * Connects the fragment's layout to its fields and click handling; ButterKnife.bind locates this
 * class by the target class name plus _ViewBinding. The constructor looks up each required view,
 * assigns eleven of them to fields of the fragment, and sends taps on nine views to the single
 * onViewClicked method. Views wired only for clicks are kept in this object's own fields so unbind
 * can detach them. unbind clears every field and listener and may be called only once.
 */
package com.pelvora.enjoychirismusmerchants.ui.techaccount;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvora.enjoychirismusmerchants.R;

public class SelfSupportTechFragment_ViewBinding implements Unbinder {

    /**
     * Non-null while bound; unbind nulls it and uses that to reject a second call.
     */
    private SelfSupportTechFragment target;

    /**
     * Every click-wired view is held here so unbind can remove its listener; most of them have no
     * matching field on the fragment.
     */
    private View tvSaveView;
    private View tvSecurityWithdrawalView;
    private View tvThawPaymentView;

    private View rlProfitRecordView;
    private View rlWithdrawalApplicationView;
    private View rlWithdrawalRecordView;
    private View tvRevenueWithdrawalView;
    private View llAccountRevenueView;
    private View llAccountSecurityView;

    /**
     * The required-view lookups fail with an exception that includes the given description when an
     * id is missing from the inflated layout, so every id used here must exist in it.
     */
    public SelfSupportTechFragment_ViewBinding(final SelfSupportTechFragment target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tv_default_title = Utils.findRequiredViewAsType(source, R.id.tv_default_title, "field 'tv_default_title'", TextView.class);
        // tv_save is both a field and a click target, so the view is found once, cast for the
        // field and kept for the listener.
        View viewTvSave = Utils.findRequiredView(source, R.id.tv_save, "field 'tv_save' and method 'onViewClicked'");
        target.tv_save = Utils.castView(viewTvSave, R.id.tv_save, "field 'tv_save'", TextView.class);
        tvSaveView = viewTvSave;
        // ButterKnife's DebouncingOnClickListener drops rapid repeated clicks, so a double tap does
        // not start two activities or create two bond orders.
        viewTvSave.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
        target.title_bg = Utils.findRequiredViewAsType(source, R.id.title_bg, "field 'title_bg'", LinearLayout.class);

        target.tv_account_revenue = Utils.findRequiredViewAsType(source, R.id.tv_account_revenue, "field 'tv_account_revenue'", TextView.class);//收益
        target.tv_account_security = Utils.findRequiredViewAsType(source, R.id.tv_account_security, "field 'tv_account_security'", TextView.class);//保证金

        View viewTvSecurityWithdrawal = Utils.findRequiredView(source, R.id.tv_security_withdrawal, "field 'tv_security_withdrawal' and method 'onViewClicked'");
        target.tv_security_withdrawal = Utils.castView(viewTvSecurityWithdrawal, R.id.tv_security_withdrawal, "field 'tv_security_withdrawal'", TextView.class);
        tvSecurityWithdrawalView = viewTvSecurityWithdrawal;
        viewTvSecurityWithdrawal.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        View viewTvThawPayment = Utils.findRequiredView(source, R.id.tv_thaw_payment, "field 'tv_thaw_payment' and method 'onViewClicked'");
        target.tv_thaw_payment = Utils.castView(viewTvThawPayment, R.id.tv_thaw_payment, "field 'tv_thaw_payment'", TextView.class);
        tvThawPaymentView = viewTvThawPayment;
        viewTvThawPayment.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.method_recycleview = Utils.findRequiredViewAsType(source, R.id.method_recycleview, "field 'method_recycleview'", RecyclerView.class);
        target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);

        // These rows are bound only for clicks; the fragment keeps no field for them.
        View viewRlWithdrawalApplication = Utils.findRequiredView(source, R.id.rl_withdrawal_application, "method 'onViewClicked'");
        rlWithdrawalApplicationView = viewRlWithdrawalApplication;
        viewRlWithdrawalApplication.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        View viewRlProfitRecord = Utils.findRequiredView(source, R.id.rl_profit_record, "method 'onViewClicked'");
        rlProfitRecordView = viewRlProfitRecord;
        viewRlProfitRecord.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        View viewRlWithdrawalRecord = Utils.findRequiredView(source, R.id.rl_withdrawal_record, "method 'onViewClicked'");
        rlWithdrawalRecordView = viewRlWithdrawalRecord;
        viewRlWithdrawalRecord.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View viewTvRevenueWithdrawal = Utils.findRequiredView(source, R.id.tv_revenue_withdrawal, "method 'onViewClicked'");
        tvRevenueWithdrawalView = viewTvRevenueWithdrawal;
        viewTvRevenueWithdrawal.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Taps on both balance rows reach onViewClicked, which takes no action for these two ids.
        View viewLlAccountRevenue = Utils.findRequiredView(source, R.id.ll_account_revenue, "method 'onViewClicked'");
        llAccountRevenueView = viewLlAccountRevenue;
        viewLlAccountRevenue.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        View viewLlAccountSecurity = Utils.findRequiredView(source, R.id.ll_account_security, "method 'onViewClicked'");
        llAccountSecurityView = viewLlAccountSecurity;
        viewLlAccountSecurity.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Clears the target first, so a second call throws. It then nulls the fragment's view fields
     * and detaches and forgets every listener. After this, any use of those fields in the fragment
     * throws NullPointerException.
     */
    @Override
    public void unbind() {
        SelfSupportTechFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.toolbar = null;

        target.tv_default_title = null;
        target.tv_save = null;
        target.iv_back = null;
        target.title_bg = null;
        target.tv_account_revenue = null;
        target.tv_account_security = null;
        target.tv_security_withdrawal = null;
        target.tv_thaw_payment = null;
        target.method_recycleview = null;
        target.ll_content = null;

        // Removing each listener drops the reference from the view back to the target held by the
        // anonymous listener.
        tvSaveView.setOnClickListener(null);
        tvSaveView = null;
        tvSecurityWithdrawalView.setOnClickListener(null);
        tvSecurityWithdrawalView = null;
        tvThawPaymentView.setOnClickListener(null);
        tvThawPaymentView = null;
        rlProfitRecordView.setOnClickListener(null);
        rlProfitRecordView = null;

        rlWithdrawalApplicationView.setOnClickListener(null);
        rlWithdrawalApplicationView = null;

        rlWithdrawalRecordView.setOnClickListener(null);
        rlWithdrawalRecordView = null;
        tvRevenueWithdrawalView.setOnClickListener(null);
        tvRevenueWithdrawalView = null;

        llAccountRevenueView.setOnClickListener(null);
        llAccountRevenueView = null;
        llAccountSecurityView.setOnClickListener(null);
        llAccountSecurityView = null;
    }
}
