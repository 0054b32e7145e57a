/*
 * Turns the adapter's items into child views, one per position and in order, so a child's index
 * equals its adapter position; doSelect relies on this when it reaches the previous selection
 * through getChildAt. mSelectedView holds the selected positions. Every change goes through
 * setChildChecked or setChildUnChecked, which keep the view's selected state, the set and the
 * adapter callbacks in step. The adapter's notifyDataChanged reaches onChanged and rebuilds every
 * tag, which drops the earlier selection.
 */
package com.pelvora.enjoychirismusmerchants.widget.flowlayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import com.pelvora.enjoychirismusmerchants.R;

import java.util.HashSet;
import java.util.Set;

/**
 * Shows the adapter's tags in rows and keeps which of them are selected. A tap selects or
 * unselects a tag; with app:max_select="1" a tap moves the single selection, with a larger
 * maximum taps beyond it are ignored (-1, the default, is no limit).
 */
public class TagFlowLayout extends FlowLayout implements TagAdapter.OnDataChangedListener {

    private TagAdapter mTagAdapter;
    private int mSelectedMax;
    private Set<Integer> mSelectedView = new HashSet<>();

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.TagFlowLayout);
        // Is -1 when the attribute is absent; any value of 0 or less sets no limit in doSelect.
        mSelectedMax = ta.getInt(R.styleable.TagFlowLayout_max_select, -1);
        ta.recycle();
    }

    public void setAdapter(TagAdapter adapter) {
        mTagAdapter = adapter;
        // Registers this layout so that the adapter's notifyDataChanged rebuilds the tags.
        mTagAdapter.setOnDataChangedListener(this);
        changeAdapter();
    }

    public TagAdapter getAdapter() {
        return mTagAdapter;
    }

    public Set<Integer> getSelectedList() {
        // Returns a copy, so callers cannot change the internal selection.
        return new HashSet<>(mSelectedView);
    }

    /**
     * Selects the tag at position; called from getView, it takes effect when the tag is added.
     */
    public void setSelectView(int position) {
        // Inside changeAdapter, getView(i) runs before tag i is added, so getChildCount() equals i
        // and position i goes into the set, where the check after addView finds it.
        if (position < getChildCount()) {
            setChildChecked(position, getChildAt(position));
        } else {
            mSelectedView.add(position);
        }
    }

    @Override
    public void onChanged() {
        changeAdapter();
    }

    @SuppressWarnings("unchecked")
    private void changeAdapter() {
        removeAllViews();
        // Cleared before the loop, so any entries during the loop come from setSelectView calls
        // made inside getView.
        mSelectedView.clear();
        for (int i = 0; i < mTagAdapter.getCount(); i++) {
            Object item = mTagAdapter.getItem(i);
            final View tagView = mTagAdapter.getView(this, i, item);
            addView(tagView);
            if (mSelectedView.contains(i) || mTagAdapter.getCheckedPosList().contains(i)
                    || mTagAdapter.isSelected(i, item)) {
                // Initial selections skip the max_select check, so more than the maximum can start
                // out selected.
                setChildChecked(i, tagView);
            }
            final int position = i;
            tagView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    doSelect(tagView, position);
                }
            });
        }
    }

    private void doSelect(View child, int position) {
        if (mSelectedView.contains(position)) {
            setChildUnChecked(position, child);
            return;
        }
        // With max 1, tag 2 selected and tag 5 tapped, tag 2 is unselected and then tag 5 is
        // selected. With max 2 and {1, 3} selected, a tap on 5 returns below and nothing changes.
        if (mSelectedMax == 1 && mSelectedView.size() == 1) {
            int pre = mSelectedView.iterator().next();
            setChildUnChecked(pre, getChildAt(pre));
        } else if (mSelectedMax > 0 && mSelectedView.size() >= mSelectedMax) {
            return;
        }
        setChildChecked(position, child);
    }

    private void setChildChecked(int position, View view) {
        view.setSelected(true);
        mSelectedView.add(position);
        mTagAdapter.onSelected(position, view);
    }

    private void setChildUnChecked(int position, View view) {
        view.setSelected(false);
        mSelectedView.remove(position);
        mTagAdapter.onUnselected(position, view);
    }
}
