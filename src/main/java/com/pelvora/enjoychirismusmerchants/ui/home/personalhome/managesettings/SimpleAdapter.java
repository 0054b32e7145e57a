/*
 * Fixes BaseAdapter's holder type to BaseViewHolder, so subclasses give only the item type, the
 * layout and bindItem.
 */
package com.pelvora.enjoychirismusmerchants.ui.home.personalhome.managesettings;

import android.content.Context;

import java.util.List;

/** 一的不能再一的了 */
public abstract class SimpleAdapter<T> extends BaseAdapter<T, BaseViewHolder> {

    public SimpleAdapter(Context context, int layoutResId, List<T> datas) {
        super(context, layoutResId, datas);

    }

}
