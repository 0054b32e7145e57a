/*
 * Fills the five form views of UserInfoActivity by looking each one up by id in the source view,
 * and sets them back to null in unbind.
 */
package com.pelvora.enjoychirismusmerchants.ui.home.personalhome.userinfo;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvora.enjoychirismusmerchants.R;
import com.pelvora.enjoychirismusmerchants.widget.flowlayout.TagFlowLayout;

public class UserInfoActivity_ViewBinding implements Unbinder {
    private UserInfoActivity target;

    public UserInfoActivity_ViewBinding(UserInfoActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when an id is missing or names a view of another type, so
        // the layout must contain all five with matching types.
        target.et_user_nickname = Utils.findRequiredViewAsType(source, R.id.et_user_nickname, "field 'et_user_nickname'", EditText.class);
        target.et_user_content = Utils.findRequiredViewAsType(source, R.id.et_user_content, "field 'et_user_content'", EditText.class);
        target.et_user_wxcode = Utils.findRequiredViewAsType(source, R.id.et_user_wxcode, "field 'et_user_wxcode'", EditText.class);
        target.tf_user_img = Utils.findRequiredViewAsType(source, R.id.tf_user_img, "field 'tf_user_img'", TagFlowLayout.class);
        target.tv_user_type = Utils.findRequiredViewAsType(source, R.id.tv_user_type, "field 'tv_user_type'", TagFlowLayout.class);
    }

    @Override
    public void unbind() {
        UserInfoActivity target = this.target;
        // A second unbind finds target null and throws instead of clearing again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The reference is dropped before the fields are set to null, marking this binding as used
        // up.
        this.target = null;

        target.et_user_nickname = null;
        target.et_user_content = null;
        target.et_user_wxcode = null;
        target.tf_user_img = null;
        target.tv_user_type = null;
    }
}
