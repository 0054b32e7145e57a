/*
 * Connects MerchantAuthorizationActivity's view fields to views found by id in the source view,
 * and points the click listeners of eight views at the activity's onViewClicked. The constructor
 * does all lookups and wiring up front, and a required view missing from the layout makes the
 * lookup fail right away. unbind reverses this: it clears the activity's fields, removes the
 * listeners and drops its own references, and it may run only once.
 */
package com.pelvora.enjoychirismusmerchants.ui.register;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvora.enjoychirismusmerchants.R;

public class MerchantAuthorizationActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value means the bindings are already cleared.
     */
    private MerchantAuthorizationActivity target;
    /**
     * These references to the clickable views exist only so that unbind can remove their
     * listeners.
     */
    private View viewBusinessLicense;
    private View viewLicense;
    private View viewUploadNumOne;
    private View viewUploadNumTwo;
    private View viewNext;
    private View viewSubmitReview;
    private View viewMerchantAddress;
    private View viewBack;

    /**
     * Must receive a source view whose layout contains every id used here.
     */
    public MerchantAuthorizationActivity_ViewBinding(MerchantAuthorizationActivity target, View source) {
        this.target = target;

        View view;
        target.ll_one = Utils.findRequiredViewAsType(source, R.id.ll_one, "field 'll_one'", LinearLayout.class);
        target.et_merchant_name = Utils.findRequiredViewAsType(source, R.id.et_merchant_name, "field 'et_merchant_name'", EditText.class);
        target.tv_merchant_address = Utils.findRequiredViewAsType(source, R.id.tv_merchant_address, "field 'tv_merchant_address'", TextView.class);
        target.et_merchant_address_detail = Utils.findRequiredViewAsType(source, R.id.et_merchant_address_detail, "field 'et_merchant_address_detail'", EditText.class);
        target.et_merchant_tel = Utils.findRequiredViewAsType(source, R.id.et_merchant_tel, "field 'et_merchant_tel'", EditText.class);

        target.ll_two = Utils.findRequiredViewAsType(source, R.id.ll_two, "field 'll_two'", LinearLayout.class);
        // iv_business_license and tv_license are both fields and click targets, so they are found
        // once, cast, stored in the field, and given a listener.
        view = Utils.findRequiredView(source, R.id.iv_business_license, "field 'iv_business_license' and method 'onViewClicked'");
        target.iv_business_license = Utils.castView(view, R.id.iv_business_license, "field 'iv_business_license'", ImageView.class);
        this.viewBusinessLicense = view;
        // butterknife's DebouncingOnClickListener drops a second click in the same frame, so a
        // double tap cannot open two pickers or start two uploads.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // These four views are found and assigned without any click handling.
        target.et_id_name = Utils.findRequiredViewAsType(source, R.id.et_id_name, "field 'et_id_name'", EditText.class);
        target.et_id_num = Utils.findRequiredViewAsType(source, R.id.et_id_num, "field 'et_id_num'", EditText.class);
        target.iv_upload_num_one = Utils.findRequiredViewAsType(source, R.id.iv_upload_num_one, "field 'iv_upload_num_one'", ImageView.class);
        target.iv_upload_num_two = Utils.findRequiredViewAsType(source, R.id.iv_upload_num_two, "field 'iv_upload_num_two'", ImageView.class);

        view = Utils.findRequiredView(source, R.id.tv_license, "field 'tv_license' and method 'onViewClicked'");
        target.tv_license = Utils.castView(view, R.id.tv_license, "field 'tv_license'", TextView.class);
        this.viewLicense = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // The click target lv_upload_num_one is a separate view from the iv_upload_num_one image
        // field. Tapping it is what selects slot 2 in the activity. The same holds for
        // lv_upload_num_two.
        view = Utils.findRequiredView(source, R.id.lv_upload_num_one, "method 'onViewClicked'");
        this.viewUploadNumOne = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.lv_upload_num_two, "method 'onViewClicked'");
        this.viewUploadNumTwo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // btn_next and btn_submit_review lead to the step-one and step-two checks in
        // onViewClicked.
        view = Utils.findRequiredView(source, R.id.btn_next, "method 'onViewClicked'");
        this.viewNext = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_submit_review, "method 'onViewClicked'");
        this.viewSubmitReview = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.rl_merchant_address, "method 'onViewClicked'");
        this.viewMerchantAddress = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        this.viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // A second call finds target null and throws, so unbind runs only once per binding.
        MerchantAuthorizationActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, the activity's view fields are null, so code in the activity that runs later
        // and touches them needs a live binding.
        target.ll_one = null;
        target.et_merchant_name = null;
        target.tv_merchant_address = null;
        target.et_merchant_address_detail = null;
        target.et_merchant_tel = null;
        target.ll_two = null;
        target.iv_business_license = null;
        target.et_id_name = null;
        target.et_id_num = null;
        target.iv_upload_num_one = null;
        target.iv_upload_num_two = null;
        target.tv_license = null;
        // Each listener is removed before its reference is dropped, so the views no longer hold
        // listeners that call back into the activity.
        this.viewBusinessLicense.setOnClickListener(null);
        this.viewBusinessLicense = null;
        this.viewLicense.setOnClickListener(null);
        this.viewLicense = null;

        this.viewUploadNumOne.setOnClickListener(null);
        this.viewUploadNumOne = null;
        this.viewUploadNumTwo.setOnClickListener(null);
        this.viewUploadNumTwo = null;
        this.viewNext.setOnClickListener(null);
        this.viewNext = null;
        this.viewSubmitReview.setOnClickListener(null);
        this.viewSubmitReview = null;
        this.viewMerchantAddress.setOnClickListener(null);
        this.viewMerchantAddress = null;
        this.viewBack.setOnClickListener(null);
        this.viewBack = null;
    }
}
