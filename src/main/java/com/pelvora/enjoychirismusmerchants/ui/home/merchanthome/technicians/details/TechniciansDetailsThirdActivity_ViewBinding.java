/*
 * Connects the technician details screen's views to the activity's fields by id. It sends clicks
 * on the back button, sex row, age row and address row to the activity's onViewClicked. Each
 * clickable view is also kept in its own field so unbind can detach its listener. The binding must
 * be constructed before the activity reads any bound field. unbind clears the fields and listeners
 * once; a second call throws IllegalStateException.
 */
package com.pelvora.enjoychirismusmerchants.ui.home.merchanthome.technicians.details;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvora.enjoychirismusmerchants.R;
import com.pelvora.enjoychirismusmerchants.widget.flowlayout.TagFlowLayout;

public class TechniciansDetailsThirdActivity_ViewBinding implements Unbinder {
  private TechniciansDetailsThirdActivity target;

  /**
   * Kept so unbind can remove this view's click listener; the next three fields do the same for
   * the sex, age and address rows.
   */
  private View ivBackView;

  private View rlTechSexView;

  private View rlTechAgeView;

  private View rlMerchantAddressView;

  public TechniciansDetailsThirdActivity_ViewBinding(final TechniciansDetailsThirdActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the layout or the view has another type, and the
    // string names the field in that error.
    target.tech_project_recycler = Utils.findRequiredViewAsType(source, R.id.tech_project_recycler, "field 'tech_project_recycler'", RecyclerView.class);
    target.tv_tech_age = Utils.findRequiredViewAsType(source, R.id.tv_tech_age, "field 'tv_tech_age'", TextView.class);
    target.tv_tech_sex = Utils.findRequiredViewAsType(source, R.id.tv_tech_sex, "field 'tv_tech_sex'", TextView.class);
    target.et_tech_name = Utils.findRequiredViewAsType(source, R.id.et_tech_name, "field 'et_tech_name'", EditText.class);
    target.ll_tech_name = Utils.findRequiredViewAsType(source, R.id.ll_tech_name, "field 'll_tech_name'", RelativeLayout.class);
    target.et_tech_nickname = Utils.findRequiredViewAsType(source, R.id.et_tech_nickname, "field 'et_tech_nickname'", EditText.class);
    target.tf_user_img = Utils.findRequiredViewAsType(source, R.id.tf_user_img, "field 'tf_user_img'", TagFlowLayout.class);
    // Bound as a TagFlowLayout, the same type as tf_user_img.
    target.tv_user_type = Utils.findRequiredViewAsType(source, R.id.tv_user_type, "field 'tv_user_type'", TagFlowLayout.class);
    target.etxt_phone = Utils.findRequiredViewAsType(source, R.id.etxt_phone, "field 'etxt_phone'", EditText.class);
    target.ll_phone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'll_phone'", LinearLayout.class);
    // Bound as a plain View, so no cast is done.
    target.line_phone = Utils.findRequiredView(source, R.id.line_phone, "field 'line_phone'");
    target.tv_door_address = Utils.findRequiredViewAsType(source, R.id.tv_door_address, "field 'tv_door_address'", TextView.class);
    // One local is reused for all four click views; each is saved to its field before its listener
    // is set.
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All four views call the same handler, which has to tell them apart by the view it
        // receives.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_tech_sex, "method 'onViewClicked'");
    rlTechSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_tech_age, "method 'onViewClicked'");
    rlTechAgeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_merchant_address, "method 'onViewClicked'");
    rlMerchantAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    TechniciansDetailsThirdActivity target = this.target;
    // Target is read and nulled first, so a repeated unbind throws before any field is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tech_project_recycler = null;
    target.tv_tech_age = null;
    target.tv_tech_sex = null;
    target.et_tech_name = null;
    target.ll_tech_name = null;
    target.et_tech_nickname = null;
    target.tf_user_img = null;
    target.tv_user_type = null;
    target.etxt_phone = null;
    target.ll_phone = null;
    target.line_phone = null;
    target.tv_door_address = null;

    // Removing the listeners drops the reference to the activity that each anonymous listener
    // holds through target.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    rlTechSexView.setOnClickListener(null);
    rlTechSexView = null;
    rlTechAgeView.setOnClickListener(null);
    rlTechAgeView = null;
    rlMerchantAddressView.setOnClickListener(null);
    rlMerchantAddressView = null;
  }
}
