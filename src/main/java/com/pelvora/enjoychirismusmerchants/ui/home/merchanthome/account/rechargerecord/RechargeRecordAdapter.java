/*
 * Renders recharge records in a RecyclerView, reusing the my_rebate_recycle_item row layout. The
 * adapter keeps by reference the list passed to setData, so the activity appends to that list and
 * notifies the adapter, with no need to call setData again. Until setData runs, getItemCount
 * returns 0. Each row shows the recharge info, the price with a leading plus sign, and the
 * recharge time.
 */
package com.pelvora.enjoychirismusmerchants.ui.home.merchanthome.account.rechargerecord;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.pelvora.enjoychirismusmerchants.R;
import com.pelvora.enjoychirismusmerchants.bean.RechargeRecordBean;
import com.pelvora.enjoychirismusmerchants.utils.Utils;

import java.util.List;

public class RechargeRecordAdapter extends RecyclerView.Adapter<RechargeRecordAdapter.DefaultViewHolder> {

    private List<RechargeRecordBean.DataBean> mData;
    private Context mContext;

    public RechargeRecordAdapter(Context context) {
        this.mContext = context;
        this.mData = mData;
    }

    @Override
    public DefaultViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_rebate_recycle_item, parent, false);
        return new DefaultViewHolder(view);
    }

    @Override
    public void onBindViewHolder(DefaultViewHolder holder, int position) {
        // Null entries are skipped, leaving the recycled row with the text of its previous
        // binding.
        RechargeRecordBean.DataBean data = mData.get(position);
        if (data != null){
            holder.tv_type.setText(data.getRechargeInfo());
            // The + is prepended to whatever formatNumber returns for the price.
            holder.tv_price.setText("+" + Utils.formatNumber(data.getVipPrice()));
            holder.tv_date.setText(data.getRechargeTime());
        }
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public void setData(List<RechargeRecordBean.DataBean> data) {
        this.mData = data;
        notifyDataSetChanged();
    }

    /**
     * Holds one row's three text views, filled by ButterKnife.bind through
     * RechargeRecordAdapter$DefaultViewHolder_ViewBinding.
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
