/*
 * Handles the agreement dialog for LoginActivity: confirming stores agreementShow as true, and
 * cancelling closes the login screen.
 */
package com.pelvora.enjoychirismusmerchants.ui.login;

import com.pelvora.enjoychirismusmerchants.utils.DialogUtils;
import com.pelvora.enjoychirismusmerchants.utils.PreferencesUtils;

class AgreementListener implements DialogUtils.OnButtonEventListener {
    /**
     * Must be set before either button fires, since both callbacks use it.
     */
    LoginActivity activity;

	@Override
	public void onConfirm() {
		PreferencesUtils.putBoolean(activity, "agreementShow", true);
	}

	@Override
	public void onCancel() {
		activity.finish();
	}
}
