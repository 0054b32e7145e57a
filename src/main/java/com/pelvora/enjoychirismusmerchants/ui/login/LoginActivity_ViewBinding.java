package com.pelvora.enjoychirismusmerchants.ui.login;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingClickListener;
import com.pelvora.enjoychirismusmerchants.utils.Utils;

import com.pelvora.enjoychirismusmerchants.R;

public class LoginActivity_ViewBinding implements Unbinder {

    private LoginActivity target;

    private View getyanzhengmaView;
    private View userAgreementView;
    private View lvRegisterView;
    private View btnLoginView;

    public LoginActivity_ViewBinding(LoginActivity target, View source) {
        this.target = target;

        View view;
        target.mEtxtPhone = Utils.b(source, R.id.etxt_phone, "field 'mEtxtPhone'", EditText.class);
        target.mEtxtPwd = Utils.b(source, R.id.etxt_pwd, "field 'mEtxtPwd'", EditText.class);
        view = Utils.a(source, R.id.btn_login, "field 'btnLogin' and method 'login'");
        target.btnLogin = Utils.a(view, R.id.btn_login, "field 'btnLogin'", Button.class);
        btnLoginView = view;
        view.setOnClickListener(new DebouncingClickListener() {
            @Override
            public void a(View view) {
                target.login(view);
            }
        });
        view = Utils.a(source, R.id.getyanzhengma, "field 'getyanzhengma' and method 'getyanzhengma'");
        target.getyanzhengma = Utils.a(view, R.id.getyanzhengma, "field 'getyanzhengma'", TextView.class);
        getyanzhengmaView = view;
        view.setOnClickListener(new DebouncingClickListener() {
            @Override
            public void a(View view) {
                target.getyanzhengma(view);
            }
        });
        view = Utils.a(source, R.id.user_agreement, "field 'user_agreement' and method 'onClickAgreement'");
        target.user_agreement = Utils.a(view, R.id.user_agreement, "field 'user_agreement'", TextView.class);
        userAgreementView = view;
        view.setOnClickListener(new DebouncingClickListener() {
            @Override
            public void a(View view) {
                target.onClickAgreement();
            }
        });
        target.rb_order_rules = Utils.b(source, R.id.rb_order_rules, "field 'rb_order_rules'", CheckBox.class);
        view = Utils.a(source, R.id.lv_register, "method 'onClickRegister'");
        lvRegisterView = view;
        view.setOnClickListener(new DebouncingClickListener() {
            @Override
            public void a(View view) {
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
