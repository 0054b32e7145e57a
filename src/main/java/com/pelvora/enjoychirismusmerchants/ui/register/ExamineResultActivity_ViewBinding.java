/*
 * Binds ExamineResultActivity's views through ButterKnife. Five views go straight into the
 * activity's fields, and tv_re_upload also gets a click listener. The back icon is looked up only
 * for its listener, so no field holds it. Both listeners forward to onViewClicked. unbind nulls
 * the fields and detaches both listeners, and a second unbind throws.
 */
package com.pelvora.enjoychirismusmerchants.ui.register;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvora.enjoychirismusmerchants.R;

public class ExamineResultActivity_ViewBinding implements Unbinder {
    private ExamineResultActivity target;

    /**
     * Held so unbind can clear the listener on the action button.
     */
    private View view7f09039d;
    /**
     * The only reference to the back icon, kept so its listener can be detached.
     */
    private View view7f090137;

    public ExamineResultActivity_ViewBinding(final ExamineResultActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is missing or the view is not of the given
        // class.
        target.title_lv = Utils.findRequiredViewAsType(source, R.id.title_lv, "field 'title_lv'", RelativeLayout.class);
        target.iv_result_biao = Utils.findRequiredViewAsType(source, R.id.iv_result_biao, "field 'iv_result_biao'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_re_upload, "field 'tv_re_upload' and method 'onViewClicked'");
        target.tv_re_upload = Utils.castView(view, R.id.tv_re_upload, "field 'tv_re_upload'", TextView.class);
        view7f09039d = view;
        // Debouncing keeps a rapid double tap from reaching onViewClicked twice, which would
        // otherwise start the authorization screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tv_default_title = Utils.findRequiredViewAsType(source, R.id.tv_default_title, "field 'tv_default_title'", TextView.class);
        target.tv_examine_result_fail = Utils.findRequiredViewAsType(source, R.id.tv_examine_result_fail, "field 'tv_examine_result_fail'", TextView.class);
        // The message names only the method, because no field receives this view.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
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
        ExamineResultActivity target = this.target;
        // target doubles as the bound flag: null means the bindings are already gone.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title_lv = null;
        target.iv_result_biao = null;
        target.tv_re_upload = null;
        target.tv_default_title = null;
        target.tv_examine_result_fail = null;

        view7f09039d.setOnClickListener(null);
        view7f09039d = null;
        view7f090137.setOnClickListener(null);
        view7f090137 = null;
    }
}
