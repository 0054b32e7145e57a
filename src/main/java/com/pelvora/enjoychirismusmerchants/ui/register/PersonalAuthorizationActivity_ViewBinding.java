/*
 * Connects PersonalAuthorizationActivity to its layout: it looks up required views in the given
 * root, assigns them to the activity's fields and routes clicks on seven views to onViewClicked.
 * Each click listener is a DebouncingOnClickListener, so rapid repeat taps are dropped before
 * reaching the activity. The views that carry listeners are also kept in private fields so that
 * unbind can detach those listeners. unbind nulls the activity's view fields and may run only
 * once; a second call throws IllegalStateException.
 */
package com.pelvora.enjoychirismusmerchants.ui.register;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvora.enjoychirismusmerchants.R;

public class PersonalAuthorizationActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared on unbind; a null value marks the bindings as already
   * released.
   */
  private PersonalAuthorizationActivity target;

  /**
   * References to the seven clickable views, kept only so unbind can remove their listeners.
   */
  private View qualificationsImgView;
  private View userImgView;
  private View lvUploadNumOneView;
  private View lvUploadNumTwoView;
  private View btnNextView;
  private View rlChoiceSexView;
  private View rlMerchantAddressView;

  /**
   * findRequiredView fails with an exception naming the field or method from the description
   * string if an id is absent from the layout, so the layout must contain every id used here.
   */
  public PersonalAuthorizationActivity_ViewBinding(PersonalAuthorizationActivity target,
      View source) {
    this.target = target;

    View view;
    // The licence image is both a bound field and a click target, so it is looked up once and cast
    // with a type check.
    view = Utils.findRequiredView(source, R.id.qualifications_img, "field 'qualifications_img' and method 'onViewClicked'");
    target.qualifications_img = Utils.castView(view, R.id.qualifications_img, "field 'qualifications_img'", ImageView.class);
    qualificationsImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The two ID image views are bound without listeners; taps on the ID areas arrive through the
    // lv_upload_num_one and lv_upload_num_two views bound below.
    target.iv_upload_num_one = Utils.findRequiredViewAsType(source, R.id.iv_upload_num_one, "field 'iv_upload_num_one'", ImageView.class);
    target.iv_upload_num_two = Utils.findRequiredViewAsType(source, R.id.iv_upload_num_two, "field 'iv_upload_num_two'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.user_img, "field 'user_img' and method 'onViewClicked'");
    target.user_img = Utils.castView(view, R.id.user_img, "field 'user_img'", ImageView.class);
    userImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_id_number = Utils.findRequiredViewAsType(source, R.id.et_id_number, "field 'et_id_number'", EditText.class);
    target.et_nickname = Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'et_nickname'", EditText.class);
    target.tv_choice_sex = Utils.findRequiredViewAsType(source, R.id.tv_choice_sex, "field 'tv_choice_sex'", TextView.class);
    target.tv_merchant_address = Utils.findRequiredViewAsType(source, R.id.tv_merchant_address, "field 'tv_merchant_address'", TextView.class);
    target.et_merchant_address_detail = Utils.findRequiredViewAsType(source, R.id.et_merchant_address_detail, "field 'et_merchant_address_detail'", EditText.class);
    // These views have no activity field; they exist here only to forward clicks.
    view = Utils.findRequiredView(source, R.id.lv_upload_num_one, "method 'onViewClicked'");
    lvUploadNumOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.lv_upload_num_two, "method 'onViewClicked'");
    lvUploadNumTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onViewClicked'");
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_choice_sex, "method 'onViewClicked'");
    rlChoiceSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_merchant_address, "method 'onViewClicked'");
    rlMerchantAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies and clears target before the rest of the work, so a second unbind hits the null check
    // and throws.
    PersonalAuthorizationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.qualifications_img = null;
    target.iv_upload_num_one = null;
    target.iv_upload_num_two = null;
    target.user_img = null;
    target.et_name = null;
    target.et_id_number = null;
    target.et_nickname = null;
    target.tv_choice_sex = null;
    target.tv_merchant_address = null;
    target.et_merchant_address_detail = null;

    // Detaches each click listener before dropping the reference, so a late tap can no longer
    // reach the released activity.
    qualificationsImgView.setOnClickListener(null);
    qualificationsImgView = null;
    userImgView.setOnClickListener(null);
    userImgView = null;
    lvUploadNumOneView.setOnClickListener(null);
    lvUploadNumOneView = null;
    lvUploadNumTwoView.setOnClickListener(null);
    lvUploadNumTwoView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    rlChoiceSexView.setOnClickListener(null);
    rlChoiceSexView = null;
    rlMerchantAddressView.setOnClickListener(null);
    rlMerchantAddressView = null;
  }
}
