/*
 * Shows one day's time slots as a grid of text cells and lets the user toggle the free ones. Each
 * slot's selectType sets its look at bind time. A tap flips that value between 2 and 3 directly on
 * the bean in the list and then redraws every cell, so any holder of the same list reads the new
 * choices from it. setData swaps in a new list by reference.
 */
package com.pelvora.enjoychirismusmerchants.ui.home.personalhome.schedulesetting;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.pelvora.enjoychirismusmerchants.R;
import com.pelvora.enjoychirismusmerchants.bean.ChoiceDateTimeBean;

import java.util.List;

public class ScheduleSettingAdapter extends RecyclerView.Adapter<ScheduleSettingAdapter.GridViewHolder> {
    private int colorGray; // 置灰不可点击
    private int colorBlue;
    private Context context;
    List<ChoiceDateTimeBean> mData; // 当天的选时集合

    /**
     * Both colours are looked up once here instead of on every bind.
     */
    public ScheduleSettingAdapter(Context context, List<ChoiceDateTimeBean> datas) {
        this.context = context;
        this.mData = datas;
        colorGray = context.getResources().getColor(R.color.font_four);
        colorBlue = context.getResources().getColor(R.color.font_blue);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no bind is attempted before data arrives.
        if (mData == null) {
            return 0;
        } else {
            return mData.size();
        }
    }

    @Override
    public void onBindViewHolder(GridViewHolder holder, int position) {
        final ChoiceDateTimeBean choiceDateTimeBean = mData.get(position);
        holder.tv_time.setText(choiceDateTimeBean.getTime() + "");
        // Mapping: 0 or 1 gets the timeout background; 2 gets the can-choose background; 3 gets
        // the chosen background with blue text.
        if (choiceDateTimeBean.getSelectType() == 0
                || choiceDateTimeBean.getSelectType() == 1) { //已经过去,已经被预约
            holder.tv_time.setBackgroundResource(R.drawable.schedule_setting_timeout_bg);
            holder.tv_time.setTextColor(colorGray);
        } else if (choiceDateTimeBean.getSelectType() == 2) {
            holder.tv_time.setBackgroundResource(R.drawable.schedule_setting_canchoose_bg);
            holder.tv_time.setTextColor(colorGray);
        } else if (choiceDateTimeBean.getSelectType() == 3) {
            holder.tv_time.setBackgroundResource(R.drawable.schedule_setting_choose_bg);
            holder.tv_time.setTextColor(colorBlue);
        }

        holder.tv_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only 2 and 3 toggle. A tap on a type 2 slot makes it 3, and a second tap makes
                // it 2 again. Types 0 and 1 return early and cause no redraw.
                if (choiceDateTimeBean.getSelectType() == 2) {
                    choiceDateTimeBean.setSelectType(3);
                } else if (choiceDateTimeBean.getSelectType() == 3) {
                    choiceDateTimeBean.setSelectType(2);
                } else {
                    return;
                }
                // A full refresh rebinds every cell so the tapped one picks up its new background
                // and text colour.
                notifyDataSetChanged();
            }
        });
    }

    public void setData(List<ChoiceDateTimeBean> list) {
        // Keeps the caller's list object itself, so later toggles write into that same list.
        mData = list;
        notifyDataSetChanged();
    }

    @Override
    public GridViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GridViewHolder(LayoutInflater.from(context).inflate(R.layout.schedule_setting_recycle_item, parent, false));
    }

    class GridViewHolder extends RecyclerView.ViewHolder {
        TextView tv_time;

        public GridViewHolder(View itemView) {
            super(itemView);
            // Fills tv_time through the matching holder binding class.
            ButterKnife.bind(this, itemView);
        }
    }
}
