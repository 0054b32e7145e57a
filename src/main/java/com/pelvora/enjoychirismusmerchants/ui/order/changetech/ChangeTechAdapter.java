/*
 * Shows technicians as rows with a name, picture and checkbox, and keeps a single selection in the
 * isCheck map keyed by position. The list and the map arrive together through setData; until then
 * the adapter reports no rows. Row taps and checkbox changes both go through the checkbox
 * listener, which edits the map and redraws the list, and the owning screen reads the same map
 * when saving.
 */
package com.pelvora.enjoychirismusmerchants.ui.order.changetech;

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

public class ChangeTechAdapter extends RecyclerView.Adapter<ChangeTechAdapter.DefaultViewHolder> {

    /**
     * Used only to read the scroll and layout state that gates checkbox changes.
     */
    RecyclerView mRecyclerView;

    private Context mContext;
    private List<TechniciansListBean.DataBean.ListBean> mData; // 需要展示的数据

    private HashMap<Integer,Integer> isCheck;
    public ChangeTechAdapter(Context context, RecyclerView recyclerView) {
        mContext=context;
        this.mData=mData;
        mRecyclerView = recyclerView;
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

    @Override
    public ChangeTechAdapter.DefaultViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.project_add_technician_recycle_item, parent, false);
        return new ChangeTechAdapter.DefaultViewHolder(view);
    }

    @Override
    public int getItemCount() {
        if (null == mData) return 0;
        return mData.size();
    }

    @Override
    public void onBindViewHolder(ChangeTechAdapter.DefaultViewHolder holder, final int position) {
        final TechniciansListBean.DataBean.ListBean item = mData.get(position);
        if (null == item) return;
        final DefaultViewHolder finalHolder = holder;

        // An empty image URL clears the picture so a recycled holder does not keep the previous
        // technician's image.
        if (!TextUtils.isEmpty(item.getImg())) {
            GlideUtils.loadImage(mContext, holder.img_pic, item.getImg());
        } else {
            holder.img_pic.setImageDrawable(null);
        }

        holder.tv_name.setText(item.getNickname());

        holder.cb_select.setVisibility(View.VISIBLE);
        // setChecked here runs before the new listener is attached below, so it can fire the
        // listener left on a recycled holder from an earlier position.
        if (isCheck.get(position) != null) {
            holder.cb_select.setChecked(true);
        }else{
            holder.cb_select.setChecked(false);
        }

        // 点击事件
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Row taps only set the checkbox; the map change happens in the checkbox listener.
                finalHolder.cb_select.setChecked(true);
            }
        });

        finalHolder.cb_select.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only handle changes while the list is idle
                if (mRecyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE || mRecyclerView.isComputingLayout()) {
                    // Returning here during a layout pass keeps a stale listener fired by binding
                    // from editing the map for the wrong position.
                    return;
                }
                if (isChecked) {

                    // Tapping an unselected row clears the map and stores only this position, e.g.
                    // {0=0} becomes {2=2} for row 2; notifyDataSetChanged then rebinds row 0
                    // unchecked.
                    if(isCheck.get(position) != null) {
                        isCheck.clear();
                        finalHolder.cb_select.setClickable(false);
                    } else {
                        isCheck.clear();
                        isCheck.put(position, position);
                        finalHolder.cb_select.setChecked(true);
                    }
                    notifyDataSetChanged();
                } else {
                    // Unchecking drops only this position from the map.
                    isCheck.remove(position);
                    finalHolder.cb_select.setClickable(false);
                }
            }
        });
    }

    /**
     * 仅供外接数据用
     * @param mData 数据源
     */
    public void setData(List<TechniciansListBean.DataBean.ListBean>  mData, HashMap<Integer,Integer> isCheck) {
        // Keeps the caller's list and map by reference, so later changes the screen makes to them
        // show after a notify.
        this.mData = mData;
        this.isCheck=isCheck;
        notifyDataSetChanged();
    }


}
