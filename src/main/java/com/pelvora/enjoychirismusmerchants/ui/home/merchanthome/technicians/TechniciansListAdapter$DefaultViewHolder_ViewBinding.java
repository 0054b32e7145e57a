/*
 * Fills a technician row holder's seven view fields from the row layout by id and clears them
 * again on unbind; a missing or wrongly typed view makes the constructor throw, and a second
 * unbind throws IllegalStateException.
 */
package com.pelvora.enjoychirismusmerchants.ui.home.merchanthome.technicians;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvora.enjoychirismusmerchants.R;

public class TechniciansListAdapter$DefaultViewHolder_ViewBinding implements Unbinder {
    private TechniciansListAdapter.DefaultViewHolder target;

    /**
     * Reached through ButterKnife.bind in the holder's constructor, once for each row view the
     * adapter inflates.
     */
    public TechniciansListAdapter$DefaultViewHolder_ViewBinding(TechniciansListAdapter.DefaultViewHolder target, View source) {
        this.target = target;
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_tech_order_num = Utils.findRequiredViewAsType(source, R.id.tv_tech_order_num, "field 'tv_tech_order_num'", TextView.class);
        target.tv_tech_pic_num = Utils.findRequiredViewAsType(source, R.id.tv_tech_pic_num, "field 'tv_tech_pic_num'", TextView.class);
        target.img_pic = Utils.findRequiredViewAsType(source, R.id.img_pic, "field 'img_pic'", ImageView.class);
        target.tv_tech_service_project = Utils.findRequiredViewAsType(source, R.id.tv_tech_service_project, "field 'tv_tech_service_project'", TextView.class);
        target.tv_tech_edit_msg = Utils.findRequiredViewAsType(source, R.id.tv_tech_edit_msg, "field 'tv_tech_edit_msg'", TextView.class);
        target.tv_examine_state = Utils.findRequiredViewAsType(source, R.id.tv_examine_state, "field 'tv_examine_state'", TextView.class);
    }

    @Override
    public void unbind() {
        TechniciansListAdapter.DefaultViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Fields are nulled so the holder stops referring to the row's views.
        this.target = null;
        target.tv_name = null;
        target.tv_tech_order_num = null;
        target.tv_tech_pic_num = null;
        target.img_pic = null;
        target.tv_tech_service_project = null;
        target.tv_tech_edit_msg = null;
        target.tv_examine_state = null;
    }
}
