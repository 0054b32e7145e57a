/*
 * Connects ScheduleSettingActivity to its layout. The constructor finds the tab bar, the hint
 * text, two bulk-action text buttons and three RecyclerViews inside the source view and stores
 * them on the activity's fields. It also sends clicks on both buttons to the activity's single
 * onViewClicked handler. unbind undoes all of this: it nulls every stored field and detaches both
 * listeners, and it may run only once per binding.
 */
package com.pelvora.enjoychirismusmerchants.ui.home.personalhome.schedulesetting;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.pelvora.enjoychirismusmerchants.R;

public class ScheduleSettingActivity_ViewBinding implements Unbinder {

    private ScheduleSettingActivity target;

    /**
     * These keep the clickable views so unbind can still remove their listeners after the
     * activity's fields have been cleared.
     */
    private View view7f09032e;
    private View view7f09032d;

    public ScheduleSettingActivity_ViewBinding(final ScheduleSettingActivity target, View source) {
        this.target = target;

        target.mTablayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTablayout'", TabLayout.class);
        target.tv_select_date_hit = Utils.findRequiredViewAsType(source, R.id.select_date_hit, "field 'tv_select_date_hit'", TextView.class);
        // Fetched as a plain View first because it serves both as the typed field and as the click
        // host. A missing id throws, and this description string only feeds that error message.
        View view = Utils.findRequiredView(source, R.id.tv_all_select, "field 'tv_all_select' and method 'onViewClicked'");
        target.tv_all_select = Utils.castView(view, R.id.tv_all_select, "field 'tv_all_select'", TextView.class);
        view7f09032e = view;
        // The debouncing listener drops rapid repeat taps. Both buttons pass the tapped view to
        // the same handler, which has to tell them apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view1 = Utils.findRequiredView(source, R.id.tv_all_cancel, "field 'tv_all_cancel' and method 'onViewClicked'");
        target.tv_all_cancel = Utils.castView(view1, R.id.tv_all_cancel, "field 'tv_all_cancel'", TextView.class);
        view7f09032d = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.todayRecycleview = Utils.findRequiredViewAsType(source, R.id.todayRecycleview, "field 'todayRecycleview'", RecyclerView.class);
        target.tomorrowRecycleview = Utils.findRequiredViewAsType(source, R.id.tomorrowRecycleview, "field 'tomorrowRecycleview'", RecyclerView.class);
        target.aftertomorrowRecycleview = Utils.findRequiredViewAsType(source, R.id.aftertomorrowRecycleview, "field 'aftertomorrowRecycleview'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ScheduleSettingActivity target = this.target;
        // A second unbind fails at once instead of running against a target that has already been
        // released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTablayout = null;
        target.tv_select_date_hit = null;
        target.tv_all_select = null;
        target.tv_all_cancel = null;
        target.todayRecycleview = null;
        target.tomorrowRecycleview = null;
        target.aftertomorrowRecycleview = null;

        view7f09032e.setOnClickListener(null);
        view7f09032e = null;
        view7f09032d.setOnClickListener(null);
        view7f09032d = null;
    }
}
