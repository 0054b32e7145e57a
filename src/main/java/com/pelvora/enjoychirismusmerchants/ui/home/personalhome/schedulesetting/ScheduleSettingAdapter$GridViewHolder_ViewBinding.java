/*
 * Finds the tv_time text view in one schedule grid cell, stores it on the holder, and clears that
 * reference on unbind. A second unbind throws IllegalStateException because the target is already
 * null by then.
 */
package com.pelvora.enjoychirismusmerchants.ui.home.personalhome.schedulesetting;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvora.enjoychirismusmerchants.R;

public class ScheduleSettingAdapter$GridViewHolder_ViewBinding implements Unbinder {
    private ScheduleSettingAdapter.GridViewHolder target;

    public ScheduleSettingAdapter$GridViewHolder_ViewBinding(ScheduleSettingAdapter.GridViewHolder target, View source) {
        this.target = target;

        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    }

    @Override
    public void unbind() {
        ScheduleSettingAdapter.GridViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_time = null;
    }
}
