/*
 * Shows each technician's picture and job number in a row with a check box, and records ticks in a
 * map it shares with the activity. setData supplies both the row list and that map as the
 * activity's own objects, so changes made on either side show after a notify. The map is keyed by
 * row position, and a row is drawn ticked when its position is a key. Check box changes are
 * recorded only while the list is idle and not in a layout pass.
 */
package com.pelvora.enjoychirismusmerchants.ui.home.personalhome.serviceitems.tech;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.pelvora.enjoychirismusmerchants.R;
import com.pelvora.enjoychirismusmerchants.bean.TechniciansListBean;
import com.pelvora.enjoychirismusmerchants.utils.GlideUtils;

import java.util.HashMap;
import java.util.List;

/**
 * 选择工单 技师
 **/

public class ProjectAddTechnicianAdapter extends RecyclerView.Adapter<ProjectAddTechnicianAdapter.DefaultViewHolder> {

    private List<TechniciansListBean.DataBean.ListBean> mData;
    private Context mContext;

    /**
     * Needed to read the scroll state and layout state before a check change is accepted.
     */
    RecyclerView mRecyclerView;


    private HashMap<Integer, Integer> isCheck;

    public ProjectAddTechnicianAdapter(Context context, RecyclerView mRecyclerView) {
        this.mContext = context;
        this.mData = mData;
        this.mRecyclerView = mRecyclerView;
    }

    @Override
    public int getItemCount() {
        // Shows zero rows until setData is called.
        return null == mData ? 0 : mData.size();
    }

    @Override
    public DefaultViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.project_add_technician_recycle_item, parent, false);
        return new DefaultViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final DefaultViewHolder holder, int position) {
        TechniciansListBean.DataBean.ListBean bean = mData.get(position);
        if (null == bean) {
            return;
        }

        // A missing image clears the drawable, so a recycled holder does not keep the previous
        // technician's picture.
        if (!TextUtils.isEmpty(bean.getImg())) {
            GlideUtils.loadImage(mContext, holder.img_pic, bean.getImg());
        } else {
            holder.img_pic.setImageDrawable(null);
        }
        holder.tv_name.setText(bean.getJobNumber());

        holder.cb_select.setVisibility(View.VISIBLE);

        // The listener from this holder's earlier bind is still attached here, so this call can
        // fire it with that earlier position; the guard inside the listener ignores changes made
        // during layout.
        holder.cb_select.setChecked(isCheck.get(position) != null);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the row can only tick it; unticking needs a tap on the box itself.
                holder.cb_select.setChecked(true);
            }
        });

        holder.cb_select.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only user changes count, not those made while binding or scrolling
                if (mRecyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE
                        && !mRecyclerView.isComputingLayout()) {
                    if (isChecked) {
                        // The key is the position captured at bind; ticking row 3 puts 3=3, and
                        // unticking it removes key 3.
                        isCheck.put(position, position);
                    } else {
                        isCheck.remove(position);
                    }
                }
            }
        });
    }


    /**
     * Stores the caller's list and map as given, so later changes the activity makes to them
     * appear after a notify.
     */
    public void setData(List<TechniciansListBean.DataBean.ListBean> list,HashMap<Integer, Integer> isCheck) {
        this.mData = list;
        this.isCheck = isCheck;
        notifyDataSetChanged();
    }

    class DefaultViewHolder extends RecyclerView.ViewHolder {

        TextView tv_name;
        ImageView img_pic;
        CheckBox cb_select;

        public DefaultViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
