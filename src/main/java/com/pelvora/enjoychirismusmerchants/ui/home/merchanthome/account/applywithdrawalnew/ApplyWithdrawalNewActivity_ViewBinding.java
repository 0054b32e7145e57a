/*
 * Binds the activity's view fields from the layout by ID and routes clicks on all_withdrawal and
 * bt_withdraw to ApplyWithdrawalNewActivity.onViewClicked. The constructor fills every field and
 * attaches both listeners. unbind reverses this by nulling the fields and detaching the listeners,
 * and it may run only once.
 */
package com.pelvora.enjoychirismusmerchants.ui.home.merchanthome.account.applywithdrawalnew;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvora.enjoychirismusmerchants.R;

public class ApplyWithdrawalNewActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private ApplyWithdrawalNewActivity target;

    /**
     * The two clickable views are kept so unbind can detach their listeners after the target's
     * fields are nulled.
     */
    private View allWithdrawalView;
    private View btWithdrawView;

    public ApplyWithdrawalNewActivity_ViewBinding(final ApplyWithdrawalNewActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException, using the quoted description, when
        // the ID is missing from the layout or the view has a different type.
        target.input_zfb_member = Utils.findRequiredViewAsType(source, R.id.input_zfb_member, "field 'input_zfb_member'", EditText.class);
        target.tv_balance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tv_balance'", TextView.class);
        target.accout_line = Utils.findRequiredView(source, R.id.accout_line, "field 'accout_line'");
        View view;
        view = Utils.findRequiredView(source, R.id.all_withdrawal, "field 'all_withdrawal' and method 'onViewClicked'");
        target.all_withdrawal = Utils.castView(view, R.id.all_withdrawal, "field 'all_withdrawal'", TextView.class);
        allWithdrawalView = view;
        // DebouncingOnClickListener drops a repeat click that arrives right after one it has just
        // handled, so a double tap does not call onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        target.tv_balance_hit = Utils.findRequiredViewAsType(source, R.id.tv_balance_hit, "field 'tv_balance_hit'", TextView.class);
        target.input_zfb_name = Utils.findRequiredViewAsType(source, R.id.input_zfb_name, "field 'input_zfb_name'", EditText.class);
        target.input_withdrawal = Utils.findRequiredViewAsType(source, R.id.input_withdrawal, "field 'input_withdrawal'", EditText.class);
        target.line_bond = Utils.findRequiredView(source,R.id.line_bond, "field 'line_bond'");
        target.ll_bond = Utils.findRequiredViewAsType(source,R.id.ll_bond, "field 'll_bond'", LinearLayout.class);
        target.tv_bond_price = Utils.findRequiredViewAsType(source, R.id.tv_bond_price, "field 'tv_bond_price'", TextView.class);
        target.tv_bond_hit = Utils.findRequiredViewAsType(source, R.id.tv_bond_hit, "field 'tv_bond_hit'", TextView.class);
        view = Utils.findRequiredView(source, R.id.bt_withdraw, "field 'bt_withdraw' and method 'onViewClicked'");
        target.bt_withdraw = Utils.castView(view, R.id.bt_withdraw, "field 'bt_withdraw'", TextView.class);
        btWithdrawView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        ApplyWithdrawalNewActivity target = this.target;
        // A second unbind call throws instead of silently nulling fields again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.input_zfb_member = null;
        target.tv_balance = null;
        target.accout_line = null;
        target.all_withdrawal = null;
        target.tv_balance_hit = null;
        target.input_zfb_name = null;
        target.input_withdrawal = null;
        target.line_bond = null;
        target.ll_bond = null;
        target.tv_bond_price = null;
        target.tv_bond_hit = null;
        target.bt_withdraw = null;

        // Detaching the listeners stops the two views from holding the activity through their
        // anonymous click handlers.
        allWithdrawalView.setOnClickListener(null);
        allWithdrawalView = null;
        btWithdrawView.setOnClickListener(null);
        btWithdrawView = null;
    }
}
