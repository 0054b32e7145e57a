/*
 * Fills the row holder's name text, picture and check box from a row view by id. unbind clears
 * those fields again and throws if it is called a second time. Each lookup fails with the quoted
 * field name when the view is missing or has another type, so the row layout must contain all
 * three ids.
 */
package com.pelvora.enjoychirismusmerchants.ui.home.personalhome.serviceitems.tech;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvora.enjoychirismusmerchants.R;

public class ProjectAddTechnicianAdapter$DefaultViewHolder_ViewBinding implements Unbinder {
    private ProjectAddTechnicianAdapter.DefaultViewHolder target;

    public ProjectAddTechnicianAdapter$DefaultViewHolder_ViewBinding(ProjectAddTechnicianAdapter.DefaultViewHolder target, View source) {
        this.target = target;

        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.img_pic = Utils.findRequiredViewAsType(source, R.id.img_pic, "field 'img_pic'", ImageView.class);
        target.cb_select = Utils.findRequiredViewAsType(source, R.id.cb_select, "field 'cb_select'", CheckBox.class);
    }

    @Override
    public void unbind() {
        ProjectAddTechnicianAdapter.DefaultViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_name = null;
        target.img_pic = null;
        target.cb_select = null;
    }
}
