/*
 * Wires MerchantSenteringActivity to its layout: the constructor fills the activity's view fields
 * by id and attaches debounced listeners that forward copy and share taps to onViewClicked. unbind
 * clears the fields and listeners and throws if called a second time.
 */
package com.pelvora.enjoychirismusmerchants.ui.home.personalhome.extensionmoney.merchantsentering;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvora.enjoychirismusmerchants.R;

public class MerchantSenteringActivity_ViewBinding implements Unbinder {
  private MerchantSenteringActivity target;

  private View shareView;

  private View copyLinkView;

  public MerchantSenteringActivity_ViewBinding(final MerchantSenteringActivity target, View source) {
    this.target = target;

    View view;
    target.iv_share = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'iv_share'", ImageView.class);
    // The lookup throws when bt_copy_link is absent; the same view is then cast to Button for the
    // field and kept for its listener.
    view = Utils.findRequiredView(source, R.id.bt_copy_link, "field 'bt_copy_link' and method 'onViewClicked'");
    target.bt_copy_link = Utils.castView(view, R.id.bt_copy_link, "field 'bt_copy_link'", Button.class);
    copyLinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.ll_share = Utils.findRequiredViewAsType(source, R.id.ll_share, "field 'll_share'", LinearLayout.class);
    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", RelativeLayout.class);
    // Only the click is bound for bt_share, so any view type works for that id and the activity
    // keeps no field for it.
    view = Utils.findRequiredView(source, R.id.bt_share, "method 'onViewClicked'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    MerchantSenteringActivity target = this.target;
    // A null target shows the bindings were already cleared.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.iv_share = null;
    target.bt_copy_link = null;
    target.ll_share = null;
    target.ll_content = null;

    copyLinkView.setOnClickListener(null);
    copyLinkView = null;
    shareView.setOnClickListener(null);
    shareView = null;
  }
}
