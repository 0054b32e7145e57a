/*
 * Binds TechServiceProjectActivity's fields to its layout. The constructor finds the RecyclerView,
 * back button, title, state view and refresh layout by id, and routes back-button clicks to
 * onViewClicked. unbind nulls those fields, detaches the listener, and throws if called a second
 * time.
 */
package com.pelvora.enjoychirismusmerchants.ui.home.mertechhome.techserviceproject;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvora.enjoychirismusmerchants.R;
import com.pelvora.enjoychirismusmerchants.widget.NetworkStateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TechServiceProjectActivity_ViewBinding implements Unbinder {
    private TechServiceProjectActivity target;

    private View view7f090137;

    public TechServiceProjectActivity_ViewBinding(final TechServiceProjectActivity target, View source) {
        this.target = target;

        View view;
        // Field names differ from the layout ids here: recycleview maps to recycler_view and
        // tvCommonTitle maps to tv_default_title.
        target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycleview'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view7f090137 = view;
        // Debounced, so taps that arrive before the previous click has been handled are ignored.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.tvCommonTitle = Utils.findRequiredViewAsType(source, R.id.tv_default_title, "field 'tvCommonTitle'", TextView.class);
        target.networkStateView = Utils.findRequiredViewAsType(source, R.id.nsv_state_view, "field 'networkStateView'", NetworkStateView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        TechServiceProjectActivity target = this.target;
        // A second unbind call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycleview = null;
        target.ivBack = null;
        target.tvCommonTitle = null;
        target.networkStateView = null;
        target.refreshLayout = null;

        // Kept only so the listener can be removed here, which drops its reference to the
        // activity.
        view7f090137.setOnClickListener(null);
        view7f090137 = null;
    }
}
