/*
 * Fills the title and content TextViews of a SystemMessageAdapter.GoDoorViewHolder from
 * system_message_recycle_item. ButterKnife.bind in the holder's constructor reaches this class by
 * name. unbind nulls both fields and throws if called again.
 */
package com.pelvora.enjoychirismusmerchants.ui.message.system;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvora.enjoychirismusmerchants.R;

public class SystemMessageAdapter$GoDoorViewHolder_ViewBinding implements Unbinder {
  private SystemMessageAdapter.GoDoorViewHolder target;

  public SystemMessageAdapter$GoDoorViewHolder_ViewBinding(SystemMessageAdapter.GoDoorViewHolder target,
      View source) {
    this.target = target;

    // Throws at holder creation when either id is missing from the row layout or is not a
    // TextView.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
  }

  @Override
  public void unbind() {
    SystemMessageAdapter.GoDoorViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_content = null;
  }
}
