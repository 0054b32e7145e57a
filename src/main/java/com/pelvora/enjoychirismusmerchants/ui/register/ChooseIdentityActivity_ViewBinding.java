/*
 * Connects ChooseIdentityActivity to its layout with ButterKnife. The constructor looks up the two
 * identity cards and the next button in the given source view and stores them in the activity's
 * fields. It gives each one a debouncing click listener that forwards to onViewClicked. unbind
 * reverses this by nulling the activity's fields and detaching the listeners, and it works only
 * once.
 */
package com.pelvora.enjoychirismusmerchants.ui.register;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvora.enjoychirismusmerchants.R;

public class ChooseIdentityActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind, which treats null as its already-cleared
     * marker.
     */
    private ChooseIdentityActivity target;

    /**
     * Kept only so unbind can remove the listener from this same view.
     */
    private View view7f090261;
    private View view7f09026c;
    private View view7f090079;

    public ChooseIdentityActivity_ViewBinding(final ChooseIdentityActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent from the layout. The message string names
        // the field and method for that error.
        view = Utils.findRequiredView(source, R.id.rl_merchant, "field 'rl_merchant' and method 'onViewClicked'");
        target.rl_merchant = Utils.castView(view, R.id.rl_merchant, "field 'rl_merchant'", LinearLayout.class);
        view7f090261 = view;
        // The debouncing listener ignores further clicks until the current one is dispatched, so a
        // rapid double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_personal, "field 'rl_personal' and method 'onViewClicked'");
        target.rl_personal = Utils.castView(view, R.id.rl_personal, "field 'rl_personal'", LinearLayout.class);
        view7f09026c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'onViewClicked'");
        target.btn_next = Utils.castView(view, R.id.btn_next, "field 'btn_next'", Button.class);
        view7f090079 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        ChooseIdentityActivity target = this.target;
        // A second call throws here instead of running against views that are already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rl_merchant = null;
        target.rl_personal = null;
        target.btn_next = null;

        view7f090261.setOnClickListener(null);
        view7f090261 = null;
        view7f09026c.setOnClickListener(null);
        view7f09026c = null;
        view7f090079.setOnClickListener(null);
        view7f090079 = null;
    }
}
