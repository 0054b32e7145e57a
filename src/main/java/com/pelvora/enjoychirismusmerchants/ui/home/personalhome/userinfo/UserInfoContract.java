/*
 * Declares the callbacks the presenter uses to reach the profile screen: the save result, the
 * loaded profile, and a request to save the text fields along with a map.
 */
package com.pelvora.enjoychirismusmerchants.ui.home.personalhome.userinfo;

import com.pelvora.enjoychirismusmerchants.base.IBaseView;
import com.pelvora.enjoychirismusmerchants.bean.BaseBean;
import com.pelvora.enjoychirismusmerchants.bean.PersonalTechBean;

import java.util.HashMap;

public interface UserInfoContract {

    interface Presenter {

    }

    interface View extends IBaseView {

        void onSaveResult(BaseBean baseBean);

        void showPersonalTech(PersonalTechBean techBean);

        void saveUserInfo(HashMap<String,Object> maps);

    }
}
