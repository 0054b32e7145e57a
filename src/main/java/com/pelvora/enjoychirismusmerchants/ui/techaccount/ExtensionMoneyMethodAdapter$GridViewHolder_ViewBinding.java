/*
 * Connects the image, title, content and invitation button fields of a share-method row holder to
 * the views with matching ids, and sets them back to null on unbind.
 */
package com.pelvora.enjoychirismusmerchants.ui.techaccount;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvora.enjoychirismusmerchants.R;

public class ExtensionMoneyMethodAdapter$GridViewHolder_ViewBinding implements Unbinder {
  private ExtensionMoneyMethodAdapter.GridViewHolder target;

  /**
   * The findRequired lookups throw if the inflated row lacks any of these ids, so a mismatch
   * between layout and holder shows up when the holder is created.
   */
  public ExtensionMoneyMethodAdapter$GridViewHolder_ViewBinding(
      ExtensionMoneyMethodAdapter.GridViewHolder target, View source) {
    this.target = target;

    target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_invitation_btn = Utils.findRequiredViewAsType(source, R.id.tv_invitation_btn, "field 'tv_invitation_btn'", TextView.class);
  }

  @Override
  public void unbind() {
    ExtensionMoneyMethodAdapter.GridViewHolder target = this.target;
    // Unbinding twice throws, because target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_image = null;
    target.tv_title = null;
    target.tv_content = null;
    target.tv_invitation_btn = null;
  }
}
