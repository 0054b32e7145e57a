/*
 * Butter Knife binding for StoreInfoActivity. The constructor looks up each required view by id,
 * writes it into the activity's fields, and sends clicks on the business-hours and address rows to
 * onViewClicked. unbind undoes this by clearing those fields and both click listeners, and a
 * second call throws.
 */
package com.pelvora.enjoychirismusmerchants.ui.home.merchanthome.store;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvora.enjoychirismusmerchants.R;
import com.pelvora.enjoychirismusmerchants.widget.flowlayout.TagFlowLayout;

public class StoreInfoActivity_ViewBinding implements Unbinder {
    private StoreInfoActivity target;

    /**
     * The two clickable rows are kept so unbind can remove their listeners.
     */
    private View viewBusinessHours;
    private View viewMerchantAddress;

    public StoreInfoActivity_ViewBinding(final StoreInfoActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails with the quoted field name if the id is missing or has the
        // wrong type.
        target.et_merchant_name = Utils.findRequiredViewAsType(source, R.id.et_merchant_name, "field 'et_merchant_name'", EditText.class);
        target.tv_merchant_address = Utils.findRequiredViewAsType(source, R.id.tv_merchant_address, "field 'tv_merchant_address'", TextView.class);
        target.et_merchant_address_detail = Utils.findRequiredViewAsType(source, R.id.et_merchant_address_detail, "field 'et_merchant_address_detail'", EditText.class);
        target.tv_business_hours = Utils.findRequiredViewAsType(source, R.id.tv_business_hours, "field 'tv_business_hours'", TextView.class);
        target.tf_store_img = Utils.findRequiredViewAsType(source, R.id.tf_store_img, "field 'tf_store_img'", TagFlowLayout.class);
        target.in_business_tag = Utils.findRequiredViewAsType(source, R.id.in_business_tag, "field 'in_business_tag'", RadioButton.class);
        target.not_open_tag = Utils.findRequiredViewAsType(source, R.id.not_open_tag, "field 'not_open_tag'", RadioButton.class);
        // Both rows go to the one onViewClicked, which tells them apart by view id.
        view = Utils.findRequiredView(source, R.id.rl_business_hours, "method 'onViewClicked'");
        viewBusinessHours = view;
        // Butter Knife's DebouncingOnClickListener ignores a click that arrives while the previous
        // one is still being handled, which stops a double tap from opening the picker twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_merchant_address, "method 'onViewClicked'");
        viewMerchantAddress = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        StoreInfoActivity target = this.target;
        // Clearing target first makes any later call fail here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.et_merchant_name = null;
        target.tv_merchant_address = null;
        target.et_merchant_address_detail = null;
        target.tv_business_hours = null;
        target.tf_store_img = null;
        target.in_business_tag = null;
        target.not_open_tag = null;

        // Removing the listeners stops them from calling into the activity after unbind.
        viewBusinessHours.setOnClickListener(null);
        viewBusinessHours = null;
        viewMerchantAddress.setOnClickListener(null);
        viewMerchantAddress = null;
    }
}
