/*
 * Connects the technician details layout to TechniciansDetailsActivity. It stores nineteen views
 * in the activity's fields and sends clicks on ten views to the activity's single onViewClicked
 * handler, which must tell them apart by view id. The constructor runs every lookup against one
 * root view, and each required lookup throws if its id is absent, so the layout must keep every id
 * listed here. unbind reverses this by nulling the activity's fields, detaching each listener and
 * dropping the references, and it may run only once.
 */
package com.pelvora.enjoychirismusmerchants.ui.home.merchanthome.technicians.details;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvora.enjoychirismusmerchants.R;
import com.pelvora.enjoychirismusmerchants.widget.flowlayout.TagFlowLayout;

public class TechniciansDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Cleared to null by unbind; a null here means the bindings are already released.
     */
    private TechniciansDetailsActivity target;

    /**
     * Each click-bound view is kept here so unbind can remove its listener. Five of these are also
     * stored on the activity; the other five exist only here.
     */
    private View viewIvUploadNumOne;
    private View viewIvUploadNumTwo;
    private View viewBtnNext;
    private View viewGetyanzhengma;
    private View viewQualificationsImg;
    private View viewLvUploadNumTwo;
    private View viewLvUploadNumOne;
    private View viewIvBack;
    private View viewBtnSubmitReview;
    private View viewRlTechSex;

    /**
     * target is final because the anonymous listeners capture it and call the activity directly,
     * not through this.target.
     */
    public TechniciansDetailsActivity_ViewBinding(final TechniciansDetailsActivity target, View source) {
        this.target = target;

        View view;
        // Field-only lookups: findRequiredViewAsType throws if the id is missing or the view is
        // not of the given class.
        target.ll_one = Utils.findRequiredViewAsType(source, R.id.ll_one, "field 'll_one'", LinearLayout.class);
        target.ll_two = Utils.findRequiredViewAsType(source, R.id.ll_two, "field 'll_two'", LinearLayout.class);
        target.tv_tech_sex = Utils.findRequiredViewAsType(source, R.id.tv_tech_sex, "field 'tv_tech_sex'", TextView.class);
        target.et_tech_number = Utils.findRequiredViewAsType(source, R.id.et_tech_number, "field 'et_tech_number'", EditText.class);
        target.et_tech_nickname = Utils.findRequiredViewAsType(source, R.id.et_tech_nickname, "field 'et_tech_nickname'", EditText.class);
        target.et_tech_msg = Utils.findRequiredViewAsType(source, R.id.et_tech_msg, "field 'et_tech_msg'", EditText.class);
        target.tf_user_img = Utils.findRequiredViewAsType(source, R.id.tf_user_img, "field 'tf_user_img'", TagFlowLayout.class);
        // tv_user_type is looked up as a TagFlowLayout, so the layout must use that widget for
        // this id.
        target.tv_user_type = Utils.findRequiredViewAsType(source, R.id.tv_user_type, "field 'tv_user_type'", TagFlowLayout.class);
        // The ids etxt_pwd and etxt_phone map to the camel-case fields etxtPwd and etxtPhone.
        target.etxtPwd = Utils.findRequiredViewAsType(source, R.id.etxt_pwd, "field 'etxt_pwd'", EditText.class);
        target.etxtPhone = Utils.findRequiredViewAsType(source, R.id.etxt_phone, "field 'etxt_phone'", EditText.class);
        target.et_id_name = Utils.findRequiredViewAsType(source, R.id.et_id_name, "field 'et_id_name'", EditText.class);
        target.et_id_num = Utils.findRequiredViewAsType(source, R.id.et_id_num, "field 'et_id_num'", EditText.class);
        target.et_tech_wxcode = Utils.findRequiredViewAsType(source, R.id.et_tech_wxcode, "field 'et_tech_wxcode'", EditText.class);
        // A view that is both a field and a click target is found once, cast with a checked
        // castView, stored on the activity and also kept privately for unbind.
        view = Utils.findRequiredView(source, R.id.iv_upload_num_one, "field 'iv_upload_num_one' and method 'onViewClicked'");
        target.iv_upload_num_one = Utils.castView(view, R.id.iv_upload_num_one, "field 'iv_upload_num_one'", ImageView.class);
        viewIvUploadNumOne = view;
        // The debouncing listener suppresses rapid repeat clicks before forwarding the clicked
        // view to the shared handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_upload_num_two, "field 'iv_upload_num_two' and method 'onViewClicked'");
        target.iv_upload_num_two = Utils.castView(view, R.id.iv_upload_num_two, "field 'iv_upload_num_two'", ImageView.class);
        viewIvUploadNumTwo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // btn_next is cast to Button; a layout that uses another widget class for this id fails
        // here at bind time.
        view = Utils.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'onViewClicked'");
        target.btn_next = Utils.castView(view, R.id.btn_next, "field 'btn_next'", Button.class);
        viewBtnNext = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.getyanzhengma, "field 'getyanzhengma' and method 'onViewClicked'");
        target.getyanzhengma = Utils.castView(view, R.id.getyanzhengma, "field 'getyanzhengma'", TextView.class);
        viewGetyanzhengma = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.qualifications_img, "field 'qualifications_img' and method 'onViewClicked'");
        target.qualifications_img = Utils.castView(view, R.id.qualifications_img, "field 'qualifications_img'", ImageView.class);
        viewQualificationsImg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // scrollview is field-only and gets no listener.
        target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", NestedScrollView.class);
        // The next five views are click-only. The activity gets no field for them, so the private
        // reference is the only handle unbind has.
        view = Utils.findRequiredView(source, R.id.lv_upload_num_two, "method 'onViewClicked'");
        viewLvUploadNumTwo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.lv_upload_num_one, "method 'onViewClicked'");
        viewLvUploadNumOne = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        viewIvBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_submit_review, "method 'onViewClicked'");
        viewBtnSubmitReview = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_tech_sex, "method 'onViewClicked'");
        viewRlTechSex = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    /**
     * Throws IllegalStateException on a second call, because this.target is cleared before any
     * other work.
     */
    @Override
    public void unbind() {
        TechniciansDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops the activity's references to the bound views, including every view that also has a
        // click listener.
        target.ll_one = null;
        target.ll_two = null;
        target.tv_tech_sex = null;
        target.et_tech_number = null;
        target.et_tech_nickname = null;
        target.et_tech_msg = null;
        target.tf_user_img = null;
        target.tv_user_type = null;
        target.etxtPwd = null;
        target.etxtPhone = null;
        target.et_id_name = null;
        target.et_id_num = null;
        target.et_tech_wxcode = null;
        target.iv_upload_num_one = null;
        target.iv_upload_num_two = null;
        target.btn_next = null;
        target.getyanzhengma = null;
        target.qualifications_img = null;
        target.scrollview = null;

        // Listeners are detached before the references are dropped. Otherwise the views would keep
        // the listeners and, through them, the activity.
        viewIvUploadNumOne.setOnClickListener(null);
        viewIvUploadNumOne = null;
        viewIvUploadNumTwo.setOnClickListener(null);
        viewIvUploadNumTwo = null;
        viewBtnNext.setOnClickListener(null);
        viewBtnNext = null;
        viewGetyanzhengma.setOnClickListener(null);
        viewGetyanzhengma = null;
        viewQualificationsImg.setOnClickListener(null);
        viewQualificationsImg = null;
        viewLvUploadNumTwo.setOnClickListener(null);
        viewLvUploadNumTwo = null;
        viewLvUploadNumOne.setOnClickListener(null);
        viewLvUploadNumOne = null;
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewBtnSubmitReview.setOnClickListener(null);
        viewBtnSubmitReview = null;
        viewRlTechSex.setOnClickListener(null);
        viewRlTechSex = null;

    }
}
