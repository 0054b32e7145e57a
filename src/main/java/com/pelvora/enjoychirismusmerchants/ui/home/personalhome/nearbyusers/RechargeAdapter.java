/*
 * Shows recharge options as selectable cards in a RecyclerView, with at most one card highlighted
 * at a time. The caller hands in the option list and a list of selected positions through setData,
 * and binding reads both, styling a card as selected when its position is in that list. A click
 * replaces that list's contents with the clicked position and redraws every row. Until setData
 * runs the item count is zero, so no row is bound without data.
 */
package com.pelvora.enjoychirismusmerchants.ui.home.personalhome.nearbyusers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.pelvora.enjoychirismusmerchants.R;
import com.pelvora.enjoychirismusmerchants.bean.RechargeBean;
import com.pelvora.enjoychirismusmerchants.utils.Utils;

import java.util.List;

public class RechargeAdapter extends RecyclerView.Adapter<RechargeAdapter.GridViewHolder> {

    private Context context;
    RecyclerView mRecyclerView;
    List<RechargeBean.DataBean.ListBean> mData;
    /**
     * Reference width in pixels, used only to scale the height of the name row.
     */
    private int width = 0;
    private int colorGray;
    private int colorBlack;
    private int colorWhite;
    /**
     * Positions of selected cards; this is the caller's own list object, so clicks change it in
     * place and the caller sees the change.
     */
    private List<Integer> isCheck;

    public RechargeAdapter(Context context, RecyclerView recyclerView, int width) {
        this.context = context;
        this.colorGray = context.getResources().getColor(R.color.font_two);
        this.colorBlack = context.getResources().getColor(R.color.font_one);
        this.colorWhite = context.getResources().getColor(R.color.white);
        this.mRecyclerView = recyclerView;
        this.width = width;
    }

    @Override
    public int getItemCount() {
        if (mData == null) {
            return 0;
        }
        return mData.size();
    }

    @Override
    public void onBindViewHolder(GridViewHolder holder, int position) {
        RechargeBean.DataBean.ListBean dataBean = mData.get(position);
        holder.tv_name.setText(context.getResources().getString(R.string.give) + Utils.formatNumber(dataBean.getGivePrice()));
        holder.tv_price.setText(Utils.formatPrice(dataBean.getRechargePrice()));
        holder.tv_unit_price.setText(dataBean.getRechargeContent());

        // The row height scales with the given width at 60/800; for a width of 1080 the integer
        // result is 1080 * 60 / 800 = 81 pixels.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, width * 60 / 800);
        holder.tv_name.setLayoutParams(lp);
        // 设选中效果及其它的背景
        if (isCheck.contains(position)) {
            holder.ll_card.setBackgroundResource(R.drawable.open_vip_bg);
            holder.tv_name.setBackgroundResource(R.mipmap.openvip_title_bg);
            holder.tv_name.setTextColor(colorWhite);
            holder.tv_price.setTextColor(colorBlack);
            holder.tv_unit_price.setTextColor(colorBlack);
        } else {
            // Holders are reused, so an unselected card must clear the backgrounds and colours a
            // selected card may have left on the same views.
            holder.ll_card.setBackground(null);
            holder.tv_name.setBackground(null);
            holder.tv_name.setTextColor(colorGray);
            holder.tv_price.setTextColor(colorGray);
            holder.tv_unit_price.setTextColor(colorGray);
        }

        // 单击事件
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A click is dropped while the list is not idle (state 0 is SCROLL_STATE_IDLE) or
                // while a layout pass is running, so the selection only changes when the list is at rest.
                if (mRecyclerView.getScrollState() != 0 || mRecyclerView.isComputingLayout()) {
                    return;
                }
                isCheck.clear(); // 每次只能选择一个
                // position is the value captured when this holder was bound, so the click selects
                // the card at that bind position.
                isCheck.add(position);
                // 刷新
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Stores both references without copying and refreshes all rows; isCheck must be non-null
     * before any row is bound, since binding calls contains on it.
     */
    public void setData(List<RechargeBean.DataBean.ListBean> data, List<Integer> isCheck) {
        this.isCheck = isCheck;
        this.mData = data;
        notifyDataSetChanged();
    }

    @Override
    public GridViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.recharge_recycle_item, parent, false);
        return new GridViewHolder(itemView);
    }

    class GridViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_card;
        TextView tv_name;
        TextView tv_price;
        TextView tv_unit_price;

        public GridViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
