package com.pelvora.enjoychirismusmerchants.widget.flowlayout;

import android.view.View;

import java.util.List;

/**
 * Supplies the tags of a TagFlowLayout. The layout calls onSelected/onUnselected when a tag's
 * selection changes; by default they hand on to onItemSelected/onItemUnselected.
 */
public abstract class TagAdapter<T> extends TagAdapter2<T> {

    public TagAdapter(List<T> datas) {
        super(datas);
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
