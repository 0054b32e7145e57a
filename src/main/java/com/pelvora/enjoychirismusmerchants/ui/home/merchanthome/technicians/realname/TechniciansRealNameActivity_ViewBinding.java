/*
 * Connects TechniciansRealNameActivity's view fields and clicks to views found in a given root
 * view. The constructor looks up each id, assigns the matching field, and sends clicks on the
 * three photo slots, the three delete icons and the save button to onViewClicked. unbind undoes
 * this once: it nulls the activity's fields and removes every listener, and a second call throws.
 */
package com.pelvora.enjoychirismusmerchants.ui.home.merchanthome.technicians.realname;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvora.enjoychirismusmerchants.R;

public class TechniciansRealNameActivity_ViewBinding implements Unbinder {
    /**
     * Stays non-null from construction until unbind, which uses it to detect a repeated call.
     */
    private TechniciansRealNameActivity target;

    /**
     * Each clickable view is kept, including the save button, which has no field in the activity,
     * so unbind can detach its listener.
     */
    private View viewIvPersonalIdUp;
    private View viewIvPersonalIdDown;
    private View viewTvPersonalIdUpDelete;
    private View viewTvPersonalIdDownDelete;
    private View viewIvTechQua;
    private View viewTvTechQuaDelete;
    private View viewTvSave;

    public TechniciansRealNameActivity_ViewBinding(final TechniciansRealNameActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is missing from the layout or has a different
        // type; the quoted string names the field in that error.
        target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
        target.et_idnum = Utils.findRequiredViewAsType(source, R.id.et_idnum, "field 'et_idnum'", EditText.class);
        target.ll_personal_id_up = Utils.findRequiredViewAsType(source, R.id.ll_personal_id_up, "field 'll_personal_id_up'", RelativeLayout.class);
        target.ll_personal_id_down = Utils.findRequiredViewAsType(source, R.id.ll_personal_id_down, "field 'll_personal_id_down'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_personal_id_up, "field 'iv_personal_id_up' and method 'onViewClicked'");
        target.iv_personal_id_up = Utils.castView(view, R.id.iv_personal_id_up, "field 'iv_personal_id_up'", ImageView.class);
        viewIvPersonalIdUp = view;
        // Butterknife's DebouncingOnClickListener ignores further clicks until it re-enables
        // itself on the next main-thread pass, so a double tap does not open two sheets or save
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_personal_id_down, "field 'iv_personal_id_down' and method 'onViewClicked'");
        target.iv_personal_id_down = Utils.castView(view, R.id.iv_personal_id_down, "field 'iv_personal_id_down'", ImageView.class);
        viewIvPersonalIdDown = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_personal_id_up_delete, "field 'tv_personal_id_up_delete' and method 'onViewClicked'");
        target.tv_personal_id_up_delete = Utils.castView(view, R.id.tv_personal_id_up_delete, "field 'tv_personal_id_up_delete'", ImageView.class);
        viewTvPersonalIdUpDelete = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_personal_id_down_delete, "field 'tv_personal_id_down_delete' and method 'onViewClicked'");
        target.tv_personal_id_down_delete = Utils.castView(view, R.id.tv_personal_id_down_delete, "field 'tv_personal_id_down_delete'", ImageView.class);
        viewTvPersonalIdDownDelete = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_tech_qua, "field 'iv_tech_qua' and method 'onViewClicked'");
        target.iv_tech_qua = Utils.castView(view, R.id.iv_tech_qua, "field 'iv_tech_qua'", ImageView.class);
        viewIvTechQua = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_tech_qua_delete, "field 'tv_tech_qua_delete' and method 'onViewClicked'");
        target.tv_tech_qua_delete = Utils.castView(view, R.id.tv_tech_qua_delete, "field 'tv_tech_qua_delete'", ImageView.class);
        viewTvTechQuaDelete = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rl_tech_qua = Utils.findRequiredViewAsType(source, R.id.rl_tech_qua, "field 'rl_tech_qua'", RelativeLayout.class);
        // Only the click is bound here; the activity gets no field for this view.
        view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
        viewTvSave = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        TechniciansRealNameActivity target = this.target;
        // A second unbind fails here, because the first one has already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.et_name = null;
        target.et_idnum = null;
        target.ll_personal_id_up = null;
        target.ll_personal_id_down = null;
        target.iv_personal_id_up = null;
        target.iv_personal_id_down = null;
        target.tv_personal_id_up_delete = null;
        target.tv_personal_id_down_delete = null;
        target.iv_tech_qua = null;
        target.tv_tech_qua_delete = null;
        target.rl_tech_qua = null;

        // Removing the listeners stops these views from calling onViewClicked on an activity whose
        // fields are now null.
        viewIvPersonalIdUp.setOnClickListener(null);
        viewIvPersonalIdUp = null;
        viewIvPersonalIdDown.setOnClickListener(null);
        viewIvPersonalIdDown = null;
        viewTvPersonalIdUpDelete.setOnClickListener(null);
        viewTvPersonalIdUpDelete = null;
        viewTvPersonalIdDownDelete.setOnClickListener(null);
        viewTvPersonalIdDownDelete = null;
        viewIvTechQua.setOnClickListener(null);
        viewIvTechQua = null;
        viewTvTechQuaDelete.setOnClickListener(null);
        viewTvTechQuaDelete = null;
        viewTvSave.setOnClickListener(null);
        viewTvSave = null;
    }
}
