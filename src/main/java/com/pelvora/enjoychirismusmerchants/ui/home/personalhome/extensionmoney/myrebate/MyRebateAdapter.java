/*
 * Renders rebate entries in a RecyclerView, one inflated row per item. It reads from whatever list
 * setData last passed in, without copying it, so the caller's later edits appear once
 * notifyDataSetChanged runs. Each row shows a name, the formatted rebate amount with a plus sign,
 * and the creation time.
 */
package com.pelvora.enjoychirismusmerchants.ui.home.personalhome.extensionmoney.myrebate;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.pelvora.enjoychirismusmerchants.R;
import com.pelvora.enjoychirismusmerchants.bean.MyRebateBean;
import com.pelvora.enjoychirismusmerchants.utils.Utils;

import java.util.List;

public class MyRebateAdapter extends RecyclerView.Adapter<MyRebateAdapter.DefaultViewHolder> {

    private Context mContext;
    private List<MyRebateBean.DataBean.ListBean> mData;

    public MyRebateAdapter(Context context) {
        this.mContext = context;
        this.mData = mData;
    }

    @Override
    public DefaultViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_rebate_recycle_item,parent,false);
        DefaultViewHolder holder = new DefaultViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(DefaultViewHolder holder, int position) {
        // Positions only go up to getItemCount, so mData is non-null here. A null entry leaves a
        // recycled holder showing its previous item's texts.
        MyRebateBean.DataBean.ListBean listBean = mData.get(position);

        if (null != listBean) {
            holder.tv_type.setText(listBean.getSuborName());
            // Example: if formatNumber returns "12.50", the row shows "+12.50".
            holder.tv_price.setText("+"+ Utils.formatNumber(listBean.getRebatePrice()));
            holder.tv_date.setText(listBean.getCreateTime());
        }
    }

    @Override
    public int getItemCount() {
        // Until setData runs, the adapter reports no rows instead of failing.
        if (mData == null){
            return 0;
        }
        return mData.size();
    }

    public void setData(List<MyRebateBean.DataBean.ListBean> data) {
        this.mData = data;
        notifyDataSetChanged();
    }

    class DefaultViewHolder extends RecyclerView.ViewHolder {
        TextView tv_type;
        TextView tv_price;
        TextView tv_date;

        public DefaultViewHolder(View view) {
            super(view);
            // Binds tv_type, tv_price and tv_date by id from the row view.
            ButterKnife.bind(this,view);
        }

    }
}
