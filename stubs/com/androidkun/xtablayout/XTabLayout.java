// Stand-in for XTabLayout (com.androidkun.xtablayout), which no registry serves. It hands on to the
// served material TabLayout: tabs, selection, indicator and the selected/unselected/reselected
// callbacks are TabLayout's; XTabLayout.Tab is a TabLayout.Tab (setText, setTag, getTag, select)
// and OnTabSelectedListener receives XTabLayout.Tab. Usable from XML layouts through the
// (Context, AttributeSet) constructor.
package com.androidkun.xtablayout;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.tabs.TabLayout;

@SuppressWarnings("deprecation") // TabLayout.BaseOnTabSelectedListener, kept for the Tab type
public class XTabLayout extends TabLayout {

    public static class Tab extends TabLayout.Tab {
    }

    public interface OnTabSelectedListener extends TabLayout.BaseOnTabSelectedListener<Tab> {
    }

    public XTabLayout(Context context) {
        super(context);
    }

    public XTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public Tab newTab() {
        return (Tab) super.newTab();
    }

    @Override
    public Tab getTabAt(int index) {
        return (Tab) super.getTabAt(index);
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        super.setOnTabSelectedListener(listener);
    }

    @Override
    protected TabLayout.Tab createTabFromPool() {
        return new Tab();
    }
}
