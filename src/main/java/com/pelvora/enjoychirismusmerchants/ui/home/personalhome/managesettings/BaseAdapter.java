package com.pelvora.enjoychirismusmerchants.ui.home.personalhome.managesettings;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Generic list adapter: subclasses give the item layout id and implement bindItem.
 * onBindViewHolder casts each holder to H, but onCreateViewHolder always creates a plain
 * BaseViewHolder.
 */
public abstract class BaseAdapter<T, H extends BaseViewHolder> extends RecyclerView.Adapter<BaseViewHolder> {

    /** 上下文 */
    protected final Context context;
    /** 适配器的Datas，泛型T */
    protected List<T> datas;
    /** 用于ViewHolder的构建 */
    protected int layoutResId;
    protected static final String TAG = "BaseAdapter";

    public BaseAdapter(Context context, int layoutResId, List<T> list) {
        // A null list becomes an empty ArrayList, so the constructor never leaves datas null. A
        // non-null list is kept as given, so setDatas and clearDatas change the caller's list.
        this.datas = (list == null ? new ArrayList<T>() : list);
        this.context = context;
        this.layoutResId = layoutResId;
    }

    /**
     * datas的格式为 List<T>
     *
     * @see datas
     */
    @Override
    public int getItemCount() {
        // Reports 0 for a null or empty list.
        return (datas != null && datas.size() > 0) ? datas.size() : 0;
    }

    /** RecycleView要在适配器中加入点击事件,接口形式 */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private OnItemClickListener mOnItemClickListener = null;

    /**
     * 设置RecycleView的点击事件
     *
     * @param listener 点击事件的接口,在Activity里面去实现
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * 绑定ViewHolder的时候实例化每个item里面的控件
     *
     * @param holder ViewHolder
     * @param position 绑定的item
     */
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // 在这里实例化每个item里面的控件
        bindItem((H) holder, getItem(position), position);
    }

    /**
     * 实例化每一个item里的控件，抽象方法，必须由子类来实现
     * 根据实际情况在itemView里找到布局中的控件，再绑定数据
     * @param holder 父类给的BaseViewHolder
     * @param item 数据实体
     * @param position 索引位置
     */
    protected abstract void bindItem(H holder, T item, int position);

    /**
     * 重新设置数据，用于刷新RecycleView
     */
    public void setDatas(List<T> datas) {
        // Clears first, then copies the elements in order. A null or empty argument leaves the
        // adapter empty. The argument is snapshotted first, so passing the adapter's own list
        // keeps its elements.
        datas = (datas == null ? null : new ArrayList<T>(datas));
        clearDatas();
        //添加数据
        if (datas != null && datas.size() > 0) {
            for (int i = 0, size = datas.size(); i < size; i++) {
                this.datas.add(i, datas.get(i));
                notifyItemInserted(i);
            }
        }
    }

    /**
     * ViewHolder的布局ID,之所以在基类中new Holder时用不同的参数,就是因为子类在构建的时候,把layout
     * 的ID传过来了
     * @see layoutResId
     */
    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. Each holder takes
        // the listener current at creation, so holders that already exist keep the old one.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(layoutResId, parent, false);
        return new BaseViewHolder(itemView, mOnItemClickListener);
    }

    /** 清空数据 */
    public void clearDatas() {
        if (datas != null && datas.size() > 0) {
            for (Iterator<T> iterator = datas.iterator(); iterator.hasNext();) {
                T item = iterator.next();
                // Every earlier element is already removed, so the current item sits at index 0
                // and position is 0 on each pass.
                int position = datas.indexOf(item);
                iterator.remove();
                notifyItemRemoved(position);
            }
        }
    }

    /**
     * Returns null for positions at or past the end, e.g. position 3 on a 3-item list.
     */
    public T getItem(int position) {
        if (position >= datas.size()) {
            return null;
        }
        return datas.get(position);
    }

}
