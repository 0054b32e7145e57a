/*
 * Fills ExtensionMoneyTipsActivity's three container fields from the given root view and clears
 * them in unbind. Each lookup throws if its id is missing or the view is not the expected
 * RelativeLayout or LinearLayout. No listeners are attached, so unbind only has fields to clear.
 * unbind works once, because it nulls target first and a second call throws.
 */
package com.pelvora.enjoychirismusmerchants.ui.home.personalhome.extensionmoney;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvora.enjoychirismusmerchants.R;

public class ExtensionMoneyTipsActivity_ViewBinding implements Unbinder {

    private ExtensionMoneyTipsActivity target;

    public ExtensionMoneyTipsActivity_ViewBinding(ExtensionMoneyTipsActivity extensionMoneyTipsActivity, View source) {
        this.target = extensionMoneyTipsActivity;
        extensionMoneyTipsActivity.rl_top_bg = Utils.findRequiredViewAsType(source, R.id.rl_top_bg, "field 'rl_top_bg'", RelativeLayout.class);
        extensionMoneyTipsActivity.rl_top_content_bg = Utils.findRequiredViewAsType(source, R.id.rl_top_content_bg, "field 'rl_top_content_bg'", LinearLayout.class);
        extensionMoneyTipsActivity.rl_bottom_content_bg = Utils.findRequiredViewAsType(source, R.id.rl_bottom_content_bg, "field 'rl_bottom_content_bg'", LinearLayout.class);

    }

    @Override
    public void unbind() {
        ExtensionMoneyTipsActivity extensionMoneyTipsActivity = this.target;
        if (extensionMoneyTipsActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // After this the activity's container fields are null, and code that resizes them would
        // fail.
        extensionMoneyTipsActivity.rl_top_bg = null;
        extensionMoneyTipsActivity.rl_top_content_bg = null;
        extensionMoneyTipsActivity.rl_bottom_content_bg = null;

    }
}
