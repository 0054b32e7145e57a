/*
 * Binds the settings activity's views by id and sends clicks on the logout and about rows to
 * onViewClicked. The constructor fills tv_phone, tv_type, iv_pic and recycler_view. Each
 * findRequired call throws if the id is missing from source or has the wrong type. unbind works
 * once: it nulls the target's fields and removes both click listeners.
 */
package com.pelvora.enjoychirismusmerchants.ui.home.personalhome.managesettings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvora.enjoychirismusmerchants.R;

public class ManageSettingsActivity_ViewBinding implements Unbinder {
    private ManageSettingsActivity target;

    /**
     * Kept only so unbind can detach their click listeners.
     */
    private View viewRlLogout;
    private View viewRlAbout;

    public ManageSettingsActivity_ViewBinding(final ManageSettingsActivity target, View source) {
        this.target = target;

        View view;
        target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
        target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
        target.iv_pic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'iv_pic'", ImageView.class);
        target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.rl_logout, "method 'onViewClicked'");
        viewRlLogout = view;
        // A debounced listener, so a quick double tap does not open two dialogs or two about
        // screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_about, "method 'onViewClicked'");
        viewRlAbout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ManageSettingsActivity target = this.target;
        // A second call to unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_phone = null;
        target.tv_type = null;
        target.iv_pic = null;
        target.recycler_view = null;

        viewRlLogout.setOnClickListener(null);
        viewRlLogout = null;
        viewRlAbout.setOnClickListener(null);
        viewRlAbout = null;
    }
}
