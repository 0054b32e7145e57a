/*
 * Adapter for order-message rows. onCreateViewHolder inflates order_message_recycle_item into a
 * GoDoorViewHolder, whose fields ButterKnife fills. onBindViewHolder then writes the row text, and
 * the row count follows mData.
 */
package com.pelvora.enjoychirismusmerchants.ui.message.order;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.pelvora.enjoychirismusmerchants.R;
import com.pelvora.enjoychirismusmerchants.bean.MessageBean;

import java.util.List;

public class OrderMessageAdapter extends RecyclerView.Adapter<OrderMessageAdapter.GoDoorViewHolder>{

    private Context mContext;
    private List<MessageBean.DataBean.ListBean> mData;

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so onBindViewHolder is never asked to read it.
        return mData == null ? 0 : mData.size();
    }

    @Override
    public void onBindViewHolder(OrderMessageAdapter.GoDoorViewHolder holder, int position) {
        MessageBean.DataBean.ListBean message = mData.get(position);
        // A null entry leaves the recycled row showing its previous text, since nothing is reset
        // for it.
        if (message != null){
            // The message is read only to skip null entries, and every field receives fixed text,
            // so all non-null rows look the same.
            holder.tv_title.setText(R.string.msg_new_order_hit);

            holder.tv_msg_user.setText("130****0000");
            holder.tv_msg_project.setText("泰式萨瓦迪卡松骨理疗");
            holder.tv_msg_service_tech.setText("221");

            holder.tv_msg_order_time.setText("14:38");
            holder.tv_msg_about_time.setText("11-6 19:00");
        }
    }

    @Override
    public OrderMessageAdapter.GoDoorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent is passed so the
        // layout's size attributes apply.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.order_message_recycle_item, parent, false);

        return new OrderMessageAdapter.GoDoorViewHolder(itemView);
    }

    /**
     * Fields are package-private because the binding class in this package assigns them directly.
     */
    class GoDoorViewHolder extends RecyclerView.ViewHolder{
        TextView tv_msg_user;
        TextView tv_title;
        TextView tv_msg_project;
        TextView tv_msg_service_tech;
        TextView tv_msg_order_time;
        TextView tv_msg_about_time;

        public GoDoorViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
