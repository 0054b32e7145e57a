/*
 * Renders withdrawal records in a RecyclerView. It shares, not copies, the list given to setData.
 * Each row shows a type line, a state line, the amount with a minus sign and the creation time.
 * Rows with isWithdrawal equal to 1 show a name and code plus a status. Other rows show a
 * service-charge text and hide the status.
 */
package com.pelvora.enjoychirismusmerchants.ui.home.personalhome.extensionmoney.withdrawalrecord;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.pelvora.enjoychirismusmerchants.R;
import com.pelvora.enjoychirismusmerchants.bean.WithdrawalRecordBean;

import java.util.List;

public class WithdrawalRecordAdapter extends RecyclerView.Adapter<WithdrawalRecordAdapter.DefaultViewHolder> {

    private Context mContext;
    private List<WithdrawalRecordBean.DataBean.ListBean> mData;

    public WithdrawalRecordAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public DefaultViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.withdrawal_record_recycle_item,parent,false);
        DefaultViewHolder holder = new DefaultViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(DefaultViewHolder holder, int position) {
        // mData is non-null at any bound position, because getItemCount returns 0 until setData. A
        // null entry leaves the recycled holder's old content.
        WithdrawalRecordBean.DataBean.ListBean listBean = mData.get(position);

        if (null != listBean) {
            // Example: a name "Bank" with code "1234" shows "Bank  1234", with two spaces between
            // them.
            if (listBean.getIsWithdrawal() == 1){
                holder.tv_type.setText(listBean.getWithdrawalName()+"  "+listBean.getWithdrawalCode());
                holder.tv_state.setText(listBean.getStatusText());
                holder.tv_state.setVisibility(View.VISIBLE);
            }else {
                // Both branches set tv_state's visibility, because holders are reused: a row that
                // follows a withdrawal row must not keep its visible status.
                holder.tv_state.setVisibility(View.GONE);
                holder.tv_type.setText(listBean.getServiceChargeText());
            }
            // The price is shown unformatted after a minus sign. Example: price 100 shows "-100".
            holder.tv_price.setText("-"+listBean.getPrice());
            holder.tv_date.setText(listBean.getCreateTime());
        }
    }

    @Override
    public int getItemCount() {
        // Before setData is called there are no rows, and the method does not throw.
        if (mData == null){
            return 0;
        }
        return mData.size();
    }

    public void setData(List<WithdrawalRecordBean.DataBean.ListBean> data) {
        this.mData = data;
        notifyDataSetChanged();
    }

    class DefaultViewHolder extends RecyclerView.ViewHolder {
        TextView tv_type;
        TextView tv_price;
        TextView tv_date;
        TextView tv_state;

        public DefaultViewHolder(View view) {
            super(view);
            // Binds the four text fields by id from the row view.
            ButterKnife.bind(this,view);
        }

    }
}
