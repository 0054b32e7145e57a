package com.pelvora.enjoychirismusmerchants.widget.flowlayout;

import android.util.Log;
import android.view.View;

import java.util.HashSet;
import java.util.List;

/**
 * Supplies the tags of a TagFlowLayout. The layout calls onSelected/onUnselected when a tag's
 * selection changes; by default they hand on to onItemSelected/onItemUnselected.
 */
public abstract class TagAdapter<T> {

    private List<T> mTagDatas;
    private OnDataChangedListener mOnDataChangedListener;
    @Deprecated
    private HashSet<Integer> mCheckedPosList = new HashSet<>();

    public TagAdapter(List<T> datas) {
        mTagDatas = datas;
    }

    public int getCount() {
        // Returns 0 when no data list is set, whereas getItem needs one.
        return mTagDatas == null ? 0 : mTagDatas.size();
    }
    public abstract View getView(FlowLayout parent, int position, T t);

    @Deprecated
    HashSet<Integer> getCheckedPosList() {
        return mCheckedPosList;
    }

    /**
     * 选中某个position时处理逻辑，若需要只支持单选，重写此方法
     */
    public void onItemSelected(int position, View view) {

        // By default this only logs. Override it to add behaviour such as single selection.
        Log.d("tagflow", "onSelected " + position);
    }
    /**
     * 取消选中某个position时处理逻辑，若需要只支持单选，重写此方法
     */
    public void onItemUnselected(int position, View view)
    {
        Log.d("tagflow", "unSelected " + position);

    }

    interface OnDataChangedListener {
        void onChanged();
    }

    void setOnDataChangedListener(OnDataChangedListener listener) {
        mOnDataChangedListener = listener;
    }

    /**
     * Rebuilds the tags of the layout this adapter is set on; nothing happens before it is set.
     */
    public void notifyDataChanged() {
        if (mOnDataChangedListener != null) {
            mOnDataChangedListener.onChanged();
        }
    }

    public T getItem(int position) {
        return mTagDatas.get(position);
    }
    /**
     * 是否默认选中
     */
    public boolean isSelected(int position, T t) {
        // By default no position starts selected.
        return false;
    }

    public void onSelected(int position, View view) {
        onItemSelected(position, view);
    }

    public void onUnselected(int position, View view) {
        onItemUnselected(position, view);
    }

    /**
     * Positions shown as selected when the layout next builds its tags. It does not rebuild them
     * itself, so it may be called from getView.
     */
    public void setSelectedList(int... poses) {
        getCheckedPosList().clear();
        for (int pos : poses) {
            getCheckedPosList().add(pos);
        }
    }


}
