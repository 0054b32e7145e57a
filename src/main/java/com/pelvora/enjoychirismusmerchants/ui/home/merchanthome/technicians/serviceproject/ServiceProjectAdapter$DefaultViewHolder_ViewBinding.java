/*
 * Fills a ServiceProjectAdapter row holder's name, time, price, image and checkbox fields from the
 * row view, failing if an id is missing. unbind nulls them again and throws on a second call.
 */
package com.pelvora.enjoychirismusmerchants.ui.home.merchanthome.technicians.serviceproject;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvora.enjoychirismusmerchants.R;

public class ServiceProjectAdapter$DefaultViewHolder_ViewBinding implements Unbinder {
  private ServiceProjectAdapter.DefaultViewHolder target;

  public ServiceProjectAdapter$DefaultViewHolder_ViewBinding(ServiceProjectAdapter.DefaultViewHolder target,
      View source) {
    this.target = target;

    // Each lookup casts to the field's type, so a view of another class fails here rather than at
    // first use.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.img_pic = Utils.findRequiredViewAsType(source, R.id.img_pic, "field 'img_pic'", ImageView.class);
    target.cb_select = Utils.findRequiredViewAsType(source, R.id.cb_select, "field 'cb_select'", CheckBox.class);
  }

  @Override
  public void unbind() {
    ServiceProjectAdapter.DefaultViewHolder target = this.target;
    // A cleared target marks the binding as already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.tv_time = null;
    target.tv_price = null;
    target.img_pic = null;
    target.cb_select = null;
  }
}
