/*
 * Renders recharge packages as cards, each with a bonus label, a price whose first character is
 * enlarged and a description line. The selection lives in an index list supplied by the caller
 * through setData, so the caller can read it directly. Tapping a card replaces the selection with
 * that position and redraws every card, so exactly one card shows the selected style.
 */
package com.pelvora.enjoychirismusmerchants.ui.home.merchanthome.account.accountrecharge;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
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

public class AccountRechargeAdapter extends RecyclerView.Adapter<AccountRechargeAdapter.GridViewHolder> {

    private Context mContext;

    RecyclerView mRecyclerView;

    /**
     * Supplied by setData and shared with the activity; onBindViewHolder reads it with contains.
     */
    private List<Integer> isCheck; // 被选中的变色了

    private int colorGray;
    private int colorOrange;

    private int width = 0;


    public AccountRechargeAdapter(Context context, RecyclerView myRecyclerView, int screenWidth) {
        mContext = context;
        // Both colors are resolved once in the constructor and reused for every bind.
        colorGray = mContext.getResources().getColor(R.color.font_four);
        colorOrange = mContext.getResources().getColor(R.color.font_orange_five);
        mRecyclerView = myRecyclerView;
        width = screenWidth;
    }

    List<RechargeBean.DataBean.ListBean> mData;

    @Override
    public int getItemCount() {

        // A null list reports 0 items, so no bind runs before setData supplies the list and
        // isCheck.
        return mData == null ? 0 : mData.size();
    }

    @Override
    public void onBindViewHolder(final GridViewHolder holder, final int position) {
        final RechargeBean.DataBean.ListBean data = mData.get(position);
        // The label is the "give" string followed by the formatted bonus amount.
        holder.tv_name.setText(mContext.getResources().getString(R.string.give) + Utils.formatNumber(data.getGivePrice()));

        String rechargePrice = Utils.formatPrice(data.getRechargePrice());
        SpannableString spannableString = new SpannableString(rechargePrice);
        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(30);//绝对大小（像素）
        // Only the first character of the formatted price gets the absolute 30-pixel size.
        spannableString.setSpan(absoluteSizeSpan, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        holder.tv_price.setText(spannableString);

        holder.tv_unit_price.setText(data.getRechargeContent());
        // position is boxed to an Integer, so contains matches by value; isCheck holding [1]
        // selects the second card.
        if (isCheck.contains(position)) {
            holder.ll_card.setBackgroundResource(R.drawable.open_vip_selected_bg);
            holder.tv_name.setBackgroundResource(R.drawable.open_vip_title_select_bg);
            holder.tv_price.setTextColor(colorOrange);
        } else {
            holder.ll_card.setBackgroundResource(R.drawable.open_vip_default_bg);
            holder.tv_name.setBackgroundResource(R.drawable.open_vip_title_default_bg);
            holder.tv_price.setTextColor(colorGray);
        }

        // A new listener is created on each bind and captures that bind's position;
        // notifyDataSetChanged rebinds every card, so the captured positions are refreshed.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored while the list scrolls or lays out, because RecyclerView throws
                // IllegalStateException if notified during layout computation.
                if (mRecyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE && !mRecyclerView.isComputingLayout()) {
                    // Clearing before adding keeps a single selection. The list is shared, so the
                    // activity's recharge button sees the new index.
                    isCheck.clear();
                    isCheck.add(position);
                    AccountRechargeAdapter.this.notifyDataSetChanged();
                }
            }
        });

    }

    /**
     * Stores both references as given, so later changes the caller makes to either list show up on
     * the next bind.
     */
    public void setData(List<RechargeBean.DataBean.ListBean> data, List<Integer> isCheck) {
        this.isCheck = isCheck;
        mData = data;
        notifyDataSetChanged();
    }


    @Override
    public GridViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflating with the parent and false gives the item the parent's layout params without
        // attaching it; RecyclerView attaches it later.
        return new GridViewHolder(LayoutInflater.from(mContext).inflate(R.layout.account_recharge_recycle_item, viewGroup, false));
    }

    class GridViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_card;

        TextView tv_name;

        TextView tv_price;

        TextView tv_unit_price;


        public GridViewHolder(View view) {
            super(view);
            // ButterKnife.bind finds the generated GridViewHolder binding, which fills the four
            // view fields from this item view.
            ButterKnife.bind(this, view);
        }
    }

}
