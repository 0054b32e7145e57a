/*
 * Connects the newer technician details layout to TechniciansDetailsNewActivity. It stores fifteen
 * views in the activity's fields and sends clicks on five views to its one onViewClicked handler.
 * Every lookup uses the required variants, so each id must exist in the layout or construction
 * throws. unbind nulls the fields, detaches all five listeners and may run only once.
 */
package com.pelvora.enjoychirismusmerchants.ui.home.merchanthome.technicians.details;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvora.enjoychirismusmerchants.R;
import com.pelvora.enjoychirismusmerchants.widget.flowlayout.TagFlowLayout;

/**
 * des:  merchants 新版本 技师详情
 */
public class TechniciansDetailsNewActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; the guard in unbind relies on this.
     */
    private TechniciansDetailsNewActivity target;

    /**
     * getyanzhengma is the only click view also stored on the activity; the other four are held
     * only here.
     */
    private View viewGetyanzhengma;
    private View viewIvBack;
    private View viewRlTechSex;
    private View viewRlTechAge;
    private View viewRlMerchantAddress;

    /**
     * The anonymous listeners call this final target. unbind detaches them, so they stop reaching
     * the activity.
     */
    public TechniciansDetailsNewActivity_ViewBinding(final TechniciansDetailsNewActivity target, View source) {
        this.target = target;

        View view;
        target.tv_tech_age = Utils.findRequiredViewAsType(source, R.id.tv_tech_age, "field 'tv_tech_age'", TextView.class);
        target.tv_tech_sex = Utils.findRequiredViewAsType(source, R.id.tv_tech_sex, "field 'tv_tech_sex'", TextView.class);
        target.et_tech_number = Utils.findRequiredViewAsType(source, R.id.et_tech_number, "field 'et_tech_number'", EditText.class);
        target.et_tech_nickname = Utils.findRequiredViewAsType(source, R.id.et_tech_nickname, "field 'et_tech_nickname'", EditText.class);
        target.tf_user_img = Utils.findRequiredViewAsType(source, R.id.tf_user_img, "field 'tf_user_img'", TagFlowLayout.class);
        // tv_user_type is looked up as a TagFlowLayout, so this id must use that widget.
        target.tv_user_type = Utils.findRequiredViewAsType(source, R.id.tv_user_type, "field 'tv_user_type'", TagFlowLayout.class);
        // Unlike TechniciansDetailsActivity_ViewBinding, which maps these ids to etxtPwd and
        // etxtPhone, this screen uses the fields etxt_pwd and etxt_phone.
        target.etxt_pwd = Utils.findRequiredViewAsType(source, R.id.etxt_pwd, "field 'etxt_pwd'", EditText.class);
        target.etxt_phone = Utils.findRequiredViewAsType(source, R.id.etxt_phone, "field 'etxt_phone'", EditText.class);
        target.et_tech_wxcode = Utils.findRequiredViewAsType(source, R.id.et_tech_wxcode, "field 'et_tech_wxcode'", EditText.class);
        // Found once, then cast with a check that throws if the view is not a TextView, and kept
        // for unbind.
        view = Utils.findRequiredView(source, R.id.getyanzhengma, "field 'getyanzhengma' and method 'onViewClicked'");
        target.getyanzhengma = Utils.castView(view, R.id.getyanzhengma, "field 'getyanzhengma'", TextView.class);
        viewGetyanzhengma = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.ll_phone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'll_phone'", LinearLayout.class);
        // ll_phone_code is cast to RelativeLayout while ll_phone is a LinearLayout. Changing
        // either container class in the layout makes these casts throw.
        target.ll_phone_code = Utils.findRequiredViewAsType(source, R.id.ll_phone_code, "field 'll_phone_code'", RelativeLayout.class);
        // view_phone and view_phone_code are stored as plain View with no cast, so any widget
        // class satisfies them.
        target.view_phone = Utils.findRequiredView(source, R.id.view_phone, "field 'view_phone'");
        target.view_phone_code = Utils.findRequiredView(source, R.id.view_phone_code, "field 'view_phone_code'");
        target.tv_door_address = Utils.findRequiredViewAsType(source, R.id.tv_door_address, "field 'tv_door_address'", TextView.class);
        // Four click-only views follow. The activity gets no field for them, and each listener
        // forwards the clicked view so onViewClicked can branch on its id.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        viewIvBack = view;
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
        view = Utils.findRequiredView(source, R.id.rl_tech_age, "method 'onViewClicked'");
        viewRlTechAge = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_merchant_address, "method 'onViewClicked'");
        viewRlMerchantAddress = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    /**
     * this.target is cleared first, so a repeat call throws instead of nulling the fields twice.
     */
    @Override
    public void unbind() {
        TechniciansDetailsNewActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops the activity's references to all fifteen bound views.
        target.tv_tech_age = null;
        target.tv_tech_sex = null;
        target.et_tech_number = null;
        target.et_tech_nickname = null;
        target.tf_user_img = null;
        target.tv_user_type = null;
        target.etxt_pwd = null;
        target.etxt_phone = null;
        target.et_tech_wxcode = null;
        target.getyanzhengma = null;
        target.ll_phone = null;
        target.ll_phone_code = null;
        target.view_phone = null;
        target.view_phone_code = null;
        target.tv_door_address = null;

        // Each listener holds the activity, so it is removed before the view reference is dropped.
        // This stops the view tree from keeping the activity reachable.
        viewGetyanzhengma.setOnClickListener(null);
        viewGetyanzhengma = null;
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewRlTechSex.setOnClickListener(null);
        viewRlTechSex = null;
        viewRlTechAge.setOnClickListener(null);
        viewRlTechAge = null;
        viewRlMerchantAddress.setOnClickListener(null);
        viewRlMerchantAddress = null;
    }
}
