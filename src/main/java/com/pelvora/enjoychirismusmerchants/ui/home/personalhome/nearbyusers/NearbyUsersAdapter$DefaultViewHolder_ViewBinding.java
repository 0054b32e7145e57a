/*
 * Fills the five view fields of a NearbyUsersAdapter row holder from the row's view tree and sets
 * them back to null on unbind. ButterKnife.bind in the holder's constructor resolves this binder,
 * so each inflated row gets its own instance.
 */
package com.pelvora.enjoychirismusmerchants.ui.home.personalhome.nearbyusers;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvora.enjoychirismusmerchants.R;

public class NearbyUsersAdapter$DefaultViewHolder_ViewBinding implements Unbinder {
  private com.pelvora.enjoychirismusmerchants.ui.home.personalhome.nearbyusers.NearbyUsersAdapter.DefaultViewHolder target;

  public NearbyUsersAdapter$DefaultViewHolder_ViewBinding(com.pelvora.enjoychirismusmerchants.ui.home.personalhome.nearbyusers.NearbyUsersAdapter.DefaultViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with an exception when the row layout lacks that id or the view has
    // another type, so the item layout must define all five ids with these widget types.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_call = Utils.findRequiredViewAsType(source, R.id.tv_call, "field 'tv_call'", TextView.class);
    target.iv_vip_biao = Utils.findRequiredViewAsType(source, R.id.iv_vip_biao, "field 'iv_vip_biao'", ImageView.class);
    target.tv_distance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tv_distance'", TextView.class);
    target.img_pic = Utils.findRequiredViewAsType(source, R.id.img_pic, "field 'img_pic'", ImageView.class);
  }

  @Override
  public void unbind() {
    com.pelvora.enjoychirismusmerchants.ui.home.personalhome.nearbyusers.NearbyUsersAdapter.DefaultViewHolder target = this.target;
    // Stops a second unbind, because target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.tv_call = null;
    target.iv_vip_biao = null;
    target.tv_distance = null;
    target.img_pic = null;
  }
}
