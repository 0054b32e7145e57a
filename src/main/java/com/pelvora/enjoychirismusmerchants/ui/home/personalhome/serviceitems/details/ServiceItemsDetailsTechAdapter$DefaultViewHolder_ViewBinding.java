/*
 * Fills a technician row holder's name and picture fields from its item view, and unbind clears
 * them again. unbind may run only once.
 */
package com.pelvora.enjoychirismusmerchants.ui.home.personalhome.serviceitems.details;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvora.enjoychirismusmerchants.R;

public class ServiceItemsDetailsTechAdapter$DefaultViewHolder_ViewBinding implements Unbinder {
  private ServiceItemsDetailsTechAdapter.DefaultViewHolder target;

  public ServiceItemsDetailsTechAdapter$DefaultViewHolder_ViewBinding(
      ServiceItemsDetailsTechAdapter.DefaultViewHolder target, View source) {
    this.target = target;

    // Both lookups throw IllegalStateException when the id is missing from the row layout or
    // belongs to another view type.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.img_pic = Utils.findRequiredViewAsType(source, R.id.img_pic, "field 'img_pic'", ImageView.class);
  }

  @Override
  public void unbind() {
    ServiceItemsDetailsTechAdapter.DefaultViewHolder target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.img_pic = null;
  }
}
