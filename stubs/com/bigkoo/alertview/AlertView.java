// Stand-in for Bigkoo AlertView (com.bigkoo.alertview), which no registry serves. A small action
// sheet built from plain views: show() lays a dimmed layer over the activity's content with, at the
// bottom, the title, the message, one button per destructive and other entry and a separate cancel
// button. A click dismisses the sheet and reports the button's position to the OnItemClickListener:
// the destructive buttons first, then the others, counted from 0; cancel reports -1. A tap on the
// dimmed area dismisses without a report. The sheet lives in the activity's own window, so the
// back key reaches the activity, which closes it through isShowing()/dismiss().
package com.bigkoo.alertview;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class AlertView {

    private static final int CANCEL_POSITION = -1;

    public enum Style {
        ActionSheet
    }

    private final String title;
    private final String msg;
    private final String cancel;
    private final String[] destructive;
    private final String[] others;
    private final Context context;
    private final OnItemClickListener onItemClickListener;
    private FrameLayout layer;

    public AlertView(String title, String msg, String cancel, String[] destructive, String[] others,
                     Context context, Style style, OnItemClickListener onItemClickListener) {
        this.title = title;
        this.msg = msg;
        this.cancel = cancel;
        this.destructive = destructive;
        this.others = others;
        this.context = context;
        this.onItemClickListener = onItemClickListener;
    }

    public void show() {
        if (isShowing()) {
            return;
        }
        ViewGroup content = findActivity(context).findViewById(android.R.id.content);
        layer = new FrameLayout(context);
        layer.setBackgroundColor(0x99000000);
        layer.setClickable(true);
        layer.setOnClickListener(v -> dismiss());

        LinearLayout sheet = new LinearLayout(context);
        sheet.setOrientation(LinearLayout.VERTICAL);
        sheet.setClickable(true);
        int pad = dp(10);
        sheet.setPadding(pad, pad, pad, pad);

        LinearLayout group = new LinearLayout(context);
        group.setOrientation(LinearLayout.VERTICAL);
        group.setBackgroundColor(Color.WHITE);
        if (title != null) {
            TextView t = text(title, 0xFF888888, 14);
            t.setTypeface(Typeface.DEFAULT_BOLD);
            group.addView(t);
        }
        if (msg != null) {
            group.addView(text(msg, 0xFF888888, 13));
        }
        int position = 0;
        if (destructive != null) {
            for (String item : destructive) {
                group.addView(button(item, 0xFFE53935, position++));
            }
        }
        if (others != null) {
            for (String item : others) {
                group.addView(button(item, 0xFF1E88E5, position++));
            }
        }
        sheet.addView(group);

        if (cancel != null) {
            TextView c = button(cancel, 0xFF1E88E5, CANCEL_POSITION);
            c.setTypeface(Typeface.DEFAULT_BOLD);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.topMargin = pad;
            sheet.addView(c, lp);
        }

        layer.addView(sheet, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        content.addView(layer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public boolean isShowing() {
        return layer != null && layer.getParent() != null;
    }

    public void dismiss() {
        if (isShowing()) {
            ((ViewGroup) layer.getParent()).removeView(layer);
        }
        layer = null;
    }

    private TextView button(String label, int color, final int position) {
        TextView b = text(label, color, 17);
        b.setBackgroundColor(Color.WHITE);
        b.setOnClickListener(v -> {
            dismiss();
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(AlertView.this, position);
            }
        });
        return b;
    }

    private TextView text(String s, int color, int sp) {
        TextView t = new TextView(context);
        t.setText(s);
        t.setTextColor(color);
        t.setTextSize(sp);
        t.setGravity(Gravity.CENTER);
        t.setMinHeight(dp(48));
        t.setPadding(dp(8), dp(8), dp(8), dp(8));
        return t;
    }

    private int dp(int v) {
        return Math.round(v * context.getResources().getDisplayMetrics().density);
    }

    private static Activity findActivity(Context c) {
        while (!(c instanceof Activity) && c instanceof ContextWrapper) {
            c = ((ContextWrapper) c).getBaseContext();
        }
        return (Activity) c;
    }
}
