/*
 * Wraps one inflated row, caches its child views by id and passes row clicks to the adapter's
 * listener. The holder makes itself the row's click listener and reports the clicked row's layout
 * position. findView searches the row only when the id is not yet cached, so a recycled holder
 * bound again skips findViewById.
 */
package com.pelvora.enjoychirismusmerchants.ui.home.personalhome.managesettings;

import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder extends RecyclerView.ViewHolder implements
        View.OnClickListener {
    private BaseAdapter.OnItemClickListener mOnItemClickListener;
    private SparseArray<View> views;

    public BaseViewHolder(View itemView, BaseAdapter.OnItemClickListener onItemClickListener) {
        super(itemView);
        // A click anywhere on the row goes to onClick below.
        itemView.setOnClickListener(this);
        mOnItemClickListener = onItemClickListener;
        views = new SparseArray<View>();
    }

    /** 控件方向，直接返回要找的ImageView */
    public ImageView getImageView(int viewId) {
        return findView(viewId);
    }

    /** 控件方向，直接返回要找的TextView */
    public TextView getTextView(int viewId) {
        return findView(viewId);
    }

    /**
     * 从ViewHolder上找到对应id的控件方便编辑 把所有对控件的查询操作都在这操作了，Adapter中不用再做findViewByID的操作
     * 1.先从SparseArray中去查缓存，如果有，就返回，没有就去set一下 2.但是itemView对象是没有id相关的操作的，所以要在这强转哈
     *
     * @param viewId 每个item里控件的id
     * @return 向下 转型后的泛型T
     */

    @SuppressWarnings("unchecked")
    protected <T extends View> T findView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            // Stored under its id, so later lookups of that id on this holder skip the tree
            // search.
            views.put(viewId, view);
        }
        // Unchecked cast: asking for the wrong type, such as getTextView on an ImageView id, fails
        // with ClassCastException where the caller uses the result.
        return (T) view;
    }

    /**
     * implement the item's OnClickListener
     *
     * @see View.OnClickListener.onClick
     */
    @Override
    public void onClick(View v) {
        // With no listener set, row clicks do nothing.
        if (mOnItemClickListener != null) {
            // The layout position can differ from the adapter position just after items are
            // inserted or removed.
            mOnItemClickListener.onItemClick(v, getLayoutPosition());
        }
    }
}
