/*
 * Binds LicenseInformationActivity's three text fields and its back icon through ButterKnife, and
 * routes back-icon clicks to onViewClicked. unbind nulls the fields and detaches the listener, and
 * it throws if called twice.
 */
package com.pelvora.enjoychirismusmerchants.ui.register;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvora.enjoychirismusmerchants.R;

public class LicenseInformationActivity_ViewBinding implements Unbinder {
    private LicenseInformationActivity target;

    private View view7f090137;

    public LicenseInformationActivity_ViewBinding(final LicenseInformationActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing from the layout or the view is not an EditText.
        target.et_merchant_enterprise_name = Utils.findRequiredViewAsType(source, R.id.et_merchant_enterprise_name, "field 'et_merchant_enterprise_name'", EditText.class);
        target.et_merchant_enterprise_license = Utils.findRequiredViewAsType(source, R.id.et_merchant_enterprise_license, "field 'et_merchant_enterprise_license'", EditText.class);
        target.et_merchant_enterprise_legal = Utils.findRequiredViewAsType(source, R.id.et_merchant_enterprise_legal, "field 'et_merchant_enterprise_legal'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        // The only reference to the back icon, kept so unbind can detach its listener.
        view7f090137 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        LicenseInformationActivity target = this.target;
        // Nulling target right after this check makes a repeat call fail here instead of on the
        // cleared view.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.et_merchant_enterprise_name = null;
        target.et_merchant_enterprise_license = null;
        target.et_merchant_enterprise_legal = null;

        view7f090137.setOnClickListener(null);
        view7f090137 = null;
    }
}
