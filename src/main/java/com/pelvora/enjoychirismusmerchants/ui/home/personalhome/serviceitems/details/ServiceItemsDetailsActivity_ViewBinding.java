/*
 * Wires the service item details screen to its layout. The constructor looks up each required view
 * in source, stores it in the matching field of the activity, and gives four views a click
 * listener that forwards to the activity's onViewClicked. The views that carry listeners are also
 * kept in this object's own fields so unbind can detach them later. unbind reverses the work in a
 * fixed order: it drops the target, nulls the activity's fields, then clears the listeners. It may
 * run only once per binding.
 */
package com.pelvora.enjoychirismusmerchants.ui.home.personalhome.serviceitems.details;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvora.enjoychirismusmerchants.R;
import com.pelvora.enjoychirismusmerchants.widget.flowlayout.TagFlowLayout;

public class ServiceItemsDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks the binding as already
   * cleared.
   */
  private ServiceItemsDetailsActivity target;

  /**
   * These views are kept only so unbind can remove their click listeners. tv_add_tech has no
   * activity field, so viewTvAddTech is the only reference to it here.
   */
  private View viewLlProjectImg;

  private View viewProjectImg;

  private View viewAddUserBiao;

  private View viewTvAddTech;

  public ServiceItemsDetailsActivity_ViewBinding(final ServiceItemsDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException if the id is absent or the view has
    // another type. A layout change that drops or retypes a view therefore fails at bind time, not
    // later when the field is used.
    target.et_project_details_name = Utils.findRequiredViewAsType(source, R.id.et_project_details_name, "field 'et_project_details_name'", EditText.class);
    target.tf_project_details_price = Utils.findRequiredViewAsType(source, R.id.tf_project_details_price, "field 'tf_project_details_price'", TagFlowLayout.class);
    target.et_project_details_time = Utils.findRequiredViewAsType(source, R.id.et_project_details_time, "field 'et_project_details_time'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_project_img, "field 'll_project_img' and method 'onViewClicked'");
    target.ll_project_img = Utils.castView(view, R.id.ll_project_img, "field 'll_project_img'", RelativeLayout.class);
    viewLlProjectImg = view;
    // The debouncing listener drops quick repeat clicks, so a double tap does not call
    // onViewClicked twice. All four listeners share one onViewClicked, which has to tell the views
    // apart by the id of v.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.project_img, "field 'project_img' and method 'onViewClicked'");
    target.project_img = Utils.castView(view, R.id.project_img, "field 'project_img'", ImageView.class);
    viewProjectImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_user_biao, "field 'add_user_biao' and method 'onViewClicked'");
    target.add_user_biao = Utils.castView(view, R.id.add_user_biao, "field 'add_user_biao'", ImageView.class);
    viewAddUserBiao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ll_technicians = Utils.findRequiredViewAsType(source, R.id.ll_technicians, "field 'll_technicians'", LinearLayout.class);
    target.technician_recycleview = Utils.findRequiredViewAsType(source, R.id.technician_recycleview, "field 'technician_recycleview'", RecyclerView.class);
    // classTf takes the view with id tv_project_details_category and labelTf the one with id
    // tv_project_details_position; both are bound as TagFlowLayout.
    target.classTf = Utils.findRequiredViewAsType(source, R.id.tv_project_details_category, "field 'classTf'", TagFlowLayout.class);
    target.labelTf = Utils.findRequiredViewAsType(source, R.id.tv_project_details_position, "field 'labelTf'", TagFlowLayout.class);
    target.to_door_can_tag = Utils.findRequiredViewAsType(source, R.id.to_door_can_tag, "field 'to_door_can_tag'", RadioButton.class);
    target.to_door_uncan_tag = Utils.findRequiredViewAsType(source, R.id.to_door_uncan_tag, "field 'to_door_uncan_tag'", RadioButton.class);
    // tv_add_tech is looked up only for its click handler, yet the lookup still throws if the view
    // is missing.
    view = Utils.findRequiredView(source, R.id.tv_add_tech, "method 'onViewClicked'");
    viewTvAddTech = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ServiceItemsDetailsActivity target = this.target;
    // A second unbind call throws here, because the first one already nulled this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_project_details_name = null;
    target.tf_project_details_price = null;
    target.et_project_details_time = null;
    target.ll_project_img = null;
    target.project_img = null;
    target.add_user_biao = null;
    target.ll_technicians = null;
    target.technician_recycleview = null;
    target.classTf = null;
    target.labelTf = null;
    target.to_door_can_tag = null;
    target.to_door_uncan_tag = null;

    // The anonymous listeners capture the final target. Removing them stops these views from
    // keeping the activity reachable after unbind.
    viewLlProjectImg.setOnClickListener(null);
    viewLlProjectImg = null;
    viewProjectImg.setOnClickListener(null);
    viewProjectImg = null;
    viewAddUserBiao.setOnClickListener(null);
    viewAddUserBiao = null;
    viewTvAddTech.setOnClickListener(null);
    viewTvAddTech = null;
  }
}
