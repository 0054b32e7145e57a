/*
 * Binds AboutMeActivity to its layout. It sets the version text field and attaches debounced click
 * listeners to the agreement and privacy rows, both forwarding to toClick, which switches on the
 * view id. The row views are kept in fields so unbind can detach their listeners and clear the
 * activity's field.
 */
package com.pelvora.enjoychirismusmerchants.ui.home.personalhome.about;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvora.enjoychirismusmerchants.R;

public class AboutMeActivity_ViewBinding implements Unbinder {
    private AboutMeActivity target;
    /**
     * Kept only so unbind can remove the listener from each row.
     */
    private View view7f090402;
    private View view7f090404;

    public AboutMeActivity_ViewBinding(final AboutMeActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing from the layout or the view is not a
        // TextView. The string names the field in that error.
        target.tv_versername = Utils.findRequiredViewAsType(source, R.id.tv_versername, "field 'tv_versername'", TextView.class);
        view =  Utils.findRequiredView(source, R.id.user_agreement, "method 'toClick'");
        view7f090402 = view;
        // ButterKnife's DebouncingOnClickListener drops a click that arrives right after another
        // one, so a double tap opens the page once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toClick(v);
            }
        });
        view =  Utils.findRequiredView(source, R.id.user_statement, "method 'toClick'");
        view7f090404 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        AboutMeActivity target = this.target;
        // target doubles as the bound flag. It is nulled on the first unbind, so a second call
        // throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_versername = null;

        // Removing the listeners drops the anonymous classes, which hold the final target, so the
        // rows no longer reference the activity.
        view7f090402.setOnClickListener(null);
        view7f090402 = null;
        view7f090404.setOnClickListener(null);
        view7f090404 = null;
    }
}
