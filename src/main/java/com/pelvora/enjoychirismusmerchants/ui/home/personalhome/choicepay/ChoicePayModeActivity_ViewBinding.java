/*
 * Binds ChoicePayModeActivity's fields to its layout and attaches debounced click listeners to
 * five views, each forwarding to onViewClicked. The two radio buttons are both fields and click
 * targets. The pay rows and the confirm button are click targets only. unbind clears the
 * activity's fields and detaches every listener, throwing if called a second time.
 */
package com.pelvora.enjoychirismusmerchants.ui.home.personalhome.choicepay;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvora.enjoychirismusmerchants.R;

public class ChoicePayModeActivity_ViewBinding implements Unbinder {
    private ChoicePayModeActivity target;
    private View view7f09023f;
    private View view7f090240;
    private View view7f09028b;
    private View view7f090288;
    private View view7f090098;

    public ChoicePayModeActivity_ViewBinding(final ChoicePayModeActivity target, View source) {
        this.target = target;

        View view;
       target.pay_money = Utils.findRequiredViewAsType(source, R.id.pay_money, "field 'pay_money'", TextView.class);
        target.tv_p_title = Utils.findRequiredViewAsType(source, R.id.tv_p_title, "field 'tv_p_title'", TextView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        // The view id rb_wechat is stored in the field rb_webchat. The quoted text only names the
        // field and method in error messages.
        view =  Utils.findRequiredView(source, R.id.rb_wechat, "field 'rb_webchat' and method 'onViewClicked'");
        // castView checks that the found view is a RadioButton and fails with the field name
        // otherwise.
        target.rb_webchat = Utils.castView(view, R.id.rb_wechat, "field 'rb_webchat'", RadioButton.class);
        view7f09023f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // onViewClicked has no case for the radio button ids, so a tap here only toggles
                // the button itself and its check listener.
                target.onViewClicked(v);
            }
        });
        view =  Utils.findRequiredView(source, R.id.rb_zfb, "field 'rb_zfb' and method 'onViewClicked'");
        target.rb_zfb = Utils.castView(view, R.id.rb_zfb, "field 'rb_zfb'", RadioButton.class);
        view7f090240 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // These three views are bound without listeners. A missing id or wrong type still throws
        // during binding.
        target.rb_account = Utils.findRequiredViewAsType(source, R.id.rb_account, "field 'rb_account'", RadioButton.class);
        target.rl_account = Utils.findRequiredViewAsType(source, R.id.rl_account, "field 'rl_account'", RelativeLayout.class);
        target.tv_account_balance = Utils.findRequiredViewAsType(source, R.id.tv_account_balance, "field 'tv_account_balance'", TextView.class);
        // Row taps reach onViewClicked, which checks the matching radio button.
        view =  Utils.findRequiredView(source, R.id.rl_zfb, "method 'onViewClicked'");
        view7f09028b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view =  Utils.findRequiredView(source, R.id.rl_wechat, "method 'onViewClicked'");
        view7f090288 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The confirm button is what triggers requestPayInfo in onViewClicked.
        view =  Utils.findRequiredView(source, R.id.confirm_pay, "method 'onViewClicked'");
        view7f090098 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        ChoicePayModeActivity target = this.target;
        // target is cleared first and acts as the bound flag, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pay_money = null;
        target.tv_p_title = null;
        target.tv_title = null;
        target.rb_webchat = null;
        target.rb_zfb = null;
        target.rb_account = null;
        target.rl_account = null;
        target.tv_account_balance = null;

        // Each listener captures the final target, so removing it stops the stored views from
        // holding the activity.
        view7f09023f.setOnClickListener(null);
        view7f09023f = null;
        view7f090240.setOnClickListener(null);
        view7f090240 = null;
        view7f09028b.setOnClickListener(null);
        view7f09028b = null;
        view7f090288.setOnClickListener(null);
        view7f090288 = null;
        view7f090098.setOnClickListener(null);
        view7f090098 = null;
    }
}
