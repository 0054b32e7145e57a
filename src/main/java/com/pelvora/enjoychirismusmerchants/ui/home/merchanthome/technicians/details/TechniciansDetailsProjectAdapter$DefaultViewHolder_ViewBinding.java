/*
 * Binds the five views of a project row to the holder's fields by id and clears them again on
 * unbind. Each lookup throws if its id is missing from the row or the view has another type, and
 * it names the field in the message.
 */
package com.pelvora.enjoychirismusmerchants.ui.home.merchanthome.technicians.details;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvora.enjoychirismusmerchants.R;

public class TechniciansDetailsProjectAdapter$DefaultViewHolder_ViewBinding implements Unbinder {
  private TechniciansDetailsProjectAdapter.DefaultViewHolder target;

  public TechniciansDetailsProjectAdapter$DefaultViewHolder_ViewBinding(
      TechniciansDetailsProjectAdapter.DefaultViewHolder target, View source) {
    this.target = target;

    // The holder is usable only after all five lookups succeed.
    target.img_pic = Utils.findRequiredViewAsType(source, R.id.img_pic, "field 'img_pic'", ImageView.class);
    target.tv_tech_project_name = Utils.findRequiredViewAsType(source, R.id.tv_tech_project_name, "field 'tv_tech_project_name'", TextView.class);
    target.tv_tech_project_price = Utils.findRequiredViewAsType(source, R.id.tv_tech_project_price, "field 'tv_tech_project_price'", TextView.class);
    target.tv_tech_project_time = Utils.findRequiredViewAsType(source, R.id.tv_tech_project_time, "field 'tv_tech_project_time'", TextView.class);
    target.tv_tech_edit = Utils.findRequiredViewAsType(source, R.id.tv_tech_edit, "field 'tv_tech_edit'", TextView.class);
  }

  @Override
  public void unbind() {
    // Target is read and nulled first, so a second unbind throws IllegalStateException before any
    // field is touched; unbind can succeed only once per binding.
    TechniciansDetailsProjectAdapter.DefaultViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_pic = null;
    target.tv_tech_project_name = null;
    target.tv_tech_project_price = null;
    target.tv_tech_project_time = null;
    target.tv_tech_edit = null;
  }
}
