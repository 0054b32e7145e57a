/*
 * Binds the four view fields of a place-search row holder to the views with matching ids in its
 * inflated row, and sets them back to null on unbind.
 */
package com.pelvora.enjoychirismusmerchants.ui.register.map;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvora.enjoychirismusmerchants.R;

public class SearchMapAdapter$DefaultViewHolder_ViewBinding implements Unbinder {
  private SearchMapAdapter.DefaultViewHolder target;

  /**
   * Each ButterKnife findRequired lookup throws if the row layout lacks that id, so a layout and
   * holder that disagree fail here rather than later with a null field.
   */
  public SearchMapAdapter$DefaultViewHolder_ViewBinding(SearchMapAdapter.DefaultViewHolder target,
      View source) {
    this.target = target;

    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.imageview = Utils.findRequiredViewAsType(source, R.id.imageview, "field 'imageview'", ImageView.class);
  }

  @Override
  public void unbind() {
    SearchMapAdapter.DefaultViewHolder target = this.target;
    // A second unbind call throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.tv_content = null;
    target.line = null;
    target.imageview = null;
  }
}
