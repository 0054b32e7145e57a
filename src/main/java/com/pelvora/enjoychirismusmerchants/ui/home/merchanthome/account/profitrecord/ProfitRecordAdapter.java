/*
 * Renders rebate records in a RecyclerView, one my_rebate_recycle_item row each. setData hands in
 * the list and the adapter keeps it by reference, so the activity appends to that same list and
 * only needs to call notifyDataSetChanged. Before setData, getItemCount reports 0. Each row shows
 * the sub-order name, the rebate amount with a leading plus sign, and the creation time.
 */
package com.pelvora.enjoychirismusmerchants.ui.home.merchanthome.account.profitrecord;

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

public class ProfitRecordAdapter extends RecyclerView.Adapter<ProfitRecordAdapter.DefaultViewHolder> {

    private List<MyRebateBean.DataBean.ListBean> mData;
    private Context mContext;

    public ProfitRecordAdapter(Context context) {
        this.mContext = context;
        this.mData = mData;
    }

    @Override
    public ProfitRecordAdapter.DefaultViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_rebate_recycle_item, parent, false);
        return new ProfitRecordAdapter.DefaultViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ProfitRecordAdapter.DefaultViewHolder holder, int position) {
        // A null entry is skipped, so a recycled row keeps whatever text its previous binding set.
        MyRebateBean.DataBean.ListBean data = mData.get(position);
        if (data != null){
            holder.tv_type.setText(data.getSuborName());
            // The + is prepended to whatever formatNumber returns.
            holder.tv_price.setText("+" + Utils.formatNumber(data.getRebatePrice()));
            holder.tv_date.setText(data.getCreateTime());
        }
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public void setData(List<MyRebateBean.DataBean.ListBean> data) {
        this.mData = data;
        notifyDataSetChanged();
    }

    /**
     * Holds the three text views of one row; ButterKnife.bind fills them through
     * ProfitRecordAdapter$DefaultViewHolder_ViewBinding.
     */
    class DefaultViewHolder extends RecyclerView.ViewHolder {

        TextView tv_type;

        TextView tv_price;

        TextView tv_date;

        public DefaultViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
