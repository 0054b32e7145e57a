/*
 * Binds ExtensionMoneyActivity's title image, withdrawal row and divider fields, routes clicks
 * from five views to its onViewClicked, and undoes all of it in unbind. Each clickable view is
 * also kept in a field so unbind can clear its listener. The lookups throw if an id is missing
 * from the layout, and the typed lookups also throw if the view is of another class. unbind works
 * once, because target is nulled before the fields are cleared.
 */
package com.pelvora.enjoychirismusmerchants.ui.home.personalhome.extensionmoney;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvora.enjoychirismusmerchants.R;

public class ExtensionMoneyActivity_ViewBinding implements Unbinder {

    private ExtensionMoneyActivity target;
    /**
     * One field per clickable view, held only so unbind can detach its listener.
     */
    private View view7f090309;
    private View view7f090264;
    private View view7f09025f;
    private View view7f090289;
    private View view7f09028a;

    public ExtensionMoneyActivity_ViewBinding(final ExtensionMoneyActivity extensionMoneyActivity, View source) {
        this.target = extensionMoneyActivity;
        // The view is found as a plain View so the same instance can be cast into the title_bg
        // field and also receive the click listener.
        View view = Utils.findRequiredView(source, R.id.title_bg, "field 'title_bg' and method 'onViewClicked'");
        extensionMoneyActivity.title_bg = Utils.castView(view, R.id.title_bg, "field 'title_bg'", ImageView.class);
        this.view7f090309 = view;
        // Every listener captures the final activity parameter and forwards to the single
        // onViewClicked, which tells the views apart by id. The debouncing base drops rapid repeat
        // taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                extensionMoneyActivity.onViewClicked(view);
            }
        });
        // Stored as a plain View, so no cast or type check is needed.
        extensionMoneyActivity.line_withdrawal = Utils.findRequiredView(source, R.id.line_withdrawal, "field 'line_withdrawal'");
        extensionMoneyActivity.ll_withdrawal = Utils.findRequiredViewAsType(source, R.id.ll_withdrawal, "field 'll_withdrawal'", LinearLayout.class);
        // This and the next three views are not stored on the activity; they exist here only to
        // forward clicks.
        View view2 = Utils.findRequiredView(source, R.id.rl_merchants_entering, "method 'onViewClicked'");
        this.view7f090264 = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                extensionMoneyActivity.onViewClicked(view);
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.rl_invite_friends, "method 'onViewClicked'");
        this.view7f09025f = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                extensionMoneyActivity.onViewClicked(view);
            }
        });
        View view4 = Utils.findRequiredView(source, R.id.rl_withdrawal_application, "method 'onViewClicked'");
        this.view7f090289 = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                extensionMoneyActivity.onViewClicked(view);
            }
        });
        View view5 = Utils.findRequiredView(source, R.id.rl_withdrawal_record, "method 'onViewClicked'");
        this.view7f09028a = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                extensionMoneyActivity.onViewClicked(view);
            }
        });
    }

    @Override
    public void unbind() {
        ExtensionMoneyActivity extensionMoneyActivity = this.target;
        if (extensionMoneyActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes any later unbind call throw at the check above.
        this.target = null;
        extensionMoneyActivity.title_bg = null;
        extensionMoneyActivity.line_withdrawal = null;
        extensionMoneyActivity.ll_withdrawal = null;

        // Each listener is removed before its field is nulled, so the views stop holding the
        // activity through the anonymous listeners.
        this.view7f090309.setOnClickListener((View.OnClickListener) null);
        this.view7f090309 = null;
        this.view7f090264.setOnClickListener((View.OnClickListener) null);
        this.view7f090264 = null;
        this.view7f09025f.setOnClickListener((View.OnClickListener) null);
        this.view7f09025f = null;
        this.view7f090289.setOnClickListener((View.OnClickListener) null);
        this.view7f090289 = null;
        this.view7f09028a.setOnClickListener((View.OnClickListener) null);
        this.view7f09028a = null;
    }
}
