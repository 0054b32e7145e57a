/*
 * Connects the activity's fields and click handler to its layout. The constructor looks up each
 * required view by id, stores it in the activity, and routes clicks on the fill-all and withdraw
 * views to onViewClicked. unbind undoes all of this.
 */
package com.pelvora.enjoychirismusmerchants.ui.home.personalhome.extensionmoney.applywithdrawal;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvora.enjoychirismusmerchants.R;

public class ApplyWithdrawalActivity_ViewBinding implements Unbinder {
    private ApplyWithdrawalActivity target;

    private View allWithdrawalView;
    private View withdrawButtonView;

    public ApplyWithdrawalActivity_ViewBinding(final ApplyWithdrawalActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws an exception naming the field if the id is missing from the layout or
        // the view has a different type.
        target.input_zfb_member = Utils.findRequiredViewAsType(source, R.id.input_zfb_member, "field 'input_zfb_member'", EditText.class);
        target.tv_balance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tv_balance'", TextView.class);
        target.tv_balance_hit = Utils.findRequiredViewAsType(source, R.id.tv_balance_hit, "field 'tv_balance_hit'", TextView.class);
        target.input_zfb_name = Utils.findRequiredViewAsType(source, R.id.input_zfb_name, "field 'input_zfb_name'", EditText.class);
        target.input_withdrawal = Utils.findRequiredViewAsType(source, R.id.input_withdrawal, "field 'input_withdrawal'", EditText.class);
        view = Utils.findRequiredView(source, R.id.all_withdrawal, "method 'onViewClicked'");
        allWithdrawalView = view;
        // The debouncing listener ignores further clicks until the main thread re-enables it after
        // the first, which limits double submissions from quick repeated taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_withdraw, "method 'onViewClicked'");
        withdrawButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    public void unbind() {
        ApplyWithdrawalActivity target = this.target;
        // A second unbind call throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.input_zfb_member = null;
        target.tv_balance = null;
        target.tv_balance_hit = null;
        target.input_zfb_name = null;
        target.input_withdrawal = null;

        // Removing the listeners means the views no longer reference the activity through the
        // anonymous click handlers.
        allWithdrawalView.setOnClickListener(null);
        allWithdrawalView = null;
        withdrawButtonView.setOnClickListener(null);
        withdrawButtonView = null;
    }
}
