/*
 * Fills a technician row holder's name text, picture and checkbox from the item view and nulls
 * them again on unbind. Each lookup is required, so an item layout missing one of these ids fails
 * when the holder is built, and calling unbind twice throws because target was cleared the first
 * time.
 */
package com.pelvora.enjoychirismusmerchants.ui.order.changetech;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvora.enjoychirismusmerchants.R;

public class ChangeTechAdapter$DefaultViewHolder_ViewBinding implements Unbinder {
  private ChangeTechAdapter.DefaultViewHolder target;

  public ChangeTechAdapter$DefaultViewHolder_ViewBinding(ChangeTechAdapter.DefaultViewHolder target,
      View source) {
    this.target = target;

    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.img_pic = Utils.findRequiredViewAsType(source, R.id.img_pic, "field 'img_pic'", ImageView.class);
    target.cb_select = Utils.findRequiredViewAsType(source, R.id.cb_select, "field 'cb_select'", CheckBox.class);
  }

  @Override
  public void unbind() {
    ChangeTechAdapter.DefaultViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.img_pic = null;
    target.cb_select = null;
  }
}
