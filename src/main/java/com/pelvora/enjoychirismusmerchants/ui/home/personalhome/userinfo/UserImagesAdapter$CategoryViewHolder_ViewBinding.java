/*
 * Connects the four views of one upload grid tile to a CategoryViewHolder and releases them again;
 * the constructor looks each one up by id in the inflated tile view, and unbind clears all four.
 */
package com.pelvora.enjoychirismusmerchants.ui.home.personalhome.userinfo;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvora.enjoychirismusmerchants.R;

public class UserImagesAdapter$CategoryViewHolder_ViewBinding implements Unbinder {
    private UserImagesAdapter.CategoryViewHolder target;

    public UserImagesAdapter$CategoryViewHolder_ViewBinding(UserImagesAdapter.CategoryViewHolder target, View source) {
        this.target = target;

        target.ll_img = Utils.findRequiredViewAsType(source, R.id.ll_img, "field 'll_img'", RelativeLayout.class);
        target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
        target.iv_operation = Utils.findRequiredViewAsType(source, R.id.iv_operation, "field 'iv_operation'", ImageView.class);
        target.tv_touxiang = Utils.findRequiredViewAsType(source, R.id.tv_touxiang, "field 'tv_touxiang'", TextView.class);
    }

    @Override
    public void unbind() {
        UserImagesAdapter.CategoryViewHolder target = this.target;
        // unbind may run only once: a second call finds target already null and throws instead of
        // clearing twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The holder reference is dropped first, which marks the binding as cleared before its
        // fields are reset.
        this.target = null;

        target.ll_img = null;
        target.iv_img = null;
        target.iv_operation = null;
        target.tv_touxiang = null;
    }
}
