/*
 * Connects AccountSecurityThawActivity to its inflated layout. The constructor looks up four views
 * by id, stores them in the activity's fields and attaches a debounced click listener on bt_sure
 * that forwards to onViewClicked. unbind clears the fields and the listener and may run only once.
 */
package com.pelvora.enjoychirismusmerchants.ui.home.merchanthome.account;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvora.enjoychirismusmerchants.R;

public class AccountSecurityThawActivity_ViewBinding implements Unbinder {
  private AccountSecurityThawActivity target;

  private View btSureView;

  public AccountSecurityThawActivity_ViewBinding(final AccountSecurityThawActivity target,
      View source) {
    this.target = target;

    View view;
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_hit = Utils.findRequiredViewAsType(source, R.id.tv_hit, "field 'tv_hit'", TextView.class);
    target.tv_notes = Utils.findRequiredViewAsType(source, R.id.tv_notes, "field 'tv_notes'", TextView.class);
    // Looked up first as a plain View so the same reference is cast into the field and also kept
    // for removing the listener later.
    view = Utils.findRequiredView(source, R.id.bt_sure, "field 'bt_sure' and method 'onViewClicked'");
    target.bt_sure = Utils.castView(view, R.id.bt_sure, "field 'bt_sure'", TextView.class);
    btSureView = view;
    // ButterKnife's debouncing listener suppresses rapid repeat clicks, so a double tap does not
    // send two update requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    AccountSecurityThawActivity target = this.target;
    // The first unbind sets target to null, so a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_price = null;
    target.tv_hit = null;
    target.tv_notes = null;
    target.bt_sure = null;

    btSureView.setOnClickListener(null);
    btSureView = null;
  }
}
