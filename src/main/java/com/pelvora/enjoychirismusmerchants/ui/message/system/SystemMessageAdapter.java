/*
 * Adapter for message rows. setData stores the caller's list and redraws, and getItemCount follows
 * that list. Each row is inflated from system_message_recycle_item into a GoDoorViewHolder and
 * shows a fixed title with the message's content. The activities keep appending to the list they
 * passed in and call notifyDataSetChanged themselves.
 */
package com.pelvora.enjoychirismusmerchants.ui.message.system;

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

public class SystemMessageAdapter extends RecyclerView.Adapter<SystemMessageAdapter.GoDoorViewHolder>{

    private Context mContext;
    private List<MessageBean.DataBean.ListBean> mData;

    public SystemMessageAdapter(Context mContext) {
        this.mContext = mContext;
        this.mData = mData;
    }

    @Override
    public int getItemCount() {
        // Zero rows until setData supplies a list.
        return mData == null ? 0 : mData.size();
    }

    @Override
    public void onBindViewHolder(SystemMessageAdapter.GoDoorViewHolder holder, int position) {
        MessageBean.DataBean.ListBean message = mData.get(position);
        // Null entries keep whatever text the recycled row last showed.
        if (message != null){
            holder.tv_title.setText(R.string.msg_system_hit);
            holder.tv_content.setText(message.getContent());
        }
    }

    public void setData(List<MessageBean.DataBean.ListBean> data) {
        // Keeps the reference, not a copy, so later changes to the caller's list appear on the
        // next notifyDataSetChanged.
        this.mData = data;
        notifyDataSetChanged();
    }

    @Override
    public SystemMessageAdapter.GoDoorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches rows itself; parent still supplies
        // layout params.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.system_message_recycle_item, parent, false);

        return new SystemMessageAdapter.GoDoorViewHolder(itemView);
    }

    class GoDoorViewHolder extends RecyclerView.ViewHolder{
        TextView tv_title;
        TextView tv_content;

        public GoDoorViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
