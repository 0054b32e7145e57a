/*
 * Connects RegisterActivity to its layout. The constructor looks up each view by id, stores it in
 * the matching activity field and attaches click listeners that call the activity's handlers, and
 * unbind undoes all of this. The four view fields keep the clickable views so that unbind can
 * detach their listeners. The constructor must run before the activity reads any of those fields,
 * and unbind may run only once.
 */
package com.pelvora.enjoychirismusmerchants.ui.register;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvora.enjoychirismusmerchants.R;

public class RegisterActivity_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private RegisterActivity target;
    private View viewBtnNext;
    private View viewGetyanzhengma;
    private View viewUserAgreement;
    private View viewLvLogin;

    public RegisterActivity_ViewBinding(final RegisterActivity target, View source)
    {
        this.target = target;
        // findRequiredViewAsType throws an exception that names the field description if the id is
        // missing or the view has the wrong type. A layout change therefore fails at bind time
        // rather than showing up later as a null field.
        target.mEtxtPhone = Utils.findRequiredViewAsType(source, R.id.etxt_phone, "field 'mEtxtPhone'", EditText.class);
        target.mEtxtPwd = Utils.findRequiredViewAsType(source, R.id.etxt_pwd, "field 'mEtxtPwd'", EditText.class);
        View view = Utils.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'onClickNext'");
        target.btn_next = Utils.castView(view, R.id.btn_next, "field 'btn_next'", Button.class);
        viewBtnNext = view;
        // Butter Knife's DebouncingOnClickListener drops a tap that arrives before the previous
        // click has been handled, so a rapid double tap calls onClickNext once.
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view)
            {
                target.onClickNext(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.getyanzhengma, "field 'getyanzhengma' and method 'getyanzhengma'");
        target.getyanzhengma = Utils.castView(view, R.id.getyanzhengma, "field 'getyanzhengma'", TextView.class);
        viewGetyanzhengma = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view)
            {
                // Passes the clicked view through to match the handler's View parameter.
                // onClickAgreement and onClickLogin take no parameter, so their listeners drop it.
                target.getyanzhengma(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.user_agreement, "field 'user_agreement' and method 'onClickAgreement'");
        target.user_agreement = Utils.castView(view, R.id.user_agreement, "field 'user_agreement'", TextView.class);
        viewUserAgreement = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view)
            {
                target.onClickAgreement();
            }
        });
        target.register_cb = Utils.findRequiredViewAsType(source, R.id.register_cb, "field 'register_cb'", CheckBox.class);
        // lv_login has no field in the activity, only the onClickLogin handler, so only its
        // listener reference is kept.
        view = Utils.findRequiredView(source, R.id.lv_login, "method 'onClickLogin'");
        viewLvLogin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view)
            {
                target.onClickLogin();
            }
        });
    }

    @Override // butterknife.Unbinder
    public void unbind()
    {
        RegisterActivity registeractivity = target;
        if (registeractivity == null)
        {
            // A second unbind throws because the first one cleared target.
            throw new IllegalStateException("Bindings already cleared.");
        } else
        {
            // Clearing target first makes any later call reach the exception above. The cleanup
            // that follows releases the activity's view fields and detaches each stored listener.
            target = null;
            registeractivity.mEtxtPhone = null;
            registeractivity.mEtxtPwd = null;
            registeractivity.btn_next = null;
            registeractivity.getyanzhengma = null;
            registeractivity.user_agreement = null;
            registeractivity.register_cb = null;
            viewBtnNext.setOnClickListener(null);
            viewBtnNext = null;
            viewGetyanzhengma.setOnClickListener(null);
            viewGetyanzhengma = null;
            viewUserAgreement.setOnClickListener(null);
            viewUserAgreement = null;
            viewLvLogin.setOnClickListener(null);
            viewLvLogin = null;
            return;
        }
    }
}
