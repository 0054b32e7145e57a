/*
 * Connects the technician picker activity's view fields to views in its layout by id, and sends
 * clicks on the back icon and on both add controls to onViewClicked. unbind undoes all of this in
 * reverse. The three clickable views are kept in fields so that unbind can detach their listeners
 * after the target's fields are cleared.
 */
package com.pelvora.enjoychirismusmerchants.ui.home.personalhome.serviceitems.tech;

import android.view.View;
import android.widget.Button;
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

public class ProjectAddTechnicianActivity_ViewBinding implements Unbinder {
    private ProjectAddTechnicianActivity target;

    /**
     * Kept only so unbind can remove the click listeners set on these views.
     */
    private View ivBackView;
    private View addProjectLvView;
    private View addProjectView;

    public ProjectAddTechnicianActivity_ViewBinding(ProjectAddTechnicianActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, and the quoted
        // text names the field in that error.
        target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycleview'", RecyclerView.class);
        target.mTvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'mTvSave'", TextView.class);
        target.networkStateView = Utils.findRequiredViewAsType(source, R.id.nsv_state_view, "field 'networkStateView'", NetworkStateView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        View view;
        // findRequiredView and castView are split here because this one view needs both a field
        // and a click listener.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so one tap cannot start two screens
        // or call finish twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvCommonTitle = Utils.findRequiredViewAsType(source, R.id.tv_default_title, "field 'tvCommonTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.add_project_lv, "field 'add_project_lv' and method 'onViewClicked'");
        target.add_project_lv = Utils.castView(view, R.id.add_project_lv, "field 'add_project_lv'", LinearLayout.class);
        addProjectLvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.add_project, "field 'add_project' and method 'onViewClicked'");
        target.add_project = Utils.castView(view, R.id.add_project, "field 'add_project'", Button.class);
        addProjectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        ProjectAddTechnicianActivity target = this.target;
        // target is set to null first, so a second call to unbind is detected and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycleview = null;
        target.mTvSave = null;
        target.networkStateView = null;
        target.refreshLayout = null;
        target.ivBack = null;
        target.tvCommonTitle = null;
        target.add_project_lv = null;
        target.add_project = null;

        // Clearing the listeners drops their references to the activity.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        addProjectLvView.setOnClickListener(null);
        addProjectLvView = null;
        addProjectView.setOnClickListener(null);
        addProjectView = null;
    }
}
