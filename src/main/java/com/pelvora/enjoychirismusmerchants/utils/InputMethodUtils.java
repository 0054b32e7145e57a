/*
 * Hides the soft keyboard, either for the focused view of an activity or for a given view through
 * its window token.
 */
package com.pelvora.enjoychirismusmerchants.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class InputMethodUtils {

    /**
     * 隐藏当前获得焦点的输入框的软键盘
     */
    public static void hideSoftInput(Activity activity) {
        View view = activity.getCurrentFocus();
        // With no focused view, the call does nothing.
        if (view != null) {
            hideSoftInput(activity, view);
        }
    }

    public static void hideSoftInput(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
