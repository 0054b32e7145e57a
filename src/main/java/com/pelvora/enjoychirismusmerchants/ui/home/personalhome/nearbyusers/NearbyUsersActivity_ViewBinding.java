/*
 * Connects the activity's recycleview field to the R.id.recycleview view in the given root, and
 * sets it back to null on unbind.
 */
package com.pelvora.enjoychirismusmerchants.ui.home.personalhome.nearbyusers;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvora.enjoychirismusmerchants.R;

public class NearbyUsersActivity_ViewBinding implements Unbinder {
  private NearbyUsersActivity target;

  public NearbyUsersActivity_ViewBinding(NearbyUsersActivity target, View source) {
    this.target = target;

    // Fails with an exception when the layout lacks this id or the view is not a RecyclerView.
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    NearbyUsersActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleview = null;
  }
}
