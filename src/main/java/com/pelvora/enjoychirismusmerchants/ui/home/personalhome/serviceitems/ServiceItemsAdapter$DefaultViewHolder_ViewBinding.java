/*
 * Binds the nine view fields of a service-item row holder to views looked up by id in the inflated
 * row, and sets them back to null on unbind. Each lookup uses findRequiredViewAsType, which throws
 * if the id is missing from the layout or the view has a different type, so the row layout must
 * contain every id listed here. The binding keeps the holder in target until unbind, and a second
 * unbind call throws.
 */
package com.pelvora.enjoychirismusmerchants.ui.home.personalhome.serviceitems;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvora.enjoychirismusmerchants.R;

public class ServiceItemsAdapter$DefaultViewHolder_ViewBinding implements Unbinder {
    private ServiceItemsAdapter.DefaultViewHolder target;

    public ServiceItemsAdapter$DefaultViewHolder_ViewBinding(ServiceItemsAdapter.DefaultViewHolder target, View source) {
        this.target = target;

        // The description string names the holder field, so a failed lookup reports which field
        // could not be bound.
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_project_time = Utils.findRequiredViewAsType(source, R.id.tv_project_time, "field 'tv_project_time'", TextView.class);
        target.img_pic = Utils.findRequiredViewAsType(source, R.id.img_pic, "field 'img_pic'", ImageView.class);
        target.tv_project_price = Utils.findRequiredViewAsType(source, R.id.tv_project_price, "field 'tv_project_price'", TextView.class);
        target.tv_project_num = Utils.findRequiredViewAsType(source, R.id.tv_project_num, "field 'tv_project_num'", TextView.class);
        target.tv_delete_project = Utils.findRequiredViewAsType(source, R.id.tv_delete_project, "field 'tv_delete_project'", TextView.class);
        target.tv_edit_project = Utils.findRequiredViewAsType(source, R.id.tv_edit_project, "field 'tv_edit_project'", TextView.class);
        target.tv_project_tech = Utils.findRequiredViewAsType(source, R.id.tv_project_tech, "field 'tv_project_tech'", TextView.class);
        target.tv_examine_state = Utils.findRequiredViewAsType(source, R.id.tv_examine_state, "field 'tv_examine_state'", TextView.class);
    }

    @Override
    public void unbind() {
        ServiceItemsAdapter.DefaultViewHolder target = this.target;
        // Clearing target before nulling the fields makes unbind usable once only; a repeated call
        // fails here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_name = null;
        target.tv_project_time = null;
        target.img_pic = null;
        target.tv_project_price = null;
        target.tv_project_num = null;
        target.tv_delete_project = null;
        target.tv_edit_project = null;
        target.tv_project_tech = null;
        target.tv_examine_state = null;
    }
}
