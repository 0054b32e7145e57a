/*
 * Shows map place search results (PoiItem) in a RecyclerView, one row per item with its title and
 * a joined address line, and passes a tapped row's item to a registered listener. setData swaps in
 * the list and redraws every row. Until a list is set, getItemCount reports zero rows. Rows come
 * from a single layout, and the nested holder fills its fields through ButterKnife.
 */
package com.pelvora.enjoychirismusmerchants.ui.register.map;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.pelvora.enjoychirismusmerchants.R;

import com.amap.api.services.core.PoiItem;

import java.util.List;

//添加一个item类型必须要继承一个类：RecyclerView.Adapter<T extends RecyclerView.ViewHolder>
public class SearchMapAdapter extends RecyclerView.Adapter<SearchMapAdapter.DefaultViewHolder> {
    private Context mContext;
    /**
     * Holds the caller's list itself as given to setData, and stays null until then.
     */
    private List<PoiItem> mData;
    private OnItemReceiveLinster onItemReceiveLinster;

    //interface，自定义接口，通过这个接口传点击信息
    public interface OnItemReceiveLinster{
        void onItemReceived(PoiItem item);
    }


    public SearchMapAdapter(Context context){
        this.mContext = context;
    }

    @Override
    public int getItemCount(){
        if(null == mData){
            return 0;
        }else{
            return mData.size();
        }
    }

    @Override
    public void onBindViewHolder(DefaultViewHolder holder, final int position){
        // Binding only runs when getItemCount is above zero, so mData is non-null here. A null
        // entry skips all setters, which leaves the row with its earlier text and click listener.
        PoiItem item = mData.get(position);
        if(item != null){
            holder.tv_name.setText(item.getTitle());
            // The four parts are joined with no separator; parts "A", "B", "C" and "D" give
            // "ABCD".
            String address = item.getProvinceName()+item.getCityName()+item.getAdName()+item.getSnippet();
            holder.tv_content.setText(address);
            holder.itemView.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v){
                    if(null != onItemReceiveLinster){
                        // The item is looked up again at click time with the bound position, so it
                        // comes from whatever list mData holds at that moment.
                        onItemReceiveLinster.onItemReceived(mData.get(position));
                    }
                }
            });
        }
    }
    /**
     * Clicks check the listener when they happen, so a listener set after rows were bound still
     * receives their taps.
     */
    public void setOnItemReceiveLinster(OnItemReceiveLinster onItemReceiveLinster){
        this.onItemReceiveLinster = onItemReceiveLinster;
    }

    public void setData(List<PoiItem> list){
        this.mData = list;
        // Passing null brings the count back to zero rows.
        notifyDataSetChanged();
    }
    @Override
    public SearchMapAdapter.DefaultViewHolder onCreateViewHolder(ViewGroup parent, int viewType){
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.poikeyword_search_recycle_item, parent, false);

        return new DefaultViewHolder(v);
    }

    //内部类，必须要继承RecyclerView.ViewHolder
    class DefaultViewHolder extends RecyclerView.ViewHolder{
        TextView tv_name;
        TextView tv_content;
        View line;
        ImageView imageview;

        public DefaultViewHolder(View itemView){
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
