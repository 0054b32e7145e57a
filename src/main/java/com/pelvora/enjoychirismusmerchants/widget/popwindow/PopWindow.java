/*
 * Wraps a PopupWindow that the constructor sets up once from a Builder. The builder's view becomes
 * the content, sized to full width and its own height, and the style's gravity decides where
 * showAtLocation places it. Builder.show creates a new PopWindow and shows it at once, returning
 * it so the caller can dismiss it later.
 */
package com.pelvora.enjoychirismusmerchants.widget.popwindow;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A pop-up that shows a given view; PopUp slides it in at the bottom of the window, full width.
 * A tap outside or the back key dismisses it.
 */
public class PopWindow {

    public enum PopWindowStyle {
        PopUp(Gravity.BOTTOM);

        final int gravity;

        PopWindowStyle(int gravity) {
            this.gravity = gravity;
        }
    }

    private final PopupWindow mPopupWindow;
    private final PopWindowStyle mStyle;

    private PopWindow(Builder builder) {
        mStyle = builder.mStyle;
        mPopupWindow = new PopupWindow(builder.mContext);
        mPopupWindow.setContentView(builder.mView);
        mPopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable, so the pop-up receives key events, which lets the back key dismiss it.
        mPopupWindow.setFocusable(true);
        mPopupWindow.setAnimationStyle(android.R.style.Animation_InputMethod);
        // A background drawable together with outside touchability lets a touch outside the
        // content dismiss the window.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setOutsideTouchable(true);
    }

    /** Shows the pop-up in the window of anchor. */
    public void show(View anchor) {
        // The anchor only supplies the window to show in; with offsets 0, 0 the gravity alone sets
        // the position.
        mPopupWindow.showAtLocation(anchor, mStyle.gravity, 0, 0);
    }

    public void dismiss() {
        mPopupWindow.dismiss();
    }

    public static class Builder {
        private final Context mContext;
        /**
         * PopUp is used when setStyle is never called.
         */
        private PopWindowStyle mStyle = PopWindowStyle.PopUp;
        private View mView;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setStyle(PopWindowStyle style) {
            mStyle = style;
            return this;
        }

        public Builder setView(View view) {
            mView = view;
            return this;
        }

        public PopWindow show(View anchor) {
            PopWindow popWindow = new PopWindow(this);
            popWindow.show(anchor);
            return popWindow;
        }
    }
}
