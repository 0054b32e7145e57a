/*
 * Connects CooperationModeActivity's two image fields and its back-button click to views found
 * under the given root, and undoes this in unbind. The constructor throws if any of the three ids
 * is missing. The back view is kept in a field so unbind can remove its listener. unbind works
 * once, because it clears target before returning.
 */
package com.pelvora.enjoychirismusmerchants.ui.home.personalhome.cooperationmode;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvora.enjoychirismusmerchants.R;

public class CooperationModeActivity_ViewBinding implements Unbinder {
    private CooperationModeActivity target;
    /**
     * Held only so unbind can detach the click listener.
     */
    private View view7f090138;

    public CooperationModeActivity_ViewBinding(final CooperationModeActivity cooperationModeActivity, View source) {
        this.target = cooperationModeActivity;
        cooperationModeActivity.iv_shou = Utils.findRequiredViewAsType(source, R.id.iv_shou, "field 'iv_shou'", ImageView.class);
        cooperationModeActivity.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
        View view = Utils.findRequiredView(source, R.id.iv_back_vi, "method 'toClick'");
        this.view7f090138 = view;
        // The debouncing listener drops rapid repeat taps before forwarding to toClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                cooperationModeActivity.toClick(view);
            }
        });
    }

    @Override
    public void unbind() {
        CooperationModeActivity cooperationModeActivity = this.target;
        if (cooperationModeActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target first makes a second unbind call hit the check above.
        this.target = null;
        cooperationModeActivity.iv_shou = null;
        cooperationModeActivity.iv_icon = null;

        // Removing the listener drops the anonymous class's captured reference to the activity.
        this.view7f090138.setOnClickListener((View.OnClickListener) null);
        this.view7f090138 = null;
    }
}
