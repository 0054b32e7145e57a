/*
 * Connects TechniciansListActivity's annotated fields to views found by id in the inflated layout,
 * and forwards taps on three of those views to onViewClicked. The constructor fills the fields and
 * attaches debounced listeners. unbind later clears both and may be called only once.
 */
package com.pelvora.enjoychirismusmerchants.ui.home.merchanthome.technicians;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvora.enjoychirismusmerchants.R;
import com.pelvora.enjoychirismusmerchants.widget.NetworkStateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TechniciansListActivity_ViewBinding implements Unbinder {
    private TechniciansListActivity target;
    /**
     * Kept only so unbind can detach the listeners set in the constructor.
     */
    private View ivBackView;
    private View addProjectLvView;
    private View addProjectView;


    public TechniciansListActivity_ViewBinding(TechniciansListActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is absent or the view has another type; the
        // quoted text names the field in that error.
        target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerview'", RecyclerView.class);
        View view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // DebouncingOnClickListener drops taps that arrive right after one it has just handled, so a
        // double tap does not call onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvCommonTitle = Utils.findRequiredViewAsType(source, R.id.tv_default_title, "field 'tvCommonTitle'", TextView.class);
        // The view variable is reused for each clickable view, so each one is saved to its own
        // field before the next lookup replaces it.
        view = Utils.findRequiredView(source, R.id.add_project_lv, "field 'add_project_lv' and method 'onViewClicked'");
        target.add_project_lv = Utils.castView(view, R.id.add_project_lv, "field 'add_project_lv'", LinearLayout.class);
        addProjectLvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.add_project, "field 'add_project' and method 'onViewClicked'");
        target.add_project = Utils.castView(view, R.id.add_project, "field 'add_project'", TextView.class);
        addProjectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.networkStateView = Utils.findRequiredViewAsType(source, R.id.nsv_state_view, "field 'networkStateView'", NetworkStateView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        TechniciansListActivity target = this.target;
        // A second unbind throws rather than doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so any later unbind call hits the check above.
        this.target = null;
        target.mRecyclerview = null;
        target.ivBack = null;
        target.tvCommonTitle = null;
        target.add_project_lv = null;
        target.add_project = null;
        target.networkStateView = null;
        target.refreshLayout = null;
        target.ll_content = null;
        // Each listener captured the activity, so removing it drops the view's path back to the
        // activity.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        addProjectLvView.setOnClickListener(null);
        addProjectLvView = null;
        addProjectView.setOnClickListener(null);
        addProjectView = null;

    }
}
