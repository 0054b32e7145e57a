/*
 * Binds the rename screen's edit field and back icon to the activity and undoes that binding. The
 * constructor looks up both views in the given root view. It stores the field on the activity and
 * keeps the back icon privately so unbind can detach its listener. unbind clears the activity
 * reference first, so a second call throws.
 */
package com.pelvora.enjoychirismusmerchants.ui.home.merchanthome.technicians.details;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvora.enjoychirismusmerchants.R;

public class ModifyTechniciansDetailsProjectActivity_ViewBinding implements Unbinder {
    private ModifyTechniciansDetailsProjectActivity target;

    private View viewIvBack;

    public ModifyTechniciansDetailsProjectActivity_ViewBinding(ModifyTechniciansDetailsProjectActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the id is missing from the layout or the view is not an EditText.
        target.et_project_details_name = Utils.findRequiredViewAsType(source, R.id.et_project_details_name, "field 'et_project_details_name'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        viewIvBack = view;
        // The debouncing listener suppresses rapid repeat clicks and forwards the clicked view to
        // onViewClicked, which branches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        ModifyTechniciansDetailsProjectActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.et_project_details_name = null;

        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
    }
}
