/*
 * Connects ServiceItemsActivity to its layout. The constructor stores the list, back icon, title,
 * add-project row, state view and refresh layout on the activity's fields. It also sends clicks on
 * the back icon, the add-project row and the add-project view to the activity's onViewClicked. The
 * add-project view has no field on the activity, so its view is kept only here. unbind nulls the
 * fields, removes all three listeners, and may run once.
 */
package com.pelvora.enjoychirismusmerchants.ui.home.personalhome.serviceitems;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvora.enjoychirismusmerchants.R;
import com.pelvora.enjoychirismusmerchants.widget.NetworkStateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ServiceItemsActivity_ViewBinding implements Unbinder {

    private ServiceItemsActivity target;

    /**
     * These hold the three clickable views so unbind can detach their listeners even though the
     * activity's references are cleared first.
     */
    private View view7f090137;
    private View view7f09004d;
    private View view7f09004c;

    public ServiceItemsActivity_ViewBinding(final ServiceItemsActivity target, View source) {
        this.target = target;

        target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerview'", RecyclerView.class);
        // Fetched as a plain View because it is both stored as an ImageView and used as a click
        // host. A missing id throws, with the field and method named in the message.
        View view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view7f090137 = view;
        // The debouncing listener absorbs rapid repeat taps before they reach onViewClicked, which
        // switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvCommonTitle = Utils.findRequiredViewAsType(source, R.id.tv_default_title, "field 'tvCommonTitle'", TextView.class);
        View view1 = Utils.findRequiredView(source, R.id.add_project_lv, "field 'add_project_lv' and method 'onViewClicked'");
        target.add_project_lv = Utils.castView(view1, R.id.add_project_lv, "field 'add_project_lv'", LinearLayout.class);
        view7f09004d = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.networkStateView = Utils.findRequiredViewAsType(source, R.id.nsv_state_view, "field 'networkStateView'", NetworkStateView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        // A method-only binding: no activity field refers to this view, so this listener is its
        // only link to the activity.
        View view2 = Utils.findRequiredView(source, R.id.add_project, "method 'onViewClicked'");
        view7f09004c = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ServiceItemsActivity target = this.target;
        // A second call throws instead of going on with a null target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerview = null;
        target.ivBack = null;
        target.tvCommonTitle = null;
        target.add_project_lv = null;
        target.networkStateView = null;
        target.refreshLayout = null;

        // Removing the listeners means the views no longer hold the captured activity through
        // them.
        view7f090137.setOnClickListener(null);
        view7f090137 = null;
        view7f09004d.setOnClickListener(null);
        view7f09004d = null;
        view7f09004c.setOnClickListener(null);
        view7f09004c = null;
    }
}
