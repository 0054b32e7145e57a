// Stand-in for Bigkoo Android-PickerView (com.bigkoo.pickerview), which no registry serves: drives
// the WheelViews found inside a given view (in layout order: first, second, third column). One list
// fills the first column and hides the others; with a second level the second column shows
// options2.get(index of column 1) when linked (and follows column 1), else options2.get(0).
// getCurrentItems() gives the current index of each column (0 for a column not in use).
package com.bigkoo.pickerview.view;

import android.view.View;
import android.view.ViewGroup;

import com.bigkoo.pickerview.lib.WheelView;

import java.util.ArrayList;
import java.util.List;

public class WheelOptions<T> {

    private final List<WheelView> wheels = new ArrayList<>();
    private int columns;

    public WheelOptions(View view) {
        collect(view);
    }

    public void setPicker(ArrayList<T> optionsItems) {
        columns = 1;
        wheel(0).setOnItemSelectedListener(null);
        wheel(0).setItems(optionsItems);
        showColumns();
    }

    public void setPicker(ArrayList<T> options1Items, final ArrayList<ArrayList<T>> options2Items,
                          final boolean linkage) {
        columns = 2;
        wheel(0).setItems(options1Items);
        wheel(1).setItems(options2Items == null || options2Items.isEmpty() ? null : options2Items.get(0));
        wheel(0).setOnItemSelectedListener(linkage && options2Items != null
                ? index -> wheel(1).setItems(index < options2Items.size() ? options2Items.get(index) : null)
                : null);
        showColumns();
    }

    public int[] getCurrentItems() {
        int[] current = new int[3];
        for (int i = 0; i < columns && i < wheels.size(); i++) {
            current[i] = wheels.get(i).getCurrentItem();
        }
        return current;
    }

    private WheelView wheel(int column) {
        return wheels.get(column);
    }

    private void showColumns() {
        for (int i = 0; i < wheels.size(); i++) {
            wheels.get(i).setVisibility(i < columns ? View.VISIBLE : View.GONE);
        }
    }

    private void collect(View view) {
        if (view instanceof WheelView) {
            wheels.add((WheelView) view);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i));
            }
        }
    }
}
