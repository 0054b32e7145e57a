/*
 * A loading dialog made through its nested Builder. build inflates the dialog_loading layout,
 * creates the dialog with the MyDialogStyle theme, sets the tip text or hides it, and copies the
 * two cancel flags. By default, neither the back key nor a touch outside closes it.
 */
package com.pelvora.enjoychirismusmerchants.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.pelvora.enjoychirismusmerchants.R;

public class LoadingDialog extends Dialog {
    public LoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {
        private Context context;
        private String message;
        private boolean isShowMessage = true;
        private boolean isCancelable = false;
        private boolean isCancelOutside = false;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * The setters return the Builder, so calls can be chained before build.
         */
        public Builder setCancelOutside(boolean val) {
            isCancelOutside = val;
            return this;
        }

        public Builder setCancelable(boolean val) {
            isCancelable = val;
            return this;
        }

        /**
         * Each call inflates a fresh view and creates a new dialog, so one Builder can produce
         * several independent dialogs.
         */
        public LoadingDialog build() {
            LayoutInflater inflater = LayoutInflater.from(context);
            View view = inflater.inflate(R.layout.dialog_loading, null);
            LoadingDialog loadingDialog = new LoadingDialog(context, R.style.MyDialogStyle);
             TextView tv = (TextView) view.findViewById(R.id.tipTextView);
             if (isShowMessage) {
                 tv.setText(message);
             } else {
                 tv.setVisibility(View.GONE);
             }
            loadingDialog.setContentView(view);
            loadingDialog.setCancelable(isCancelable);
            loadingDialog.setCanceledOnTouchOutside(isCancelOutside);
            return loadingDialog;
        }
    }
}
