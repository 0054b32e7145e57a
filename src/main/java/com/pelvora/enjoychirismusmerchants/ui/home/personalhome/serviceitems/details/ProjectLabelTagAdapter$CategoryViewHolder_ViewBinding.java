/*
 * Binds a label tag holder's title text and its container layout by id from the inflated tag view,
 * and sets both back to null on unbind. A missing id throws at bind time, and a second unbind
 * throws because target is already null.
 */
package com.pelvora.enjoychirismusmerchants.ui.home.personalhome.serviceitems.details;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvora.enjoychirismusmerchants.R;

public class ProjectLabelTagAdapter$CategoryViewHolder_ViewBinding implements Unbinder {
    private ProjectLabelTagAdapter.CategoryViewHolder target;

    public ProjectLabelTagAdapter$CategoryViewHolder_ViewBinding(ProjectLabelTagAdapter.CategoryViewHolder target, View source) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.category_lv = Utils.findRequiredViewAsType(source, R.id.category_lv, "field 'category_lv'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ProjectLabelTagAdapter.CategoryViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.category_lv = null;
    }
}
