/*
 * Binds the activity's image flow layout, name field and save button; unbind nulls those fields
 * and removes the click listener, and a second unbind throws.
 */
package com.pelvora.enjoychirismusmerchants.ui.home.mertechhome.techmsg;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvora.enjoychirismusmerchants.R;
import com.pelvora.enjoychirismusmerchants.widget.flowlayout.TagFlowLayout;

/**
 * Finds the three views by id and routes save clicks through DebouncingOnClickListener to
 * onViewClicked.
 */
public class SelfSupportTechDetailsActivity_ViewBinding implements Unbinder {
  private SelfSupportTechDetailsActivity target;

  private View btnSaveView;

  public SelfSupportTechDetailsActivity_ViewBinding(
      final SelfSupportTechDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.tf_user_img = Utils.findRequiredViewAsType(source, R.id.tf_user_img, "field 'tf_user_img'", TagFlowLayout.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    // One lookup serves both the btn_save field and the click hookup, and the view is kept so
    // unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btn_save' and method 'onViewClicked'");
    target.btn_save = Utils.castView(view, R.id.btn_save, "field 'btn_save'", TextView.class);
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    SelfSupportTechDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tf_user_img = null;
    target.et_name = null;
    target.btn_save = null;

    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}
