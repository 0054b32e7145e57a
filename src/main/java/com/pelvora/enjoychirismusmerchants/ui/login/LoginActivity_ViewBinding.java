/*
 * Connects the login layout to LoginActivity in ButterKnife's generated-binding style. The
 * constructor finds each required view by id, stores it in the activity's fields, and attaches
 * debouncing click listeners that call login, getyanzhengma, onClickAgreement and onClickRegister.
 * The clickable views are also kept here, so unbind can detach their listeners. unbind works once:
 * it clears the target reference, nulls every bound field and drops each listener.
 */
package com.pelvora.enjoychirismusmerchants.ui.login;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvora.enjoychirismusmerchants.R;

public class LoginActivity_ViewBinding implements Unbinder {

    private LoginActivity target;

    private View getyanzhengmaView;
    private View userAgreementView;
    private View lvRegisterView;
    private View btnLoginView;

    /**
     * The findRequired calls throw with a message naming the field or method when the id is
     * missing from the layout or has the wrong type. The register view gets only a click listener
     * and is not assigned to any activity field.
     */
    public LoginActivity_ViewBinding(LoginActivity target, View source) {
        this.target = target;

        View view;
        target.mEtxtPhone = Utils.findRequiredViewAsType(source, R.id.etxt_phone, "field 'mEtxtPhone'", EditText.class);
        target.mEtxtPwd = Utils.findRequiredViewAsType(source, R.id.etxt_pwd, "field 'mEtxtPwd'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'login'");
        target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
        btnLoginView = view;
        // DebouncingOnClickListener filters rapid repeated clicks across these views, so a quick
        // double tap starts only one request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.login(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.getyanzhengma, "field 'getyanzhengma' and method 'getyanzhengma'");
        target.getyanzhengma = Utils.castView(view, R.id.getyanzhengma, "field 'getyanzhengma'", TextView.class);
        getyanzhengmaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.getyanzhengma(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.user_agreement, "field 'user_agreement' and method 'onClickAgreement'");
        target.user_agreement = Utils.castView(view, R.id.user_agreement, "field 'user_agreement'", TextView.class);
        userAgreementView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickAgreement();
            }
        });
        // The checkbox is bound as a field only, with no click handler; the activity reads its
        // checked state before sending a code or logging in.
        target.rb_order_rules = Utils.findRequiredViewAsType(source, R.id.rb_order_rules, "field 'rb_order_rules'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.lv_register, "method 'onClickRegister'");
        lvRegisterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickRegister();
            }
        });
    }

    @Override
    public void unbind() {
        LoginActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the field resets makes any second unbind call fail at the null
        // check above, rather than touching views again.
        this.target = null;

        target.mEtxtPhone = null;
        target.mEtxtPwd = null;
        target.btnLogin = null;
        target.getyanzhengma = null;
        target.user_agreement = null;
        target.rb_order_rules = null;

        btnLoginView.setOnClickListener(null);
        btnLoginView = null;
        getyanzhengmaView.setOnClickListener(null);
        getyanzhengmaView = null;
        userAgreementView.setOnClickListener(null);
        userAgreementView = null;
        lvRegisterView.setOnClickListener(null);
        lvRegisterView = null;
    }
}
