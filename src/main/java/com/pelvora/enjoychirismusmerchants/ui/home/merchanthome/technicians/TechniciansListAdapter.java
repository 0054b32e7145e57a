/*
 * Binds technicians to rows showing photo, name, order count, mobile and review text, and reports
 * taps to one OnItemReceiveLinster. The list comes from setData and is held by reference, so the
 * activity refills it in place and calls notifyDataSetChanged. Row taps and edit-button taps both
 * go to onDetailsClick. The service-project button goes to onServiceProjectClick unless the row's
 * isCheck is 1, in which case a toast is shown instead.
 */
package com.pelvora.enjoychirismusmerchants.ui.home.merchanthome.technicians;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvora.enjoychirismusmerchants.R;
import com.pelvora.enjoychirismusmerchants.bean.TechniciansListBean;
import com.pelvora.enjoychirismusmerchants.utils.GlideUtils;
import com.pelvora.enjoychirismusmerchants.utils.ToastUtils;

import java.util.List;

/**
 * 注释：技师列表适配器
 **/
public class TechniciansListAdapter extends RecyclerView.Adapter<TechniciansListAdapter.DefaultViewHolder> {
    private Context mContext;
    /**
     * Null until setData, which is why getItemCount treats null as zero rows.
     */
    private List<TechniciansListBean.DataBean.ListBean> mData;
    private OnItemReceiveLinster onItemReceiveLinster;

    /**
     * 功能：构造方法
     */
    public TechniciansListAdapter(Context mContext) {
        this.mContext = mContext;
        this.mData = mData;
    }

    @Override
    public DefaultViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.technicians_list_recycle_item, parent, false);
        return new DefaultViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final DefaultViewHolder holder, final int position) {
        // position is captured at bind time, and each listener below reads mData.get(position)
        // when tapped, so it gets whatever item sits at that index at that moment.
        final TechniciansListBean.DataBean.ListBean listBean = mData.get(position);
        if (listBean != null) {
            if (!TextUtils.isEmpty(listBean.getImg())) {
                GlideUtils.loadImage(mContext, holder.img_pic, "" + listBean.getImg());
            } else {
                // Needed because holders are reused: without it a row with no image would keep the
                // previous row's picture.
                holder.img_pic.setImageDrawable(null);
            }
            holder.tv_name.setText(listBean.getNickname());
            // Prefixing with an empty string turns the value into text for the resource string's
            // format argument.
            holder.tv_tech_order_num.setText(mContext.getResources().getString(R.string.tech_order_num, "" + listBean.getOrderNum()));
            holder.tv_tech_pic_num.setText(mContext.getResources().getString(R.string.tech_pic_num, "" + listBean.getMobile()));
            holder.tv_examine_state.setText(listBean.getCheckText());
            // Listeners are replaced on every bind, so a reused holder reports its current row.
            holder.itemView.setOnClickListener(new View.OnClickListener() { //点击
                @Override
                public void onClick(View view) {
                    if (onItemReceiveLinster != null) {
                        onItemReceiveLinster.onDetailsClick(mData.get(position));
                    }
                }
            });
            holder.tv_tech_edit_msg.setOnClickListener(new View.OnClickListener() { //点击
                @Override
                public void onClick(View view) {
                    if (onItemReceiveLinster != null) {
                        onItemReceiveLinster.onDetailsClick(mData.get(position));
                    }
                }
            });
            holder.tv_tech_service_project.setOnClickListener(new View.OnClickListener() { //点击
                @Override
                public void onClick(View view) {
                    if (onItemReceiveLinster != null) {
                        // An isCheck of 1 blocks navigation and shows state_toast; any other value
                        // opens the service-project screen.
                        if (listBean != null && listBean.getIsCheck() == 1) {
                            ToastUtils.showToast(mContext, mContext.getResources().getString(R.string.state_toast));
                        } else {
                            onItemReceiveLinster.onServiceProjectClick(mData.get(position));
                        }

                    }
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * Until a listener is set, taps are ignored, including the isCheck toast, which is shown only
     * inside the listener check.
     */
    public void setOnItemReceiveLinster(OnItemReceiveLinster onItemReceiveLinster) {
        this.onItemReceiveLinster = onItemReceiveLinster;
    }

    public void setData(List<TechniciansListBean.DataBean.ListBean> data) {
        this.mData = data;
        notifyDataSetChanged();
    }

    /**
     * 类注释：定义ViewHolder
     */
    class DefaultViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_tech_order_num)
        TextView tv_tech_order_num;
        @BindView(R.id.tv_tech_pic_num)
        TextView tv_tech_pic_num;
        @BindView(R.id.img_pic)
        ImageView img_pic;
        @BindView(R.id.tv_tech_service_project)
        TextView tv_tech_service_project;
        @BindView(R.id.tv_tech_edit_msg)
        TextView tv_tech_edit_msg;
        @BindView(R.id.tv_examine_state)
        TextView tv_examine_state;

        /**
         * 功能：构造方法
         * @param itemView View
         */
        public DefaultViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through the generated DefaultViewHolder binding.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Implemented by the activity; both methods receive the tapped row's bean, from which it takes
     * the id.
     */
    public interface OnItemReceiveLinster {
        void onServiceProjectClick(TechniciansListBean.DataBean.ListBean mData);

        void onDetailsClick(TechniciansListBean.DataBean.ListBean mData);
    }
}
