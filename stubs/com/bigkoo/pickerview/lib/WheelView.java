// Stand-in for Bigkoo Android-PickerView (com.bigkoo.pickerview), which no registry serves: one
// wheel of options, built from plain views. It is a vertical scrolling column with one row per
// option; tapping a row makes it the current item (shown dark and bold, the others grey) and
// scrolls it into view. setCyclic is kept as set: the column does not wrap around.
// Usable from XML layouts through the (Context, AttributeSet) constructor.
package com.bigkoo.pickerview.lib;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class WheelView extends ScrollView {

    /** Told when the user taps a row (used by WheelOptions to link the columns). */
    public interface OnItemSelectedListener {
        void onItemSelected(int index);
    }

    private final LinearLayout rows;
    private final List<Object> items = new ArrayList<>();
    private int currentItem;
    private float textSize = 18;
    private boolean cyclic;
    private OnItemSelectedListener onItemSelectedListener;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVerticalScrollBarEnabled(false);
        rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        addView(rows, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** Text size of the rows, in sp. */
    public void setTextSize(float size) {
        textSize = size;
        for (int i = 0; i < rows.getChildCount(); i++) {
            ((TextView) rows.getChildAt(i)).setTextSize(size);
        }
    }

    public void setCurrentItem(int currentItem) {
        this.currentItem = currentItem;
        mark();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    /** Replaces the options; the first one becomes the current item. */
    public void setItems(List<?> options) {
        items.clear();
        if (options != null) {
            items.addAll(options);
        }
        rows.removeAllViews();
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < items.size(); i++) {
            final int index = i;
            TextView row = new TextView(getContext());
            row.setText(String.valueOf(items.get(i)));
            row.setTextSize(textSize);
            row.setGravity(Gravity.CENTER);
            row.setMinHeight(Math.round(44 * density));
            row.setOnClickListener(v -> {
                setCurrentItem(index);
                if (onItemSelectedListener != null) {
                    onItemSelectedListener.onItemSelected(index);
                }
            });
            rows.addView(row, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT));
        }
        setCurrentItem(0);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    private void mark() {
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView row = (TextView) rows.getChildAt(i);
            boolean current = i == currentItem;
            row.setTextColor(current ? 0xFF2A2A2A : 0xFFAFAFAF);
            row.setTypeface(current ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        }
        if (currentItem >= 0 && currentItem < rows.getChildCount()) {
            final TextView row = (TextView) rows.getChildAt(currentItem);
            post(() -> smoothScrollTo(0, Math.max(0, row.getTop() - (getHeight() - row.getHeight()) / 2)));
        }
    }
}
