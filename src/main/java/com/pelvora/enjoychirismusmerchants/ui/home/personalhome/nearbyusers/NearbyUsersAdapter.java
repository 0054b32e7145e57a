/*
 * Renders nearby users as rows showing avatar, nickname, distance and a VIP badge, and reports
 * taps on a row's call view to a listener. The list comes from setData and is held by reference,
 * so the activity's later edits appear after a notify call. Until setData runs, getItemCount
 * reports zero.
 */
package com.pelvora.enjoychirismusmerchants.ui.home.personalhome.nearbyusers;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.pelvora.enjoychirismusmerchants.R;
import com.pelvora.enjoychirismusmerchants.bean.NearbyUsersBean;
import com.pelvora.enjoychirismusmerchants.utils.PicassoUtils;

import java.util.List;

public class NearbyUsersAdapter extends RecyclerView.Adapter<NearbyUsersAdapter.DefaultViewHolder> {

    private Context mContext;
    private List<NearbyUsersBean.DataBean.ListBean> mData;
    /**
     * Both colours are read once in the constructor from colour resources and applied to the
     * nickname according to VIP status.
     */
    private int colorBlack = 0;
    private int colorRed = 0;

    public NearbyUsersAdapter(Context context) {
        this.mContext = context;
        this.mData = mData;
        colorBlack = context.getResources().getColor(R.color.font_one);
        colorRed = context.getResources().getColor(R.color.user_font);
    }

    @NonNull
    @Override
    public DefaultViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.nearby_users_recycle_new_item, parent, false);
        return new DefaultViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DefaultViewHolder holder, int position) {
        NearbyUsersBean.DataBean.ListBean mData1 = mData.get(position);
        if (mData1 != null) {
            // An empty or null image path shows the default head image, so a reused row never
            // keeps an earlier user's avatar.
            if (!TextUtils.isEmpty(mData1.getMemberImg())) {
                //有图片数据
                PicassoUtils.loadAvatar(mContext, holder.img_pic, mData1.getMemberImg());
            } else {
                holder.img_pic.setImageResource(R.mipmap.default_head_normal);
            }

            holder.tv_name.setText(mData1.getNickname());
            // The distance is shown as returned with "km" appended, so a value of 1.5 reads
            // "1.5km".
            holder.tv_distance.setText(mData1.getDistance()+"km");

            // Both branches set the name colour and the badge visibility because holders are
            // reused. A VIP row shows the badge only when its vip id is 5, and hides it otherwise.
            if (mData1.getIsVip() == 1) {
                //平台会员
                if(mData1.getVipId()==5){
                    holder.iv_vip_biao.setVisibility(View.VISIBLE);
                }else{
                    holder.iv_vip_biao.setVisibility(View.GONE);
                }
                holder.tv_name.setTextColor(colorRed);
            } else {
                //不是平台会员
                holder.tv_name.setTextColor(colorBlack);
                holder.iv_vip_biao.setVisibility(View.GONE);
            }

            // The listener is replaced on each bind, and on click it looks up the item by the
            // position captured at bind time. Nothing happens if no listener has been set.
            holder.tv_call.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemReceiveLinster != null) {
                        onItemReceiveLinster.onItemCall(mData.get(position));
                    }
                }
            });

        }

    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    class DefaultViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;
        TextView tv_call;
        ImageView iv_vip_biao;
        TextView tv_distance;
        ImageView img_pic;

        public DefaultViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    /**
     * Replaces the backing list and redraws all rows, and passing null makes the adapter report no
     * items.
     */
    public void setData(List<NearbyUsersBean.DataBean.ListBean> mData) {
        this.mData = mData;
        notifyDataSetChanged();
    }


    private OnItemReceiveLinster onItemReceiveLinster;

    public interface OnItemReceiveLinster {
        void onItemCall(NearbyUsersBean.DataBean.ListBean mData);

    }

    public void setOnItemReceiveListener(OnItemReceiveLinster itemReceiveLinster) {
        this.onItemReceiveLinster = itemReceiveLinster;
    }

}
