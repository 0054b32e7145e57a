/*
 * Fills each view field of a TechServiceProjectAdapter row holder by looking up its id in the row
 * view, and clears those fields again on unbind. Utils.findRequiredViewAsType throws when an id is
 * missing or the view has another type, so the row layout must contain all seven ids. unbind drops
 * the holder reference, so a second unbind call throws.
 */
package com.pelvora.enjoychirismusmerchants.ui.home.mertechhome.techserviceproject;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvora.enjoychirismusmerchants.R;

public class TechServiceProjectAdapter$DefaultViewHolder_ViewBinding implements Unbinder {
    private TechServiceProjectAdapter.DefaultViewHolder target;

    /**
     * Runs when the holder's constructor calls ButterKnife.bind, so every field is set before the
     * adapter first binds data to that row.
     */
    public TechServiceProjectAdapter$DefaultViewHolder_ViewBinding(TechServiceProjectAdapter.DefaultViewHolder target, View source) {
        this.target = target;

        target.tv_edit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tv_edit'", TextView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
        target.img_pic = Utils.findRequiredViewAsType(source, R.id.img_pic, "field 'img_pic'", ImageView.class);
        target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", TextView.class);
    }

    @Override
    public void unbind() {
        TechServiceProjectAdapter.DefaultViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_edit = null;
        target.tv_name = null;
        target.tv_type = null;
        target.tv_time = null;
        target.tv_price = null;
        target.img_pic = null;
        target.tv_state = null;
    }
}
