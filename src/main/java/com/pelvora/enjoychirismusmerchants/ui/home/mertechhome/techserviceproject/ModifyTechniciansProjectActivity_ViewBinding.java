/*
 * Connects ModifyTechniciansProjectActivity to its layout. The constructor finds each required
 * view in source by id, assigns it to the activity's field, and gives the duration, price, save
 * and back views a click listener that forwards to onViewClicked. unbind reverses this by nulling
 * the fields and removing the listeners, and it may be called only once.
 */
package com.pelvora.enjoychirismusmerchants.ui.home.mertechhome.techserviceproject;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvora.enjoychirismusmerchants.R;

public class ModifyTechniciansProjectActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private ModifyTechniciansProjectActivity target;

    /**
     * Holds each view that received a listener so unbind can detach it. This includes the back
     * view, which has no field on the activity.
     */
    private View view7f0900f0;
    private View view7f0900ef;
    private View view7f09006f;
    private View view7f090137;

    public ModifyTechniciansProjectActivity_ViewBinding(final ModifyTechniciansProjectActivity target, View source) {
        this.target = target;

        View view;
        // ButterKnife's findRequired helpers throw IllegalStateException, using the quoted
        // description, when the id is missing or the view has the wrong type.
        target.et_project_details_name = Utils.findRequiredViewAsType(source, R.id.et_project_details_name, "field 'et_project_details_name'", EditText.class);
        // Found and cast in separate steps because this view needs both a field assignment and a
        // click listener.
        view = Utils.findRequiredView(source, R.id.et_project_details_time, "field 'et_project_details_time' and method 'onViewClicked'");
        target.et_project_details_time = Utils.castView(view, R.id.et_project_details_time, "field 'et_project_details_time'", TextView.class);
        view7f0900f0 = view;
        // The debouncing listener ignores further clicks until the main thread has run the
        // re-enable step it posts after each click, so a fast double tap normally calls
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.et_project_details_price, "field 'et_project_details_price' and method 'onViewClicked'");
        target.et_project_details_price = Utils.castView(view, R.id.et_project_details_price, "field 'et_project_details_price'", TextView.class);
        view7f0900ef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_save, "field 'bt_save' and method 'onViewClicked'");
        target.bt_save = Utils.castView(view, R.id.bt_save, "field 'bt_save'", TextView.class);
        view7f09006f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // The popup anchor, which has no click handling.
        target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", RelativeLayout.class);
        target.tv_project_details_statue = Utils.findRequiredViewAsType(source, R.id.tv_project_details_statue, "field 'tv_project_details_statue'", TextView.class);
        target.cb_select = Utils.findRequiredViewAsType(source, R.id.cb_select, "field 'cb_select'", CheckBox.class);
        target.ll_tip = Utils.findRequiredViewAsType(source, R.id.ll_tip, "field 'll_tip'", LinearLayout.class);
        target.tv_tip_title = Utils.findRequiredViewAsType(source, R.id.tv_tip_title, "field 'tv_tip_title'", TextView.class);
        target.tv_tip_content = Utils.findRequiredViewAsType(source, R.id.tv_tip_content, "field 'tv_tip_content'", TextView.class);
        // Bound only for its click, because the activity declares no back-button field.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view7f090137 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    public void unbind() {
        ModifyTechniciansProjectActivity target = this.target;
        // Calling unbind twice fails here instead of dereferencing nulled fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.et_project_details_name = null;
        target.et_project_details_time = null;
        target.et_project_details_price = null;
        target.bt_save = null;
        target.ll_content = null;
        target.tv_project_details_statue = null;
        target.cb_select = null;
        target.ll_tip = null;
        target.tv_tip_title = null;
        target.tv_tip_content = null;

        // Removing the listeners drops the views' references back to the activity through the
        // forwarding listeners.
        view7f0900f0.setOnClickListener(null);
        view7f0900f0 = null;
        view7f0900ef.setOnClickListener(null);
        view7f0900ef = null;
        view7f09006f.setOnClickListener(null);
        view7f09006f = null;
        view7f090137.setOnClickListener(null);
        view7f090137 = null;
    }
}
