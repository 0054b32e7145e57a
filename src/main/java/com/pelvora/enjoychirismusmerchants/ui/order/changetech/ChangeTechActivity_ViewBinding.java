/*
 * Binds the activity's RecyclerView from the layout and clears it on unbind; the required lookup
 * fails if the recycleview id is absent, and a second unbind throws because target is already
 * null.
 */
package com.pelvora.enjoychirismusmerchants.ui.order.changetech;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvora.enjoychirismusmerchants.R;

public class ChangeTechActivity_ViewBinding implements Unbinder {
  private ChangeTechActivity target;

  public ChangeTechActivity_ViewBinding(ChangeTechActivity target, View source) {
    this.target = target;

    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ChangeTechActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleview = null;
  }
}
