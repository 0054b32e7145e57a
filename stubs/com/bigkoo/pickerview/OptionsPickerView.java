// Stand-in for Bigkoo Android-PickerView (com.bigkoo.pickerview), which no registry serves: an
// options picker built from plain views. show() lays a dimmed layer over the activity's content
// with, at the bottom, a bar (取消, the title, 确定) above up to three WheelView columns driven by a
// WheelOptions: setPicker(list) fills one column, setPicker(list1, list2, linkage) two. 确定
// dismisses the picker and reports the current index of each column to the
// OnOptionsSelectListener (0 for a column not in use); 取消 or a tap on the dimmed area dismisses
// without a report.
package com.bigkoo.pickerview;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.lib.WheelView;
import com.bigkoo.pickerview.view.WheelOptions;

import java.util.ArrayList;

/**
 * Builds its dimmed layer, button bar and three wheel columns once in the constructor, so show()
 * and dismiss() only attach the layer to the activity's content view or detach it. The setPicker
 * overloads hand the data to a WheelOptions over those columns, and confirm() reads the column
 * indexes before dismissing.
 */
public class OptionsPickerView<T> {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int option2, int options3);
    }

    private final Context context;
    private final FrameLayout layer;
    private final TextView titleView;
    private final WheelView[] wheels = new WheelView[3];
    private final WheelOptions<T> wheelOptions;
    private OnOptionsSelectListener optionsSelectListener;

    public OptionsPickerView(Context context) {
        this.context = context;
        layer = new FrameLayout(context);
        layer.setBackgroundColor(0x99000000);
        layer.setClickable(true);
        layer.setOnClickListener(v -> dismiss());

        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(Color.WHITE);
        panel.setClickable(true);

        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        bar.setBackgroundColor(0xFFF5F5F5);
        TextView cancel = barText("取消", 0xFF1E88E5);
        cancel.setOnClickListener(v -> dismiss());
        titleView = barText("", 0xFF2A2A2A);
        TextView confirm = barText("确定", 0xFF1E88E5);
        confirm.setOnClickListener(v -> confirm());
        bar.addView(cancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp(48)));
        bar.addView(titleView, new LinearLayout.LayoutParams(0, dp(48), 1));
        bar.addView(confirm, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp(48)));
        panel.addView(bar);

        LinearLayout columns = new LinearLayout(context);
        columns.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < wheels.length; i++) {
            wheels[i] = new WheelView(context);
            columns.addView(wheels[i], new LinearLayout.LayoutParams(0, dp(220), 1));
        }
        panel.addView(columns);
        wheelOptions = new WheelOptions<>(columns);

        layer.addView(panel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    public void setPicker(ArrayList<T> optionsItems) {
        wheelOptions.setPicker(optionsItems);
    }

    public void setPicker(ArrayList<T> options1Items, ArrayList<ArrayList<T>> options2Items, boolean linkage) {
        wheelOptions.setPicker(options1Items, options2Items, linkage);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    /**
     * Each wheel here only stores the flag and never wraps around, unlike the library's cyclic
     * wheels, which loop from the last option back to the first.
     */
    public void setCyclic(boolean cyclic) {
        for (WheelView wheel : wheels) {
            wheel.setCyclic(cyclic);
        }
    }

    public void setOnoptionsSelectListener(OnOptionsSelectListener optionsSelectListener) {
        this.optionsSelectListener = optionsSelectListener;
    }

    public void show() {
        if (layer.getParent() != null) {
            return;
        }
        Context c = context;
        while (!(c instanceof Activity) && c instanceof ContextWrapper) {
            c = ((ContextWrapper) c).getBaseContext();
        }
        ViewGroup content = ((Activity) c).findViewById(android.R.id.content);
        content.addView(layer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private void confirm() {
        int[] current = wheelOptions.getCurrentItems();
        dismiss();
        if (optionsSelectListener != null) {
            optionsSelectListener.onOptionsSelect(current[0], current[1], current[2]);
        }
    }

    private void dismiss() {
        if (layer.getParent() != null) {
            ((ViewGroup) layer.getParent()).removeView(layer);
        }
    }

    private TextView barText(String text, int color) {
        TextView t = new TextView(context);
        t.setText(text);
        t.setTextColor(color);
        t.setTextSize(16);
        t.setGravity(Gravity.CENTER);
        t.setPadding(dp(16), 0, dp(16), 0);
        return t;
    }

    private int dp(int v) {
        return Math.round(v * context.getResources().getDisplayMetrics().density);
    }
}
